// Stand-in for the game API's falling block; the stand-in server makes none.
package org.bukkit.entity;

public interface FallingBlock extends Entity {
}
