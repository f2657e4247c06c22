// Stand-in for the v1_10_R1 server's armor stand.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
	boolean visible = true, gravity = true, small;

	public CraftArmorStand(Location loc) {
		super(EntityType.ARMOR_STAND, loc);
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}
	public boolean hasGravity() {
		return gravity;
	}
	public void setSmall(boolean small) {
		this.small = small;
	}
	public boolean isSmall() {
		return small;
	}
	/**
	 * Ignores the argument, unlike Bukkit, whose armor stand keeps the base plate setting.
	 */
	public void setBasePlate(boolean basePlate) {
	}
}
