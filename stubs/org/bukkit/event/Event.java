// Stand-in for the game API's event.
package org.bukkit.event;

public abstract class Event {
}
