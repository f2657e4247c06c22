/*
 * Handles the /di command. With no arguments it prints help text. "clear" removes every armor
 * stand tagged with "di.holo" in all worlds. "toggle" flips the player's UUID in the config
 * "list". "reload" rereads config.yml. Only players with the matching permission can run clear and
 * toggle.
 */
package me.selledor.damageindicator;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CommandClass implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("di")) {
			if(args.length == 0) {
				sender.sendMessage("§6/di toggle§f: Toggle on/off holo for youself.");
				sender.sendMessage("§6/di reload§f: Reload configuration.");
			}
			if(args.length == 1&&args[0].equals("clear")&&sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("di.clear")) {
					for(World w:Bukkit.getWorlds()) {
						for(Entity en:w.getEntitiesByClass(ArmorStand.class)) {
							if(en.hasMetadata("di.holo")) en.remove();
						}
					}
				}
			}
			if(args.length == 1&&args[0].equals("toggle")&&sender instanceof Player) {
				Player p = (Player)sender;
				if(p.hasPermission("di.toggle")) {
					List<String> l = DI.getPlugin().getConfig().getStringList("list");
					// A UUID that is already listed is removed and reported as "Toggle on". The
					// first use adds the UUID and reports "Toggle off".
					if(l.contains(p.getUniqueId().toString())) {
						l.remove(p.getUniqueId().toString());
						sender.sendMessage("[§bDamageIndicator§f] §aToggle on.");
					}else {
						l.add(p.getUniqueId().toString());
						sender.sendMessage("[§bDamageIndicator§f] §cToggle off.");
					}
					DI.getPlugin().getConfig().set("list",l);
					DI.getPlugin().saveConfig();
				}
			}
			if(args.length == 1&&args[0].equals("reload")) {
				// Non-player senders may always reload, while players need op or di.reload;
				// saveConfig then writes the freshly read settings back to disk.
				if(!(sender instanceof Player)||sender.isOp()||sender.hasPermission("di.reload")) {
					DI.getPlugin().reloadConfig();
					DI.getPlugin().saveConfig();
					sender.sendMessage("[§bDamageIndicator§f] §aReloaded configuration!");		
				}
			}
		}
		// Returning true keeps Bukkit from printing usage text, even for unknown arguments.
		return true;
	}

}
