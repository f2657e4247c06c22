/*
 * Tests the update checker with no version server running, then against local servers reporting an
 * old version and the current one.
 */
package me.selledor.damageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import versionserver.VersionServer;

public class UpdateCheckTest extends ServerTest {
	String enableWith(String version) throws Exception {
		// The version server listens on the port given by the http.proxyPort system property.
		HttpServer s = VersionServer.start(Integer.getInteger("http.proxyPort"), version);
		try {
			out.reset();
			server = new CraftServer(folder.newFolder());
			// 72000 ticks is an hour at 20 ticks a second, long enough for a second check after
			// the one on enable.
			server.command("tick 72000");
			return out.toString("UTF-8");
		}finally {
			s.stop(0);
		}
	}

	@Test
	public void oldNewestAndNoServer() throws Exception {
		assertTrue(out.toString("UTF-8").contains("[SEVERE] [DamageIndicator] Connect to server failed!"));
		String old = enableWith("0.9");
		assertTrue(old.contains("This plugin version is old!") && old.contains("[DamageIndicator] §ahttps://"));
		String newest = enableWith(DI.get().getDescription().getVersion());
		assertEquals("checked on enable and an hour later", 3, newest.split("This is newest version.").length);
	}
}
