// Stand-in for PlaceholderAPI: an expansion registers itself, setPlaceholders fills %identifier_params%.
package me.clip.placeholderapi.expansion;

import java.util.*;
import java.util.regex.*;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	static List<PlaceholderExpansion> registered = new ArrayList<>();

	public abstract String getAuthor();

	public abstract String getIdentifier();

	public abstract String getVersion();

	public abstract String onPlaceholderRequest(Player player, String params);

	/**
	 * This stub always succeeds, even for a duplicate, whereas PlaceholderAPI's register can
	 * return false.
	 */
	public boolean register() {
		return registered.add(this);
	}

	public static String setPlaceholders(Player player, String text) {
		return Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text).replaceAll(found -> {
			for (PlaceholderExpansion expansion : registered) {
				String value = expansion.getIdentifier().equalsIgnoreCase(found.group(1)) ? expansion.onPlaceholderRequest(player, found.group(2)) : null;
				if (value != null) return Matcher.quoteReplacement(value);
			}
			return Matcher.quoteReplacement(found.group());
		});
	}
}
