// Stand-in for a position in a world, with the game's yaw and pitch.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	public World getWorld() {
		return world;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}
	public Location add(Vector v) {
		return add(v.getX(), v.getY(), v.getZ());
	}
	public Location subtract(double dx, double dy, double dz) {
		return add(-dx, -dy, -dz);
	}
	/**
	 * Two locations that both have a null world are measured here, where Bukkit throws
	 * IllegalArgumentException for a null world.
	 */
	public double distance(Location o) {
		if(o.world != world) throw new IllegalArgumentException("Cannot measure distance between " + world.getName() + " and " + o.world.getName());
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
	/**
	 * Yaw 0 faces +Z and yaw 90 faces -X; pitch 90 looks down.
	 */
	public Vector getDirection() {
		double ry = Math.toRadians(yaw), rp = Math.toRadians(pitch);
		return new Vector(-Math.cos(rp) * Math.sin(ry), -Math.sin(rp), Math.cos(rp) * Math.cos(ry));
	}
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
