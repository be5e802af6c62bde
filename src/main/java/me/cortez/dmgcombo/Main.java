/*
 * Plugin entry point that wires up the combo system at startup. onEnable stores the static
 * instance first, because listeners, commands and the alvora classes reach the config through
 * getInstance. It then checks the config version, loads defaults, loads the record file only if
 * the feature is enabled, and registers the commands and listeners.
 */
package me.cortez.dmgcombo;

import commands.dmgcomboCommand;
import commands.togcomboCommand;

import core.combo;

import depend.dmgComboPAPI;

import files.kilucFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import alvora.kiluc;

import listener.EnDMGByEnListener;
import listener.playerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	/**
	 * Shared static list of player UUIDs; EnDMGByEnListener only processes damage from players in
	 * it.
	 */
	public static List<UUID> tog = new ArrayList<UUID>();

	public void onEnable() {
		instance = this;
		// The placeholder hook is registered only when PlaceholderAPI is installed.
		if(Bukkit.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
			new dmgComboPAPI().register();
		}
		Bukkit.getConsoleSender().sendMessage("§7-------------------------------------");
		Bukkit.getConsoleSender().sendMessage("§aEnable Plugin §cDmgCombo §ev" + this.getDescription().getVersion());
		new combo(this);
		checkConfigVersion();
		loadConfig();
		loadFiles();
		loadCommands();
		loadListeners();
		Bukkit.getConsoleSender().sendMessage("§7-------------------------------------");
	}

	private void loadFiles() {
		if(getConfig().getBoolean("alvora.enable")) {
			// The file is set up before loadDatabase reads it into kiluc.kilucdmg.
			kilucFile.setup();
			kiluc.loadDatabase();
			Bukkit.getConsoleSender().sendMessage("§fTính kỉ lục: §aBẬT");
		}else {
			Bukkit.getConsoleSender().sendMessage("§fTính kỉ lục: §cTẮT");
		}
	}

	private void loadConfig() {
		// Copying defaults adds any missing keys from the bundled config to the values that are
		// read.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	private void loadListeners() {
		new EnDMGByEnListener(this);
		new playerJoinListener(this);
	}
	
	private void loadCommands() {
		new dmgcomboCommand(this);
		new togcomboCommand(this);
	}
	
	// warns when an existing config.yml is not the expected version
	private void checkConfigVersion() {
		File f = new File("plugins/DmgCombo/config.yml");
		if(f.exists()) {
			// The check runs before loadConfig and only when the file already exists, so a fresh
			// install gets no warning; any value other than 1.3 triggers it.
			if(!(getConfig().getDouble("config-version") == 1.3)) {
				Bukkit.getConsoleSender().sendMessage("§e§l[DMGCOMBO] §c§lCONFIG.YML CŨ, VUI LÒNG XÓA CONFIG.YML VÀ CHỜ PLUGIN TẠO LẠI CÁI MỚI!");
			}
		}
	}
	
	public static Main getInstance() {
		return instance;
	}

}
