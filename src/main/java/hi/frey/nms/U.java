/*
 * Collects static helpers: random doubles, action bar messages and per-player entity hiding sent
 * through a per-version class, a line-of-sight entity search, and sideways head directions.
 * Dispatch compares DI.version with exact strings in separate if blocks, so a version string
 * outside the list reaches no branch. The useOldMethods flag is a shared static that sendActionBar
 * and sendActionBarByReflection both read.
 */
package hi.frey.nms;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.selledor.damageindicator.DI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Routes version-specific calls by DI.version; with useOldMethods (1_8_R1, 1_7) sendActionBar
 * goes through sendActionBarByReflection, and any other unlisted version makes sendActionBar and
 * packetDestroy do nothing.
 */
public class U {

	public static double RandomD(double min,double max){
		// Uniform in [min, max): with min -0.2 and max 0.2, a random value of 0.75 gives 0.75 *
		// 0.4 - 0.2 = 0.1.
		return Math.random()*(max-min)+min;
	}

	public static void sendActionBar(Player p, String message) {
		// The flag is tested on its own, apart from the version tests that follow.
		if(useOldMethods){
			sendActionBarByReflection(p, message);
		}if(DI.version.equals("1_8_R2")){
			U_1_8_R2.sendActionBar(p, message);
		}if(DI.version.equals("1_8_R3")){
			U_1_8_R3.sendActionBar(p, message);
		}if(DI.version.equals("1_9_R1")){
			U_1_9_R1.sendActionBar(p, message);
		}if(DI.version.equals("1_9_R2")){
			U_1_9_R2.sendActionBar(p, message);
		}if(DI.version.equals("1_10_R1")){
			U_1_10_R1.sendActionBar(p, message);
		}
	}
	public static void packetDestroy(Player p, Entity en) {
		if(DI.version.equals("1_8_R2")){
			U_1_8_R2.packetDestroy(p, en);
		}if(DI.version.equals("1_8_R3")){
			U_1_8_R3.packetDestroy(p, en);
		}if(DI.version.equals("1_9_R1")){
			U_1_9_R1.packetDestroy(p, en);
		}if(DI.version.equals("1_9_R2")){
			U_1_9_R2.packetDestroy(p, en);
		}if(DI.version.equals("1_10_R1")){
			U_1_10_R1.packetDestroy(p, en);
		}
	}

	public static Entity getNearestEntityInSight(Player player, int range) {
		// Only the two 1.8 versions have their own lookup; every other version, 1.9 and 1.10
		// included, uses scanSight.
		if(DI.version.equals("1_8_R2")){
			return U_1_8_R2.getNearestEntityInSight(player, range);
		}if(DI.version.equals("1_8_R3")){
			return U_1_8_R3.getNearestEntityInSight(player, range);
		}
		return scanSight(player, range);
	}

	/**
	 * The generic scan through the Bukkit API, which the 1.8 version classes use too.
	 */
	static Entity scanSight(Player player, int range) {
		// Arguments are half-sizes, so the search box reaches range blocks from the player on each
		// axis.
		List<Entity> entities = player.getNearbyEntities(range, range, range);
		Iterator<Entity> iterator = entities.iterator();

		while (iterator.hasNext()) {
			Entity next = iterator.next();
			// Keeps living entities other than the player; armor stands are living entities in
			// Bukkit, so the second test is needed to drop them, holograms included.
			if (!(next instanceof LivingEntity) || next == player) {
				iterator.remove();
			} else if (next instanceof ArmorStand || next instanceof FallingBlock) {
				iterator.remove();
			}
		}

		// A null transparent set lets only air count as see-through; the blocks come ordered from
		// the eye outward.
		List<Block> sight = player.getLineOfSight((Set<Material>) null, range); //Ignore the warning

		for (Block item : sight) {
			// The first solid block ends the search; air and ids 8 and 9 let it continue.
			if (item.getType() != Material.AIR && item.getTypeId() != 8 && item.getTypeId() != 9) {
				break;
			}
			for (Entity next : entities) {
				// Checks the feet and the points one and two blocks above, within distance 1: an
				// entity at y 64 matches a sight block at y 66 on the third test. The first match
				// in list order at the nearest sight block wins.
				if(next.getLocation().distance(item.getLocation()) <= 1){
					return next;
				}
				if(next.getLocation().add(0,1,0).distance(item.getLocation()) <= 1){
					return next;
				}
				if(next.getLocation().add(0,2,0).distance(item.getLocation()) <= 1){
					return next;
				}
			}
		}
		return null;
	}
	
	public static Vector getRightHeadDirection(Location loc) {
		Vector direction = loc.getDirection().normalize();
		// Turns the horizontal direction 90 degrees: facing (0,0,1) gives (-1,0,0). Looking
		// straight up or down leaves a zero vector, and normalizing it yields NaN components.
		return new Vector(-direction.getZ(), 0, direction.getX()).normalize();
	}
	
	public static Vector getLeftHeadDirection(Location loc) {
		Vector direction = loc.getDirection().normalize();
		// Mirror of the right direction: facing (0,0,1) gives (1,0,0).
		return new Vector(direction.getZ(), 0, -direction.getX()).normalize();
	}

	
	public static void clearActionBar(Player p) {
		// An empty message replaces whatever the action bar showed.
		sendActionBar(p,"");
	}

	/**
	 * When true, sendActionBar takes the reflective path and that path builds the component
	 * through ChatSerializer instead of ChatComponentText.
	 */
	public static boolean useOldMethods = false;

	/**
	 * Used to send a action bar message to a player.
	 * 
	 * @param player
	 *            The player you want to send the message to
	 * @param message
	 *            The message you want to send to the player
	 */
	public static void sendActionBarByReflection(Player player, String message) {
		// Reflective form for any DI.version; every failure is swallowed.
		try {
			// Class names come from DI.version, e.g. 1_8_R1 gives
			// org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer.
			Class<?> craftPlayerClass = Class.forName("org.bukkit.craftbukkit.v" + DI.version + ".entity.CraftPlayer");
			Object craftPlayer = craftPlayerClass.cast(player);
			Object packet;
			Class<?> packetChatClass = Class.forName("net.minecraft.server.v" + DI.version + ".PacketPlayOutChat");
			Class<?> packetClass = Class.forName("net.minecraft.server.v" + DI.version + ".Packet");
			if (useOldMethods) {
				// The old path parses a JSON text object through the static method a(String).
				Class<?> chatSerializerClass = Class.forName("net.minecraft.server.v" + DI.version + ".ChatSerializer");
				Class<?> componentClass = Class.forName("net.minecraft.server.v" + DI.version + ".IChatBaseComponent");
				Method serializeMethod = chatSerializerClass.getDeclaredMethod("a", String.class);
				Object cbc = componentClass.cast(
						serializeMethod.invoke(chatSerializerClass, "{\"text\": \"" + message + "\"}"));
				packet = packetChatClass.getConstructor(new Class<?>[] { componentClass, Byte.TYPE })
						.newInstance(new Object[] { cbc, (byte) 2 });
			} else {
				// The newer path wraps the raw message in a text component with no JSON step.
				Class<?> chatComponentClass = Class
						.forName("net.minecraft.server.v" + DI.version + ".ChatComponentText");
				Class<?> componentClass = Class.forName("net.minecraft.server.v" + DI.version + ".IChatBaseComponent");
				Object o = chatComponentClass.getConstructor(String.class).newInstance(message);
				// Both paths use the same (component, byte) constructor, so only the component's
				// origin differs.
				packet = packetChatClass.getConstructor(new Class<?>[] { componentClass, Byte.TYPE })
						.newInstance(new Object[] { o, (byte) 2 });
			}

			// Reaches the server-side player's connection field, then looks up sendPacket by its
			// Packet parameter type.
			Method getHandleMethod = craftPlayerClass.getDeclaredMethod("getHandle");
			Object handle = getHandleMethod.invoke(craftPlayer);
			Field connectionField = handle.getClass().getDeclaredField("playerConnection");
			Object connection = connectionField.get(handle);
			Method sendPacketMethod = connection.getClass().getDeclaredMethod("sendPacket", packetClass);
			sendPacketMethod.invoke(connection, packet);
		} catch (Exception ignored) {
		}
	}
}
