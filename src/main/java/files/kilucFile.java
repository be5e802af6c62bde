/*
 * Keeps kiluc.yml in the plugin's data folder. setup must run first; it creates the file if absent
 * and loads it. get hands out the loaded configuration for edits, and save writes it back. I/O
 * errors are only printed.
 */
package files;

import java.io.File;
import java.io.IOException;

import me.cortez.dmgcombo.Main;

import org.bukkit.configuration.file.YamlConfiguration;

public class kilucFile {

	private static File file;
	private static YamlConfiguration kiluc;

	public static void setup() {
		file = new File(Main.getInstance().getDataFolder(), "kiluc.yml");
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		kiluc = YamlConfiguration.loadConfiguration(file);
	}

	public static YamlConfiguration get() {
		return kiluc;
	}

	public static void save() {
		try {
			kiluc.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
