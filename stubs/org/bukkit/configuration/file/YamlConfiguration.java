// Stand-in for Bukkit's YAML configuration, on SnakeYAML: dotted paths, sections, defaults, load and save.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
	Map<String, Object> map = new LinkedHashMap<>();
	public YamlConfiguration defaults;

	public YamlConfiguration(Object yaml) {
		if (yaml instanceof Map<?, ?> m) m.forEach((k, v) -> map.put(String.valueOf(k), v instanceof Map ? new YamlConfiguration(v) : v));
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return new YamlConfiguration(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	Object get(String path) {
		Object o = this;
		for (String key : path.split("\\.")) o = o instanceof YamlConfiguration c ? c.map.get(key) : null;
		return o == null && defaults != null ? defaults.get(path) : o;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> l ? l.stream().map(String::valueOf).toList() : List.of();
	}

	public YamlConfiguration getConfigurationSection(String path) {
		return get(path) instanceof YamlConfiguration c ? c : null;
	}

	/**
	 * deep is ignored, so only direct keys come back, whereas Bukkit with true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		// A null value is stored under its key here, whereas Bukkit's set removes the path.
		if (dot < 0) map.put(path, value);
		else ((YamlConfiguration) map.computeIfAbsent(path.substring(0, dot), k -> new YamlConfiguration(null))).set(path.substring(dot + 1), value);
	}

	public YamlConfiguration options() {
		return this;
	}

	// only saving would copy them; the plugin never saves config.yml
	public YamlConfiguration copyDefaults(boolean copy) {
		return this;
	}

	Map<String, Object> plain() {
		Map<String, Object> m = new LinkedHashMap<>();
		map.forEach((k, v) -> m.put(k, v instanceof YamlConfiguration c ? c.plain() : v));
		return m;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(plain()));
	}
}
