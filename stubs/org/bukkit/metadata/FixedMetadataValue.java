// Stand-in for the game API's metadata value that a plugin sets on an entity.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	final Plugin owner;
	final Object value;

	public FixedMetadataValue(Plugin owner, Object value) {
		this.owner = owner;
		this.value = value;
	}
	public Plugin getOwningPlugin() {
		return owner;
	}
	public String asString() {
		return String.valueOf(value);
	}
	public int asInt() {
		// Bad text throws; Bukkit gives 0.
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(asString());
	}
	public double asDouble() {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(asString());
	}
}
