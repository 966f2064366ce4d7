// Stand-in for CraftBukkit's iron golem (v1_8_R1 CraftIronGolem): the Bukkit side of an NMS iron golem.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityIronGolem;

import org.bukkit.entity.IronGolem;

public class CraftIronGolem implements IronGolem {

    private final EntityIronGolem handle;

    public CraftIronGolem(EntityIronGolem handle) {
        this.handle = handle;
    }

    public EntityIronGolem getHandle() {
        return handle;
    }
}
