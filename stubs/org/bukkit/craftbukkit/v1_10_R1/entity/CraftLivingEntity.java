// Stand-in for the v1_10_R1 server's living entity: health, potion effects, damage and regain through events.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	double health = 20, maxHealth = 20;
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public CraftLivingEntity(EntityType type, Location loc) {
		super(type, loc);
	}
	public String getName() {
		return customName != null ? customName : type.name().charAt(0) + type.name().substring(1).toLowerCase();
	}
	public double getHealth() {
		return health;
	}
	public double getMaxHealth() {
		return maxHealth;
	}
	/**
	 * Fires the damage event (by the source, when there is one) and lowers health unless it is cancelled.
	 */
	public void damage(double amount, Entity source) {
		EntityDamageEvent e = source == null ? new EntityDamageEvent(this, amount) : new EntityDamageByEntityEvent(source, this, amount);
		Bukkit.getServer().getPluginManager().callEvent(e);
		// Health can reach 0, but nothing dies here.
		if(!e.isCancelled()) health = Math.max(0, health - e.getFinalDamage());
	}
	/**
	 * Fires the regain event and raises health up to its maximum unless it is cancelled.
	 */
	public void regainHealth(double amount) {
		EntityRegainHealthEvent e = new EntityRegainHealthEvent(this, amount);
		Bukkit.getServer().getPluginManager().callEvent(e);
		if(!e.isCancelled()) health = Math.min(maxHealth, health + amount);
	}
	/**
	 * Replaces an effect of the same type, which the server keeps unless forced.
	 */
	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
	/**
	 * The stand-in takes every hit, moves nothing and never despawns.
	 */
	public void setNoDamageTicks(int ticks) {
	}
	public void setRemoveWhenFarAway(boolean remove) {
	}
	public void setCollidable(boolean collidable) {
	}
}
