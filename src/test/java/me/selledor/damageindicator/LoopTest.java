/*
 * Tests the per-player view of the creature in sight. The sidebar shows the creature's name, a bar
 * of 20 marks and current/max health, and the action bar lists its potion effects. Each test has
 * Steve at the origin facing +Z with a zombie (id 2) 3 blocks ahead, runs ticks, and reads what
 * the stub scoreboard and connection last received.
 */
package me.selledor.damageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class LoopTest extends ServerTest {
	CraftPlayer steve() {
		return (CraftPlayer) entity("Steve");
	}
	/**
	 * Gives the objective's title followed by its lines, or null when the sidebar slot is empty.
	 */
	List<String> sidebar() {
		Objective o = steve().getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if(o == null) return null;
		List<String> l = new ArrayList<>(Arrays.asList(o.getDisplayName()));
		l.addAll(o.getLines());
		return l;
	}
	String actionBar() {
		return steve().getHandle().playerConnection.actionBar;
	}

	@Test
	public void showsTheCreatureInSight() throws Exception {
		run("join Steve", "spawn ZOMBIE 0 64 3", "hit Steve 2 7", "effect 2 SPEED 2 90", "tick 2");
		// 7 damage leaves 13 of 20 health: 13 green marks, 7 gray marks, and 13/20.
		assertEquals(Arrays.asList("Zombie", "§a§l|||||||||||||§7§l|||||||   ", "§a13§f/§a20"), sidebar());
		// Speed level 2 for 90 seconds is expected as (2, 1:30).
		assertEquals("§f§f| §bSpeed§f(2, 1:30) |", actionBar());
		String out = run("tp 2 0 64 20 0 0", "tick 20");
		assertEquals("", actionBar());
		// Once the zombie is 20 blocks away, the action bar is emptied, and the empty text is sent
		// only once across the 20 ticks.
		assertEquals(1, out.split("\\[Steve\\] action bar: \n", -1).length - 1);
		assertNull(sidebar());
	}

	@Test
	public void barThresholds() throws Exception {
		run("join Steve", "spawn ZOMBIE 0 64 3", "tick 2");
		assertEquals("§a§l||||||||||||||||||||   ", sidebar().get(1));
		// 20 - 9.5 leaves 10.5 health, drawn as 11 green marks and 9 gray; a further 10.5 leaves
		// 0, an all-gray bar.
		run("hit Steve 2 9.5", "tick 10");
		assertEquals("§a§l|||||||||||§7§l|||||||||   ", sidebar().get(1));
		run("hit Steve 2 10.5", "tick 10");
		assertEquals("§7§l||||||||||||||||||||   ", sidebar().get(1));
	}

	@Test
	public void levelAndDurationOff() throws Exception {
		run("join Steve", "spawn ZOMBIE 0 64 3", "effect 2 SPEED 2 90");
		// With Level off, the level slot inside the parentheses is blank; with Duration also off,
		// the parentheses disappear.
		DI.get().getConfig().set("Show_PotionEffect.Level", false);
		run("tick 2");
		assertEquals("§f§f| §bSpeed§f(, 1:30) |", actionBar());
		DI.get().getConfig().set("Show_PotionEffect.Duration", false);
		run("tick 10");
		assertEquals("§f§f| §bSpeed§f |", actionBar());
		// Turning Level back on while Duration stays off leaves the duration slot blank.
		DI.get().getConfig().set("Show_PotionEffect.Level", true);
		run("tick 10");
		assertEquals("§f§f| §bSpeed§f(2, ) |", actionBar());
	}

	@Test
	public void invisibilityDropsEffectsAndSidebar() throws Exception {
		// An invisible creature shows neither its effects nor a sidebar, even with Speed active.
		run("join Steve", "spawn ZOMBIE 0 64 3", "effect 2 SPEED 2 90", "effect 2 INVISIBILITY 1 30", "tick 2");
		assertEquals("", actionBar());
		assertNull(sidebar());
	}

	@Test
	public void aSolidBlockHidesTheCreature() throws Exception {
		// Stone at 0 65 1 stands between Steve and the zombie, so nothing shows until the block is
		// set back to AIR.
		run("join Steve", "spawn ZOMBIE 0 64 3", "block 0 65 1 STONE", "tick 2");
		assertNull(sidebar());
		run("block 0 65 1 AIR", "tick 10");
		assertEquals("Zombie", sidebar().get(0));
	}
}
