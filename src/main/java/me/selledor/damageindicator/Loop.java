/*
 * Shows each online player in a world listed under enable_world a readout of the entity they are
 * looking at: an optional scoreboard health bar with numbers, and an action-bar list of that
 * entity's potion effects. Each call to run schedules one pass on the main server thread. Settings
 * are re-read from the config on every pass. A per-player metadata flag di.scoreboard, set to "1"
 * after an action bar is sent, lets a later pass with no target clear that action bar once.
 */
package me.selledor.damageindicator;

import hi.frey.library.di.Meta;
import hi.frey.library.di.ScoreboardAPI;
import hi.frey.nms.U;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Loop implements Runnable{

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		// runTask runs the body once on the next server tick on the main thread, so each call to
		// Loop.run yields exactly one pass.
		new BukkitRunnable() {
			@SuppressWarnings({ "deprecation" })
			@Override
			public void run() {
				// When the master switch is off, nothing is updated at all, including clearing
				// earlier action bars.
				if(!DI.getPlugin().getConfig().getBoolean("Show_PotionEffect.isShow")) {
					return;
				}
				boolean usc = DI.getPlugin().getConfig().getBoolean("Use_scoreboard");
				boolean lv = DI.getPlugin().getConfig().getBoolean("Show_PotionEffect.Level");
				boolean dur = DI.getPlugin().getConfig().getBoolean("Show_PotionEffect.Duration");
				List<String> wl = DI.getPlugin().getConfig().getStringList("enable_world");
				
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(!wl.contains(p.getWorld().getName())) {continue;}
					// A null result leads to the clearing branch below; a non-living entity falls
					// through both branches and leaves the display as it was.
					Entity en = U.getNearestEntityInSight(p, 5);
					if(usc) {
						// Replacing the scoreboard with a blank one every pass wipes the previous
						// target's bar, even when no target is found.
						p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}
					// The flag check makes the action bar be cleared only once after the target is
					// lost, not on every pass.
					if(en == null) {
						if(Meta.getMetadata(p, "di.scoreboard").equals("1")) {
							U.clearActionBar(p);
							Meta.clearMetadata(p, "di.scoreboard");
						}
					}
					if(en instanceof LivingEntity) {
						LivingEntity le = (LivingEntity) en;
						if(usc) {
							ScoreboardAPI sapi = new ScoreboardAPI(le.getName());
							
							// Each 5% band picks a 20-segment bar of green and gray segments; the
							// checks are not else-if, so the last threshold that matches wins.
							// Example: 13 of 20 health gives 65%, which matches <=65 but not <=60,
							// so 13 green and 7 gray segments. Above 100% the initial full bar
							// stays.
							double percent = le.getHealth() * 100 / le.getMaxHealth();
							String hpbar = "§a§l||||||||||||||||||||";
							if(percent <= 100) {
								hpbar = "§a§l||||||||||||||||||||";
							}
							if(percent <= 95) {
								hpbar = "§a§l|||||||||||||||||||§7§l|";
							}
							if(percent <= 90) {
								hpbar = "§a§l||||||||||||||||||§7§l||";
							}
							if(percent <= 85) {
								hpbar = "§a§l|||||||||||||||||§7§l|||";
							}
							if(percent <= 80) {
								hpbar = "§a§l||||||||||||||||§7§l||||";
							}
							if(percent <= 75) {
								hpbar = "§a§l|||||||||||||||§7§l|||||";
							}
							if(percent <= 70) {
								hpbar = "§a§l||||||||||||||§7§l||||||";
							}
							if(percent <= 65) {
								hpbar = "§a§l|||||||||||||§7§l|||||||";
							}
							if(percent <= 60) {
								hpbar = "§a§l||||||||||||§7§l||||||||";
							}
							if(percent <= 55) {
								hpbar = "§a§l|||||||||||§7§l|||||||||";
							}
							if(percent <= 50) {
								hpbar = "§a§l||||||||||§7§l||||||||||";
							}
							if(percent <= 45) {
								hpbar = "§a§l|||||||||§7§l|||||||||||";
							}
							if(percent <= 40) {
								hpbar = "§a§l||||||||§7§l||||||||||||";
							}
							if(percent <= 35) {
								hpbar = "§a§l|||||||§7§l|||||||||||||";
							}
							if(percent <= 30) {
								hpbar = "§a§l||||||§7§l||||||||||||||";
							}
							if(percent <= 25) {
								hpbar = "§a§l|||||§7§l|||||||||||||||";
							}
							if(percent <= 20) {
								hpbar = "§a§l||||§7§l||||||||||||||||";
							}
							if(percent <= 15) {
								hpbar = "§a§l|||§7§l|||||||||||||||||";
							}
							if(percent <= 10) {
								hpbar = "§a§l||§7§l||||||||||||||||||";
							}
							if(percent <= 5) {
								hpbar = "§a§l|§7§l|||||||||||||||||||";
							}
							if(percent <= 0) {
								hpbar = "§7§l||||||||||||||||||||";
							}
							
							sapi.add(hpbar + "   ", 1);
							// The int casts truncate, so 13.5 of 20 shows as 13/20.
							sapi.add("§a" + (int) le.getHealth() + "§f/§a" + (int) le.getMaxHealth(), 0);
							sapi.show(p);
						}
						// pos stays this exact literal unless an effect is appended, which the
						// check before sending relies on.
						String pos = "§f|";
						for(PotionEffect pe : le.getActivePotionEffects()) {
							if(pe.getType().equals(PotionEffectType.SPEED)) {
								pos = pos + " §bSpeed§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.SLOW)) {
								pos = pos + " §7Slow§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.FAST_DIGGING)) {
								pos = pos + " §7Haste§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.SLOW_DIGGING)) {
								pos = pos + " §7Fatigue§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.INCREASE_DAMAGE)) {
								pos = pos + " §bStrength§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.JUMP)) {
								pos = pos + " §bJump§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.LEVITATION)) {
								pos = pos + " §bLevitation§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.CONFUSION)) {
								pos = pos + " §7Confusion§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.REGENERATION)) {
								pos = pos + " §aRegen§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.DAMAGE_RESISTANCE)) {
								pos = pos + " §6Resis§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.FIRE_RESISTANCE)) {
								pos = pos + " §6Fire Resis§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.WATER_BREATHING)) {
								pos = pos + " §bWater Breath§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.BLINDNESS)) {
								pos = pos + " §7Blindness§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.NIGHT_VISION)) {
								pos = pos + " §6Night Vision§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.HUNGER)) {
								pos = pos + " §7Hunger§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.WEAKNESS)) {
								pos = pos + " §7Weakness§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.POISON)) {
								pos = pos + " §2Poison§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.WITHER)) {
								pos = pos + " §7Wither§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.HEALTH_BOOST)) {
								pos = pos + " §aHP Boost§f§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.ABSORPTION)) {
								pos = pos + " §bAbsorption§f<lv, dur> |";
							}
							if(pe.getType().equals(PotionEffectType.SATURATION)) {
								pos = pos + " §bSaturation§f<lv, dur> |";
							}
							
							// The placeholders are replaced on the whole accumulated string after
							// each append; earlier entries are already filled in, so only the
							// newest entry's lv and dur are affected.
							if(lv) {
								pos = pos.replaceAll("lv", pe.getAmplifier()+1+"");
							}else {
								pos = pos.replaceAll("lv", "");
							}
							if(dur) {
								// ticks to seconds, then split into minutes (capped at 101 steps)
								int seconds = pe.getDuration()/10/2;
								int minutes = 0;
								// Each step moves 60 seconds into minutes, stopping at 101
								// minutes, so longer effects keep more than 59 seconds. Seconds
								// are not zero-padded. Example: 2500 ticks gives 125 seconds, then
								// 1 minute 65 seconds, then 2:5.
								for( ; minutes <=100; ) {
									if(seconds<60) {
										break;
									}else {
										seconds = seconds-60;
										minutes++;
									}
								}
								pos = pos.replaceAll("dur", minutes+":"+seconds);
							}else {
								pos = pos.replaceAll("dur", "");
							}
							// With both options off the entry becomes "<, >" and is removed
							// entirely; with only one on, a bracket with an empty side remains,
							// such as (2, ).
							pos = pos.replaceAll("<, >", "");
							pos = pos.replaceAll("<", "(");
							pos = pos.replaceAll(">", ")");
							
							// Invisibility discards everything collected so far and blanks the
							// scoreboard; effects iterated after it can still append to pos again.
							if(pe.getType().equals(PotionEffectType.INVISIBILITY)) {
								pos = "§f|";
								p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
							}
						}
						// Both literals are the same interned constant, so this reference check is
						// true only when pos was never appended to or was reset by invisibility.
						if(pos == "§f|") {
						}else{
							U.sendActionBar(p, "§f" + pos);
							// Marks the player so that a later pass without a target clears this
							// action bar.
							Meta.setMetadata(p, "di.scoreboard", "1");
						}
					}
				}
			}
		}.runTask(DI.get());
		
	}

}
