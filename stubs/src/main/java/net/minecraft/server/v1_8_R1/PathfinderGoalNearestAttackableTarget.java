// Stand-in for the Minecraft server's goal of targeting the nearest entity of a class
// (NMS v1_8_R1 PathfinderGoalNearestAttackableTarget).
package net.minecraft.server.v1_8_R1;

public class PathfinderGoalNearestAttackableTarget extends PathfinderGoal {

    private final EntityCreature creature;
    private final Class<? extends Entity> targetClass;
    /** The target found by a(). */
    protected Entity d;

    public PathfinderGoalNearestAttackableTarget(EntityCreature creature, Class<? extends Entity> targetClass, boolean checkSight) {
        this.creature = creature;
        this.targetClass = targetClass;
    }

    /** Finds the nearest entity of the target class within 16 blocks. */
    @Override
    public boolean a() {
        d = null;
        for (Entity entity : creature.getWorld().entities) {
            double distance = distanceSquared(entity);
            if (entity != creature && targetClass.isInstance(entity) && distance <= 16 * 16
                    && (d == null || distance < distanceSquared(d))) {
                d = entity;
            }
        }
        return d != null;
    }

    private double distanceSquared(Entity o) {
        return (creature.locX - o.locX) * (creature.locX - o.locX) + (creature.locY - o.locY) * (creature.locY - o.locY)
                + (creature.locZ - o.locZ) * (creature.locZ - o.locZ);
    }

    @Override
    public void c() {
        creature.setGoalTarget(d);
    }
}
