// Stand-in for the game API's marker of event listeners.
package org.bukkit.event;

public interface Listener {
}
