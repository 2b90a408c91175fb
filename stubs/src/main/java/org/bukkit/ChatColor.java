package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor{
	/**
	 * Only eight of Bukkit's constants exist here.
	 */
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
