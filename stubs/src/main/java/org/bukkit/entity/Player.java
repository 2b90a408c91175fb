package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: one online who is not an operator. */
public class Player extends CommandSender{

	public Player(String name){
		super(name);
	}

	public boolean hasPermission(String permission){
		return false;
	}
}
