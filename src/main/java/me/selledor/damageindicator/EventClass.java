/*
 * Turns damage and healing into floating text beside the entity. Both monitor handlers apply the
 * same filters: uncancelled, a positive amount, a living target in an enable_world world, and a
 * player within 32 blocks. They then format the amount with Decimal_format, offset the spot by
 * Location.x/y/z and hand the text to DI.showHolo. showHolo maps the hologram's armor stand to its
 * owner. holo2own uses that map to pass hits on a hologram on to the entity it belongs to.
 */
package me.selledor.damageindicator;

import hi.frey.library.di.FString;
import hi.frey.nms.U;

import java.text.DecimalFormat;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class EventClass implements Listener {

	/**
	 * MONITOR runs after all other listeners, so the cancel flag and final damage include their
	 * changes.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onEntityDamage(EntityDamageEvent e) {
		if(e.isCancelled()) return;
		if(e.getDamage() <= 0) return;
		
		// Holograms are armor stands, so skipping them stops an indicator from spawning indicators
		// of its own.
		if(e.getEntity().getType().equals(EntityType.ARMOR_STAND))return;
		if(!(e.getEntity() instanceof LivingEntity)) return;
		
		List<String> worlds = DI.get().getConfig().getStringList("enable_world");
		if(!worlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}
		
		boolean isNear = false;
		// This checks a 32-block box on every axis; with no player inside it, no text is spawned.
		for(Entity en:e.getEntity().getNearbyEntities(32, 32, 32)) {
			if(en instanceof Player&&en.getWorld().equals(e.getEntity().getWorld())) {
				isNear = true;
				break;
			}
		}
		if(!isNear) return;
		
		float damage = (float) e.getFinalDamage();
		// For example, the pattern "#.#" and a final damage of 3.25 give "3.2", because
		// DecimalFormat rounds half-even.
		DecimalFormat df = new DecimalFormat(DI.get().getConfig().getString("Decimal_format"));
		String number = df.format(damage);
		String sx = DI.get().getConfig().getString("Location.x");
		String sy = DI.get().getConfig().getString("Location.y");
		String sz = DI.get().getConfig().getString("Location.z");
		double x = 0d;
		double y = 0d;
		double z = 0d;
		
		// A comma marks a range, so "-0.5,0.5" yields -0.5 and 0.5 for U.RandomD. A single value
		// such as "0.3" is parsed as is, and non-numeric text throws NumberFormatException.
		if(sx.contains(",")){
			double d = Double.valueOf(FString.split(sx, ",", 0));
			double d2 = Double.valueOf(FString.split(sx, ",", 1));
			x = U.RandomD(d, d2);
		}else {
			x = Double.valueOf(sx);
		}
		if(sy.contains(",")){
			double d = Double.valueOf(FString.split(sy, ",", 0));
			double d2 = Double.valueOf(FString.split(sy, ",", 1));
			y = U.RandomD(d, d2);
		}else {
			y = Double.valueOf(sy);
		}
		if(sz.contains(",")){
			double d = Double.valueOf(FString.split(sz, ",", 0));
			double d2 = Double.valueOf(FString.split(sz, ",", 1));
			z = U.RandomD(d, d2);
		}else {
			z = Double.valueOf(sz);
		}
		
		// & color codes become § codes before %number% is filled in; an empty template stops here
		// with no hologram.
		String lastString = DI.get().getConfig().getString("Damage").replace("&", "§").replaceAll("%number%", number);
		if(lastString.equals("")) return; // don't run empty task.
		
		Location loc = e.getEntity().getLocation();
		// With pitch at zero, getDirection is level, so z moves the text forward or back
		// horizontally.
		loc.setPitch(0);
		
		// A negative x shifts left by |x| and a positive x shifts right; 0 adds nothing.
		if(x<0) loc.add(U.getLeftHeadDirection(loc).multiply(Math.abs(x)));
		if(x>0) loc.add(U.getRightHeadDirection(loc).multiply(x));
		if(z!=0) loc.add(loc.getDirection().multiply(z));
		loc.add(0, y, 0);
		
		DI.get().showHolo(lastString, loc, (LivingEntity) e.getEntity());
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onEntityRegainHealth(EntityRegainHealthEvent e) {
		Damageable damageable = (Damageable) e.getEntity();
		List<String> worlds = DI.get().getConfig().getStringList("enable_world");
		
		if(e.isCancelled()) return;
		if(e.getAmount() <= 0) return;
		// Healing an entity already at full health shows nothing.
		if(damageable.getMaxHealth() - damageable.getHealth() <= 0) return;
		if(!worlds.contains(e.getEntity().getWorld().getName())) return;
		boolean isNear = false;
		for(Entity en:e.getEntity().getNearbyEntities(32, 32, 32)) {
			if(en instanceof Player&&en.getWorld().equals(e.getEntity().getWorld())) {
				isNear = true;
				break;
			}
		}
		
		if(!isNear) return;
		
		// The healed amount is truncated to an int before formatting, so 1.5 shows as "1" whatever
		// the pattern.
		int amount = (int) e.getAmount();
		DecimalFormat df = new DecimalFormat(DI.get().getConfig().getString("Decimal_format"));
		String number = df.format(amount);
		String sx = DI.get().getConfig().getString("Location.x");
		String sy = DI.get().getConfig().getString("Location.y");
		String sz = DI.get().getConfig().getString("Location.z");
		double x = 0d;
		double y = 0d;
		double z = 0d;
		
		// Offsets are parsed and applied exactly as in onEntityDamage.
		if(sx.contains(",")){
			double d = Double.valueOf(FString.split(sx, ",", 0));
			double d2 = Double.valueOf(FString.split(sx, ",", 1));
			x = U.RandomD(d, d2);
		}else {
			x = Double.valueOf(sx);
		}
		if(sy.contains(",")){
			double d = Double.valueOf(FString.split(sy, ",", 0));
			double d2 = Double.valueOf(FString.split(sy, ",", 1));
			y = U.RandomD(d, d2);
		}else {
			y = Double.valueOf(sy);
		}
		if(sz.contains(",")){
			double d = Double.valueOf(FString.split(sz, ",", 0));
			double d2 = Double.valueOf(FString.split(sz, ",", 1));
			z = U.RandomD(d, d2);
		}else {
			z = Double.valueOf(sz);
		}
		
		// Healing uses the "Regen" template with the same color and %number% handling.
		String lastString = DI.get().getConfig().getString("Regen").replace("&", "§").replaceAll("%number%", number);
		if(lastString.equals("")) return; // don't run empty task.
		
		Location loc = e.getEntity().getLocation();
		loc.setPitch(0);
		
		if(x<0) loc.add(U.getLeftHeadDirection(loc).multiply(Math.abs(x)));
		if(x>0) loc.add(U.getRightHeadDirection(loc).multiply(x));
		if(z!=0) loc.add(loc.getDirection().multiply(z));
		loc.add(0, y, 0);
		
		DI.get().showHolo(lastString, loc, (LivingEntity) e.getEntity());
	}
	
	/**
	 * Any entity hit on a di.holo armor stand is cancelled and its fire is put out, so holograms
	 * are not harmed.
	 */
	@EventHandler
	public void holo2own(EntityDamageByEntityEvent e) {
		if(e.getEntity().hasMetadata("di.holo")) {
			e.getEntity().setFireTicks(0);
			e.setCancelled(true);
			if(DI.get().owners.containsKey(e.getEntity())) {
				// The hit reaches the owner only while the hologram is within 1.5 blocks of it,
				// and the damage is credited to the original damager.
				if(e.getEntity().getLocation().distance(DI.get().owners.get(e.getEntity()).getLocation()) <= 1.5) {
					DI.get().owners.get(e.getEntity()).damage(e.getFinalDamage(), e.getDamager());
				}
			}
		}
	}
}
