// Stand-in for the game API's armor stand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
	void setVisible(boolean visible);
	void setGravity(boolean gravity);
	void setSmall(boolean small);
	void setBasePlate(boolean basePlate);
}
