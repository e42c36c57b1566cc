// Stands in for Bukkit's EntityPlaceEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Entity only; Bukkit's version also gives player, block and cancellation.
 */
public class EntityPlaceEvent {
    private final Entity entity;

    public EntityPlaceEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
