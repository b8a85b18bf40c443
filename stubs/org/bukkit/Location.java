// Stand-in for a place in a game world.
package org.bukkit;

public class Location {
}
