// Stand-in for the v1_10_R1 game server: loads the plugin, holds worlds and players, runs ticks and a console.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer {
	final File folder;
	public final Map<String, World> worlds = new LinkedHashMap<>();
	public final List<Player> players = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	public final ScoreboardManager scoreboardManager = new ScoreboardManager();
	public final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}
		public void sendMessage(String message) {
			System.out.println(message);
		}
		public boolean isOp() {
			return true;
		}
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	public JavaPlugin plugin;
	public int lastEntityId;
	public final Thread mainThread = Thread.currentThread();

	/**
	 * Makes the worlds "world" and "world_nether", then loads and enables the plugin that the
	 * plugin.yml on the classpath names, with its data folder under plugins/ in folder.
	 */
	public CraftServer(File folder) throws ReflectiveOperationException {
		this.folder = folder;
		Bukkit.setServer(this);
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		PluginDescriptionFile d = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		// The plugin is enabled by calling onEnable directly, with no plugin loader, plugin
		// manager step or PluginEnableEvent as on the real server.
		plugin = (JavaPlugin) Class.forName(d.getMain()).newInstance();
		plugin.onEnable();
	}
	public File getFolder() {
		return folder;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	/**
	 * An entity by its id, or a player by name.
	 */
	public Entity entity(String name) {
		for(World w:worlds.values()) {
			for(Entity en:w.entities) {
				if(String.valueOf(((CraftEntity) en).getEntityId()).equals(name) || en instanceof Player && ((Player) en).getName().equals(name)) return en;
			}
		}
		throw new IllegalArgumentException("No entity " + name);
	}
	Location at(String[] a, int i, float yaw, float pitch) {
		World w = worlds.get(a.length > i + 3 ? a[i + 3] : "world");
		return new Location(w, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), yaw, pitch);
	}
	/**
	 * Runs one console line; false after stop.
	 */
	public boolean command(String line) {
		String[] a = line.trim().split("\\s+");
		switch(a[0]) {
		case "join":
			CraftPlayer p = new CraftPlayer(a[1], a.length > 2 && a[2].equals("op"), new Location(worlds.get("world"), 0, 64, 0, 0, 0));
			worlds.get("world").entities.add(p);
			players.add(p);
			System.out.println(a[1] + " joined as " + p.getEntityId());
			break;
		case "spawn":
			Entity en = at(a, 2, 0, 0).getWorld().spawnEntity(at(a, 2, 0, 0), EntityType.valueOf(a[1]));
			System.out.println("Spawned " + a[1] + " as " + ((CraftEntity) en).getEntityId());
			break;
		case "tp":
			entity(a[1]).teleport(new Location(worlds.get(a.length > 7 ? a[7] : "world"), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Float.parseFloat(a[5]), Float.parseFloat(a[6])));
			break;
		case "block":
			worlds.get(a.length > 5 ? a[5] : "world").getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])).setType(Material.valueOf(a[4]));
			break;
		case "hit":
			((CraftLivingEntity) entity(a[2])).damage(Double.parseDouble(a[3]), entity(a[1]));
			break;
		case "heal":
			((CraftLivingEntity) entity(a[1])).regainHealth(Double.parseDouble(a[2]));
			break;
		case "effect":
			((CraftLivingEntity) entity(a[1])).addPotionEffect(new PotionEffect(PotionEffectType.valueOf(a[2]), Integer.parseInt(a[4]) * 20, Integer.parseInt(a[3]) - 1));
			break;
		case "as":
			dispatch((CraftPlayer) entity(a[1]), Arrays.copyOfRange(a, 2, a.length));
			break;
		case "tick":
			for(int i = 0; i < Integer.parseInt(a[1]); i++) scheduler.tick();
			break;
		case "list":
			list();
			break;
		case "stop":
			// stop only calls onDisable, whereas disabling a plugin on the real server also
			// cancels its scheduled tasks and unregisters its listeners.
			plugin.onDisable();
			return false;
		default:
			dispatch(console, a);
		}
		return true;
	}
	void dispatch(CommandSender sender, String[] a) {
		String label = a[0].replaceFirst("^/", "");
		PluginCommand c = plugin.getCommand(label);
		// The executor runs with no check of the command's declared permission, and a false result
		// is ignored. Bukkit's PluginCommand tests the permission first and shows the usage
		// message when the executor returns false.
		if(c == null) sender.sendMessage("Unknown command: " + label);
		else c.getExecutor().onCommand(sender, c, label, Arrays.copyOfRange(a, 1, a.length));
	}
	void list() {
		for(World w:worlds.values()) {
			for(Entity en:w.entities) {
				Location l = en.getLocation();
				System.out.printf("%d %s %s %.2f %.2f %.2f %s %s%n", ((CraftEntity) en).getEntityId(), en.getType(), w.getName(), l.getX(), l.getY(), l.getZ(),
						((CraftEntity) en).getCustomName(), ((CraftLivingEntity) en).getHealth());
			}
		}
		for(Player pl:players) {
			CraftPlayer p = (CraftPlayer) pl;
			Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			System.out.println(p.getName() + " sidebar: " + (o == null ? "" : o.getDisplayName() + " " + o.getLines()) + "; action bar: "
					+ p.getHandle().playerConnection.actionBar + "; destroyed: " + p.getHandle().playerConnection.destroyed);
		}
	}
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null) {
			if(line.trim().isEmpty()) continue;
			try {
				if(!server.command(line)) return;
			}catch(RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}
}
