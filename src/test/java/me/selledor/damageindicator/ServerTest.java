/*
 * Each test gets its own temporary folder and server. start swaps System.out before building the
 * server, so the buffer already holds whatever the plugin printed while enabling. restore puts the
 * real stream back afterwards.
 */
package me.selledor.damageindicator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftLivingEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin on the stand-in server in a new folder and runs console lines, keeping what they print.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream stdout = System.out;
	CraftServer server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer(folder.getRoot());
	}
	@After
	public void restore() {
		System.setOut(stdout);
	}
	String run(String... lines) throws UnsupportedEncodingException {
		// Clearing first makes each call return only the output of its own lines.
		out.reset();
		for(String l:lines) server.command(l);
		return out.toString("UTF-8");
	}
	CraftLivingEntity entity(String name) {
		return (CraftLivingEntity) server.entity(name);
	}
	List<CraftArmorStand> holograms() {
		List<CraftArmorStand> l = new ArrayList<>();
		for(World w:Bukkit.getWorlds()) {
			// Only armor stands carrying di.holo metadata count, so plain spawned armor stands are
			// left out.
			for(CraftArmorStand a:w.getEntitiesByClass(CraftArmorStand.class)) {
				if(a.hasMetadata("di.holo")) l.add(a);
			}
		}
		return l;
	}
}
