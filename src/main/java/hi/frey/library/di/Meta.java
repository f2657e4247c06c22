/*
 * Wraps Bukkit entity metadata, always owned by the DI plugin instance, for a projectile damage
 * value under "damage" and for generic string or int keys. The getters repair a missing key by
 * storing a default value.
 */
package hi.frey.library.di;

import me.selledor.damageindicator.DI;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

public class Meta{
	
	public static void setProjDmg(Entity entity, double dmg) {
		entity.setMetadata("damage", new FixedMetadataValue(DI.get(), dmg));
	}
	
	public static double getProjDmg(Entity entity) {
		// Reads the first value stored under "damage"; with none set, the empty list makes get(0)
		// throw.
		return entity.getMetadata("damage").get(0).asDouble();
	}

	public static boolean hasMetadata(Entity entity, String key){
		
		return entity.hasMetadata(key);
	}
	
	public static void setMetadata(Entity entity, String key, String value){
		entity.setMetadata(key, new FixedMetadataValue(DI.get(), value));
	}
	
	public static void setMetadata(Entity entity, String key, int value){
		entity.setMetadata(key, new FixedMetadataValue(DI.get(), value));
	}
	
	public static String getMetadata(Entity entity, String key){
		String s = "";
		try{
			s = entity.getMetadata(key).get(0).asString();
		} catch (Exception ex){
			// On any failure, such as no value under key, stores "" so later reads find a value,
			// and returns "".
			setMetadata(entity, key, "");
		}
		return s;
	}
	
	public static int getMetadataI(Entity entity, String key){
		try{
			return entity.getMetadata(key).get(0).asInt();
		} catch (Exception ex){
			// On failure stores 0 under key, then falls through to return 0.
			setMetadata(entity, key, 0);
		}
		return 0;
	}
	
	public static void clearMetadata(Entity entity, String key){
		// Removes only the value owned by the DI plugin.
		entity.removeMetadata(key, DI.get());
	}
}
