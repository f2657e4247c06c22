package me.selledor.damageindicator;

import hi.frey.library.di.NewHolo;
import hi.frey.library.di.UpdateChecker;
import hi.frey.nms.U;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class DI extends JavaPlugin{
	/**
	 * Set only in onEnable; get() and getPlugin() return null before that.
	 */
	static DI instance; // Define a global instance for the static.
	public Map<NewHolo, Location> data = new HashMap<>(); // Holograms and their locations.

	public Map<ArmorStand, LivingEntity> owners = new HashMap<>();

	FileConfiguration config = null;
	File cfile = null;
	
	public static String version = "";
	
	public void onEnable() {
		instance = this; //Assign instance
		
		Bukkit.getServer().getPluginManager().registerEvents(new EventClass(), this); //Register events
		
		//Start our loop
		Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(this, new Loop(), 0l, 10l);
		
		getCommand("di").setExecutor(new CommandClass()); // Register command
		
		//All Files that this plugin needs works
		config = getConfig();
		config.options().copyHeader(true);
		// Together with the save below, this writes any missing default keys into config.yml.
		config.options().copyDefaults(true);
		saveConfig();
		
		cfile = new File(getDataFolder(), "config.yml");
		// This field is reloaded from disk apart from getConfig(); the plugin reads getConfig().
		config = YamlConfiguration.loadConfiguration(cfile);
		
		version = Bukkit.getServer().getClass().getPackage().getName();
		// Worked example: package "org.bukkit.craftbukkit.v1_8_R3" becomes "v1_8_R3", then
		// "1_8_R3" below.
		version = version.substring(version.lastIndexOf(".") + 1);
		version = version.substring(1, version.length());
		version = version.toUpperCase();
		
		if(version.equals("1_8_R1") || version.startsWith("1_7_")) U.useOldMethods = true;
		
		if(getConfig().getBoolean("update-checker")) {
			new UpdateChecker(get()).startUpdateCheck(); //Update checker
			// 1200*60 = 72000 ticks, one hour at 20 TPS; the first repeat waits that long because
			// one check already ran above.
			new BukkitRunnable() {public void run() {new UpdateChecker(DI.get()).startUpdateCheck();}}.runTaskTimerAsynchronously(this, 1200*60L, 1200*60L);
		}
	}
	public void onDisable() {
		for(NewHolo h:new HashMap<>(data).keySet()) { // Remove all holos when server reloads or restart.
			h.remove();
		}	
		for(Player p:Bukkit.getOnlinePlayers()) {
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());// reset scoreboard
		}
		// This also catches tagged stands that are no longer in data.
		for(World w:Bukkit.getWorlds()) {
			for(Entity en:w.getEntitiesByClass(ArmorStand.class)) {
				if(en.hasMetadata("di.holo")) en.remove();
			}
		}
	}
	
	/*
	 * s: the text to show
	 * loc: where the text is shown
	 * owner: the entity the hologram belongs to
	 */
	public void showHolo(String s, Location loc, LivingEntity owner) {
		// Checking the world first is required because Location.distance throws across worlds; any
		// holo within 2 blocks blocks a new one.
		for(NewHolo nh:data.keySet()) { // Skip if another holo is already close by, to save servers' performance
			if(data.get(nh).getWorld().equals(loc.getWorld())) {
				if(data.get(nh).distance(loc) <= 2) return;
			}
		}
		NewHolo h = new NewHolo(s, loc).animate(); // create and spawn the holo
		// Live_tick is in ticks; a missing key reads as 0.
		destroy(h, getConfig().getInt("Live_tick")); // Destroy the holo later
		// Lets holo2own pass hits on this stand on to the entity it belongs to.
		this.owners.put(h.getArmorStand(), owner);
	}
	public void destroy(NewHolo h, int time) {
		new BukkitRunnable() {public void run() {h.remove();}}.runTaskLater(this, time);
	}
	/*
	 * Return instance
	 */
	public static DI get() {
		return instance;
	}
	public static Plugin getPlugin() {
		return instance;
	}
	
}
