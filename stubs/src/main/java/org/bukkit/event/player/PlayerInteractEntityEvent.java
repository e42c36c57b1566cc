// Stands in for Bukkit's PlayerInteractEntityEvent.
package org.bukkit.event.player;

/**
 * Empty, unlike Bukkit's, which gives player and clicked entity.
 */
public class PlayerInteractEntityEvent {
}
