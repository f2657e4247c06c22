// Stand-in for the game API's entity with health.
package org.bukkit.entity;

public interface Damageable extends Entity {
	double getHealth();
	double getMaxHealth();
	void damage(double amount, Entity source);
}
