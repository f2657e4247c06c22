/*
 * Tests enabling, the di command and disabling. It covers the default config file written on
 * enable, the help, toggle and reload subcommands with their permission and file effects, and the
 * cleanup of sidebars and holograms on stop.
 */
package me.selledor.damageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class PluginTest extends ServerTest {
	File config() {
		// The config lies in the plugin's data folder inside this test's temporary server folder.
		return new File(folder.getRoot(), "plugins/DamageIndicator/config.yml");
	}

	@Test
	public void enableWritesEveryDefaultAndRegistersDi() throws Exception {
		String yml = new String(Files.readAllBytes(config().toPath()), "UTF-8");
		for(String key:new String[] {"enable_world:", "list:", "Decimal_format:", "Location:", "  x:", "  y:", "  z:", "Damage:", "Regen:", "Live_tick:",
				"Style:", "Use_scoreboard:", "Show_PotionEffect:", "  isShow:", "  Level:", "  Duration:", "update-checker:"}) {
			// Each key must open a line or the file, so the two-space indented keys are checked as
			// nested entries.
			assertTrue(key, yml.contains("\n" + key) || yml.startsWith(key));
		}
		assertTrue(server.plugin.getCommand("di").getExecutor() instanceof CommandClass);
	}

	@Test
	public void diHelpToggleAndReload() throws Exception {
		run("join Steve op", "join Alex");
		// Toggling off writes Steve's UUID into the saved config, and toggling on removes it.
		String uuid = ((CraftPlayer) entity("Steve")).getUniqueId().toString();
		assertTrue(run("di").contains("§6/di toggle§f"));
		assertTrue(run("as Steve di toggle").contains("[Steve] [§bDamageIndicator§f] §cToggle off."));
		assertTrue(new String(Files.readAllBytes(config().toPath()), "UTF-8").contains(uuid));
		assertTrue(run("as Steve di toggle").contains("§aToggle on."));
		assertFalse(new String(Files.readAllBytes(config().toPath()), "UTF-8").contains(uuid));

		// Non-op Alex's toggle and reload, and a toggle from the console, all print nothing and
		// leave the list empty.
		assertEquals("", run("as Alex di toggle", "as Alex di reload", "di toggle"));
		assertTrue(DI.get().getConfig().getStringList("list").isEmpty());

		// The file is replaced with only a Damage key, and a reload must pick up the new template.
		Files.write(config().toPath(), "Damage: '&4%number%'\n".getBytes("UTF-8"));
		assertTrue(run("di reload").contains("Reloaded configuration!"));
		assertEquals("&4%number%", DI.get().getConfig().getString("Damage"));
		assertTrue(run("as Steve di reload").contains("[Steve] [§bDamageIndicator§f] §aReloaded configuration!"));
	}

	@Test
	public void disableResetsScoreboardsAndRemovesHolograms() throws Exception {
		// The zombie and pig are 9 blocks apart so both get holograms, and 3 ticks give Steve a
		// sidebar before stop.
		run("join Steve", "spawn ZOMBIE 0 64 3", "spawn PIG 9 64 3", "hit Steve 2 5", "hit Steve 3 5", "tick 3");
		assertTrue(((CraftPlayer) entity("Steve")).getScoreboard().getObjective(DisplaySlot.SIDEBAR) != null);
		assertEquals(2, holograms().size());
		run("stop");
		assertNull(((CraftPlayer) entity("Steve")).getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertTrue(holograms().isEmpty());
	}
}
