package org.bukkit.boss;

/** Stand-in for Bukkit's BarColor. */
public enum BarColor{
	PURPLE
}
