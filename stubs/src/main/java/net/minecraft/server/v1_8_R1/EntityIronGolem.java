// Stand-in for the Minecraft server's iron golem (NMS v1_8_R1 EntityIronGolem).
package net.minecraft.server.v1_8_R1;

public class EntityIronGolem extends EntityCreature {

    private boolean playerCreated;

    public EntityIronGolem(World world) {
        super(world);
    }

    public boolean isPlayerCreated() {
        return playerCreated;
    }

    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }
}
