/*
 * Fetches a remote text file over HTTP and compares its lines with the plugin's declared version,
 * logging whether the plugin is current or pointing the console to a download page.
 */
package hi.frey.library.di;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.logging.Logger;

import me.selledor.damageindicator.DI;

import org.bukkit.Bukkit;

public class UpdateChecker {

	DI plugin;
	
	public UpdateChecker(DI plugin) {
		this.plugin = plugin;
	}
	
	private String readurl = "http://pastebin.com/raw.php?i=M8q3K193";
	
	public void startUpdateCheck() {
		Logger log = plugin.getLogger();
		try {
			log.info("----------------------------------------");
			log.info("Checking for a new version...");
			URL url = new URL(readurl);
			try (BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()))) {
				String line;
				while ((line = br.readLine()) != null) {
					// Each line of the response is compared, so a multi-line response logs one
					// result per line.
					if(!line.equals(plugin.getDescription().getVersion())){
						log.info("This plugin version is old!");
						log.info("Get newest version at");
						Bukkit.getConsoleSender().sendMessage("[DamageIndicator]"+" §ahttps://spigotmc.org/resources/9000");
					}else{
						log.info("This is newest version.");
					}
				}
				log.info("----------------------------------------");
			}
		} catch (IOException e) {
			log.severe("Connect to server failed!");
		}
	}
}
