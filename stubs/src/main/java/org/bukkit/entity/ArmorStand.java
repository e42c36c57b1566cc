// Stands in for Bukkit's ArmorStand.
package org.bukkit.entity;

/**
 * Bukkit declares ArmorStand as an interface.
 */
public class ArmorStand extends Entity {
    private boolean arms;

    public ArmorStand() {
        super(EntityType.ARMOR_STAND);
    }

    public boolean hasArms() {
        return arms;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }
}
