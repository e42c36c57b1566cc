// Stands in for Bukkit's EntityType.
package org.bukkit.entity;

/**
 * Only two types exist, so valueOf rejects names that Bukkit accepts.
 */
public enum EntityType {
    ARMOR_STAND, MINECART
}
