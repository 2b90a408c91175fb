package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin{

	private Server server;
	private FileConfiguration config;

	/**
	 * Bukkit's JavaPlugin has no public init; its plug-in loader does this.
	 */
	public final void init(Server server, File dataFolder){
		this.server = server;
		config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader());
	}

	public Server getServer(){
		return server;
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		config.save();
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
