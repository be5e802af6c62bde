// Stand-in for a Paper entity: its type and id.
package org.bukkit.entity;

import java.util.UUID;

public class Entity {
	EntityType type;
	UUID id;

	public Entity(EntityType type, UUID id) {
		this.type = type;
		this.id = id;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return id;
	}
}
