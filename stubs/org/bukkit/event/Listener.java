// Stand-in for the mark of a class that handles game server events.
package org.bukkit.event;

public interface Listener {
}
