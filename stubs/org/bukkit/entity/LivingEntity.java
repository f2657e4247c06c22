// Stand-in for the game API's living entity.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Damageable {
	String getName();
	Collection<PotionEffect> getActivePotionEffects();
	void setNoDamageTicks(int ticks);
	void setRemoveWhenFarAway(boolean remove);
	void setCollidable(boolean collidable);
}
