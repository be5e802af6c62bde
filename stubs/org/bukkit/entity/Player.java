// Stand-in for a Paper player: what it is sent is printed under its name; it has the permissions given it.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	String name;
	World world;
	public Set<String> permissions = new HashSet<>();

	public Player(String name, World world) {
		super(EntityType.PLAYER, UUID.nameUUIDFromBytes(name.getBytes()));
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Only granted ones count here; Bukkit also honours ops and defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendActionBar(String message) {
		System.out.println("[" + name + " action bar] " + message);
	}
}
