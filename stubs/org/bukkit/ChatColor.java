// Stand-in for the game server's chat colours.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), AQUA('b'), GREEN('a'), RED('c');

	final char code;
	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "§" + code;
	}
}
