// Stand-in for a Paper world: only its name.
package org.bukkit;

public record World(String getName) {
}
