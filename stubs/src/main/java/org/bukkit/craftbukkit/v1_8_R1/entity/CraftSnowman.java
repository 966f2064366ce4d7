// Stand-in for CraftBukkit's snow golem (v1_8_R1 CraftSnowman): the Bukkit side of an NMS snow golem.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntitySnowman;

import org.bukkit.entity.Snowman;

public class CraftSnowman implements Snowman {

    private final EntitySnowman handle;

    public CraftSnowman(EntitySnowman handle) {
        this.handle = handle;
    }

    public EntitySnowman getHandle() {
        return handle;
    }
}
