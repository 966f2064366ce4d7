// Stand-in for the Minecraft server's mob (NMS v1_8_R1 EntityCreature): its target goals and target.
package net.minecraft.server.v1_8_R1;

public abstract class EntityCreature extends Entity {

    public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    private Entity goalTarget;

    public EntityCreature(World world) {
        super(world);
    }

    public Entity getGoalTarget() {
        return goalTarget;
    }

    public void setGoalTarget(Entity target) {
        goalTarget = target;
    }

    /** Called by the server each tick: the target goals choose the target anew. */
    public void tick() {
        goalTarget = null;
        targetSelector.tick();
    }
}
