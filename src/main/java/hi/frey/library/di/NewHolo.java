/*
 * Spawns a small invisible armor stand whose custom name floats as a text label, registers it in
 * the plugin's data map, and hides it from some players through packets. It can then move
 * according to the Style setting. Callers construct it, may chain animate(), and call remove() to
 * unregister and delete the stand.
 */
package hi.frey.library.di;

import hi.frey.nms.U;

import java.util.List;

import me.selledor.damageindicator.DI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class NewHolo {
	
	ArmorStand armorStand = null;
	Location loc = null;
	
	public NewHolo(String name, Location loc) {
		this.loc = loc;
		// Location.subtract changes loc itself, so the field and the data map entry hold the
		// lowered point, e.g. y 64 becomes 62.5.
		armorStand = (ArmorStand) loc.getWorld().spawnEntity(loc.subtract(0,1.5,0), EntityType.ARMOR_STAND);
		
		armorStand.setVisible(false);
		armorStand.setCustomName(name);
		armorStand.setGravity(false);
		armorStand.setSmall(true);
		armorStand.setNoDamageTicks(99999);
		armorStand.setRemoveWhenFarAway(true);
		armorStand.setBasePlate(false);
		if (DI.version.startsWith("1_9") || DI.version.startsWith("1_10")) {
			armorStand.setCollidable(false);
		}
		// Registered in the plugin's data map until remove() removes it.
		DI.get().data.put(this, loc);
		armorStand.setMetadata("di.holo", new FixedMetadataValue(DI.get(), ""));
		List<String> worlds = DI.get().getConfig().getStringList("enable_world");
		// Hide the hologram from players outside enabled worlds and from players on the list
		for(Player p:Bukkit.getOnlinePlayers()){
			if(worlds.contains(p.getWorld().getName())){
				if(DI.get().getConfig().getStringList("list").contains(p.getUniqueId().toString())){
					// The packet only removes the stand from that player's client; the entity
					// stays on the server, and U.packetDestroy sends nothing on unlisted versions.
					U.packetDestroy(p, armorStand);
				}
			} else{
				U.packetDestroy(p, armorStand);
			}
		}

		armorStand.setCustomNameVisible(true);
	}
	
	public NewHolo animate() {
		int style = DI.get().getConfig().getInt("Style");
		int time = DI.get().getConfig().getInt("Live_tick");
		if (style==1) {
			armorStand.setGravity(true);
			// Horizontal speed falls in [-0.2, 0.2) on each axis with a fixed upward push of 0.3;
			// gravity is switched off again Live_tick minus one ticks later.
			armorStand.setVelocity(new Vector(U.RandomD(-0.2, 0.2), 0.3, U.RandomD(-0.2, 0.2)));
			Bukkit.getScheduler().scheduleSyncDelayedTask(DI.get(), new Runnable(){
				@Override
				public void run() {
					armorStand.setGravity(false);
				}}, time-1);
		}if(style==2){
			// Eleven teleports raise the stand by i/10 blocks each, 5.5 blocks in total; the
			// integer division i/5 spreads them over ticks 0, 1 and 2 (i 0-4, 5-9, 10).
			for(int i = 0; i<=10; i++){
				double y = i/10.0;
				new BukkitRunnable(){
				public void run() {
					armorStand.teleport(armorStand.getLocation().add(0,y,0));
				}}.runTaskLater(DI.get(), i/5);
			}
		}if(style==3){
			armorStand.setGravity(false);
		}
		return this;
	}
	
	public void remove() {
		if (armorStand != null) {
			DI.get().data.remove(this);
			armorStand.remove();
		}
	}
	public ArmorStand getArmorStand() {
		return armorStand;
	}
}
