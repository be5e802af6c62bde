// Stand-in for Bukkit's JavaPlugin: plugin.yml, data folder plugins/<name>, config.yml over the jar's defaults.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin extends Plugin {
	PluginDescriptionFile description = new PluginDescriptionFile();
	YamlConfiguration config;

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", description.getString("name"));
	}

	public Command getCommand(String name) {
		if (description.getString("commands." + name) == null) return null;
		return getServer().commands.computeIfAbsent(name, key -> new Command());
	}

	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		config.defaults = new YamlConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			// An I/O failure is thrown here, whereas Bukkit's saveDefaultConfig logs it and
			// carries on.
			throw new UncheckedIOException(e);
		}
	}
}
