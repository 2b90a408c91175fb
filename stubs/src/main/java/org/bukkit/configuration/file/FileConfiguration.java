package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration, in YAML. */
public class FileConfiguration{

	private final File file;
	private final Map<String, Object> values;

	public FileConfiguration(File file, ClassLoader loader){
		this.file = file;
		try(InputStream in = file.exists() ? new FileInputStream(file) : loader.getResourceAsStream("config.yml")){
			values = new Yaml().load(in);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void save(){
		file.getParentFile().mkdirs();
		try{
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public List<String> getStringList(String path){
		return (List<String>) values.get(path);
	}

	public boolean getBoolean(String path){
		// A missing key throws here; Bukkit returns a default.
		return (Boolean) values.get(path);
	}

	public int getInt(String path){
		// A missing key throws here; Bukkit returns a default.
		return (Integer) values.get(path);
	}

	public void set(String path, Object value){
		values.put(path, value);
	}
}
