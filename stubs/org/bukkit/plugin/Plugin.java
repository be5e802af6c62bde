// Stand-in for a plugin on the server.
package org.bukkit.plugin;

public class Plugin {
}
