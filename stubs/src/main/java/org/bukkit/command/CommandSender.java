package org.bukkit.command;

import java.util.*;

/** Stand-in for Bukkit's CommandSender: the console, with every permission. */
public class CommandSender{

	private final String name;
	/**
	 * Bukkit's CommandSender has no such message record.
	 */
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean hasPermission(String permission){
		return true;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
