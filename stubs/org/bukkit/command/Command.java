// Stand-in for a plugin's command of plugin.yml, with the executor that the plugin sets.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
