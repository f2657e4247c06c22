package me.selledor.damageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

public class HologramTest extends ServerTest {
	/**
	 * The stub connection's destroyed list records every entity id sent to that client in destroy
	 * packets.
	 */
	PlayerConnection client(String name) {
		return ((CraftPlayer) entity(name)).getHandle().playerConnection;
	}

	@Test
	public void damageHologramFloatsAndGoes() throws Exception {
		// Steve stands 25 blocks back at z -20 facing +Z toward the zombie (id 2) at z 5. His 4.75
		// hit is expected to show as -4.8 in red.
		run("join Steve", "tp Steve 0 64 -20 0 0", "spawn ZOMBIE 0 64 5", "hit Steve 2 4.75");
		CraftArmorStand a = holograms().get(0);
		Location l = a.getLocation();
		assertEquals("§c-4.8", a.getCustomName());
		assertTrue(!a.isVisible() && a.isSmall() && a.hasGravity());
		// The hologram starts at the zombie's height and z, within half a block of it in x.
		assertTrue(Math.abs(l.getX()) <= 0.5 && l.getY() == 64 && l.getZ() == 5);
		// After 19 ticks the hologram has stopped falling but still exists; the 20th tick removes
		// it.
		run("tick 19");
		assertFalse(a.hasGravity());
		run("tick 1");
		assertTrue(holograms().isEmpty());
	}

	@Test
	public void healingHologram() throws Exception {
		// The 20 ticks let the damage hologram expire first, because no new one appears within 2
		// blocks of another. A heal of 1.9 is then expected to read +1 in green.
		run("join Steve", "spawn ZOMBIE 0 64 5", "hit Steve 2 5", "tick 20", "heal 2 1.9");
		assertEquals("§a+1", holograms().get(0).getCustomName());
	}

	@Test
	public void stylesTwoAndThree() throws Exception {
		DI.get().getConfig().set("Style", 2);
		run("join Steve", "spawn ZOMBIE 0 64 5", "hit Steve 2 5", "tick 2");
		// With Style 2 the hologram has risen 5.5 blocks above the zombie's feet after 2 ticks.
		assertEquals(64 + 5.5, holograms().get(0).getLocation().getY(), 1e-9);
		DI.get().getConfig().set("Style", 3);
		// The 20 ticks clear the style 2 hologram so a style 3 one can appear; it starts with no
		// gravity.
		run("tick 20", "hit Steve 2 5");
		assertFalse(holograms().get(0).hasGravity());
	}

	@Test
	public void hiddenFromToggledPlayersAndOtherWorlds() throws Exception {
		// Ids here are Steve 1, Alex 2, Bob 3 and zombie 4. Steve toggled holograms off and Bob is
		// in world_nether, so each gets a destroy packet for the hologram, while Alex gets none.
		run("join Steve op", "join Alex", "join Bob", "tp Bob 0 64 0 0 0 world_nether", "as Steve di toggle", "spawn ZOMBIE 0 64 5", "hit Alex 4 3");
		Integer id = holograms().get(0).getEntityId();
		assertEquals(Arrays.asList(id), client("Steve").destroyed);
		assertEquals(Arrays.asList(id), client("Bob").destroyed);
		assertEquals(Collections.emptyList(), client("Alex").destroyed);
	}

	@Test
	public void hitsPassThroughToTheOwner() throws Exception {
		run("join Steve", "spawn ZOMBIE 0 64 5", "hit Steve 2 5");
		CraftArmorStand a = holograms().get(0);
		a.setFireTicks(100);
		// Hitting the hologram by its id hands the 3 damage to its zombie. The stand keeps 20
		// health and loses its fire, and the zombie drops from 15 to 12.
		run("hit Steve " + a.getEntityId() + " 3");
		assertEquals(20, a.getHealth(), 0);
		assertEquals(0, a.getFireTicks());
		assertEquals(12, entity("2").getHealth(), 0);
		// With the zombie moved 5 blocks away, a hit on its old hologram no longer reaches it.
		run("tp 2 0 64 10 0 0", "hit Steve " + a.getEntityId() + " 3");
		assertEquals(12, entity("2").getHealth(), 0);
	}

	@Test
	public void clearRemovesEveryHologram() throws Exception {
		// The pig is 9 blocks from the zombie, far enough apart for each to get a hologram.
		run("join Steve op", "spawn ZOMBIE 0 64 5", "spawn PIG 9 64 5", "hit Steve 2 5", "hit Steve 3 5");
		assertEquals(2, holograms().size());
		run("as Steve di clear");
		assertTrue(holograms().isEmpty());
	}

	@Test
	public void noHologramWhen() throws Exception {
		run("join Steve", "join Bob", "tp Bob 0 64 0 0 0 world_nether");
		// Ids are Steve 1 and Bob 2, then zombie 3, armor stand 4, nether zombie 5, and zombie 6
		// far from every player. Zombie 3 is still at full health when healed, since its only hit
		// was 0.
		run("spawn ZOMBIE 0 64 5", "spawn ARMOR_STAND 3 64 5", "spawn ZOMBIE 0 64 5 world_nether", "spawn ZOMBIE 100 64 100");
		run("hit Steve 3 0", "hit Steve 4 5", "hit Bob 5 5", "hit Steve 6 5", "heal 3 5");
		assertTrue("zero hit, armor stand, other world, no player near, full health", holograms().isEmpty());
		// Only one hologram remains, because the second hit lands within 2 blocks of the first
		// hologram.
		run("hit Steve 3 5", "hit Steve 3 5");
		assertEquals("another hologram within 2 blocks", 1, holograms().size());
		// The ticks clear that hologram so the template checks start from none.
		run("tick 20");
		DI.get().getConfig().set("Damage", "");
		DI.get().getConfig().set("Regen", "");
		run("hit Steve 3 5", "heal 3 1");
		assertTrue("empty templates", holograms().isEmpty());
		DI.get().getConfig().set("Damage", "&c-%number%");
		// A listener registered under the plugin cancels every damage event, so the restored
		// template alone cannot produce a hologram.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void cancel(EntityDamageEvent e) {
				e.setCancelled(true);
			}
		}, DI.get());
		run("hit Steve 3 5");
		assertTrue("cancelled hit", holograms().isEmpty());
	}
}
