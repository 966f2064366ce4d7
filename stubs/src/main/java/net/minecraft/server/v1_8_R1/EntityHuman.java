// Stand-in for the Minecraft server's player entity (NMS v1_8_R1 EntityHuman).
package net.minecraft.server.v1_8_R1;

import java.util.UUID;

public class EntityHuman extends Entity {

    private final String name;

    public EntityHuman(World world, UUID id, String name) {
        super(world);
        this.uniqueID = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
