// Stand-in for Bukkit's plugin description: plugin.yml from the classpath.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends YamlConfiguration {
	public PluginDescriptionFile() {
		super(new Yaml().load(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml")));
	}

	public String getVersion() {
		return getString("version");
	}
}
