// Stand-in for the Bukkit API: flat YAML keys over a map of defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	/** Reads both from YAML; a missing stream counts as empty. */
	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = load(values);
		this.defaults = load(defaults);
	}

	private static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/** Writes the values, and the defaults too when copyDefaults is on. */
	public void save(String file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		out.putAll(values);
		new File(file).getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(out, writer);
		}
	}
}
