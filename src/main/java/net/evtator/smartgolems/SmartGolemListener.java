/*
 * Turns player-built golem structures into smart golems owned by the nearest player, and blocks
 * the ordinary ones. creatureSpawn cancels player-created iron golems that are not SmartIronGolem,
 * and any snow golem that is not SmartSnowGolem. blockPlace reacts when a pumpkin or
 * jack-o'-lantern is placed. It looks for an iron T shape under it along the x or z axis, or a
 * two-block snow column. When a player is within 7 blocks, it spawns the smart golem and turns the
 * structure to air.
 */
package net.evtator.smartgolems;

import java.util.ArrayList;

import net.evtator.smartgolems.entity.SmartIronGolem;
import net.evtator.smartgolems.entity.SmartSnowGolem;
import net.minecraft.server.v1_8_R1.EntityIronGolem;
import net.minecraft.server.v1_8_R1.EntitySnowman;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftIronGolem;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftSnowman;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class SmartGolemListener implements Listener {

    /**
     * Cancel spawns of player-built golems that aren't smart golems.
     *
     * @param e CreatureSpawnEvent
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void creatureSpawn(CreatureSpawnEvent e) {

        LivingEntity entity = e.getEntity();
        if (entity instanceof IronGolem) {
            // getHandle exposes the server entity so its class can be tested against the custom
            // golem class.
            EntityIronGolem golem = ((CraftIronGolem) entity).getHandle();

            if (!(golem instanceof SmartIronGolem)) {
                // Only player-built plain iron golems are cancelled; those spawned another way
                // pass.
                if (golem.isPlayerCreated()) {
                    e.setCancelled(true);
                }
            }
        } else if (entity instanceof Snowman) {
            EntitySnowman golem = ((CraftSnowman) entity).getHandle();

            if (!(golem instanceof SmartSnowGolem)) {
                // Every non-smart snow golem spawn is cancelled, whatever its cause.
                e.setCancelled(true);
            }
        }
    }

    /**
     * ignoreCancelled skips placements already cancelled by another handler.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void blockPlace(BlockPlaceEvent e) {
        // If a player places down a pumpkin..
        Block pumpkin = e.getBlock();

        if (pumpkin.getType() == Material.PUMPKIN || pumpkin.getType() == Material.JACK_O_LANTERN) {

            ArrayList<Block> blocks = new ArrayList<>();
            blocks.add(pumpkin);

            World world = pumpkin.getWorld();
            Location loc = pumpkin.getLocation();
            // loc now points at the block under the pumpkin and is moved step by step, so each
            // later setX or setZ is relative to the last; for example, a pumpkin at (10,65,20)
            // gives body (10,64,20), x arms (11,64,20) and (9,64,20), and z arms (10,64,19) and
            // (10,64,21).
            loc.setY(loc.getY() - 1);
            Block middle = world.getBlockAt(loc);
            // The pumpkin is on the iron block, or the pumpkin is on the first block of the snow stack?
            if (middle.getType() == Material.IRON_BLOCK) {
                blocks.add(middle);
                // Test for golem
                // Get the arm blocks
                loc.setX(loc.getX() + 1);
                Block arm1 = world.getBlockAt(loc);
                // Moves from x+1 to x-1, the other side of the body.
                loc.setX(loc.getX() - 2);
                Block arm2 = world.getBlockAt(loc);
                if (arm1.getType() == Material.IRON_BLOCK && arm2.getType() == Material.IRON_BLOCK) {
                    // Yes.  In the x axis pose
                    blocks.add(arm1);
                    blocks.add(arm2);
                    finalIronGolemSpawnStep(blocks);
                } else {

                    // Back to the body's x before the z axis is tried.
                    loc.setX(loc.getX() + 1);
                    loc.setZ(loc.getZ() - 1);
                    Block zArm1 = world.getBlockAt(loc);
                    loc.setZ(loc.getZ() + 2);
                    Block zArm2 = world.getBlockAt(loc);
                    if (zArm1.getType() == Material.IRON_BLOCK && zArm2.getType() == Material.IRON_BLOCK) {
                        // Yes. The same situation in the z axis pose
                        blocks.add(zArm1);
                        blocks.add(zArm2);
                        finalIronGolemSpawnStep(blocks);
                    }
                }
            } else if (middle.getType() == Material.SNOW_BLOCK) {
                blocks.add(middle);

                loc.setY(loc.getY() - 1);
                // The bottom block sits two below the pumpkin; it is added before its type is
                // checked, and the list is simply dropped if it is not snow.
                Block bottom = loc.getBlock();
                blocks.add(bottom);
                if (bottom.getType() == Material.SNOW_BLOCK) {
                    Player nearestPlayer = null;
                    double nearestPlayerDistance = Double.MAX_VALUE;

                    // Squared radius matching distanceSquared, so players up to 7 blocks away
                    // qualify.
                    final int distance = 7*7;
                    for (Player p : world.getPlayers()) {
                        // For snow golems, distance is measured from the bottom block, which is
                        // also the spawn point.
                        double playerDistance = loc.distanceSquared(p.getLocation());
                        // Strict less-than keeps the first player found when two are equally near.
                        if (playerDistance <= distance && playerDistance < nearestPlayerDistance) {
                            nearestPlayer = p;
                            nearestPlayerDistance = playerDistance;
                        }
                    }

                    // With no player in range nothing spawns and the blocks stay in place.
                    if (nearestPlayer != null) {
                        SmartSnowGolem.spawn(loc, nearestPlayer.getUniqueId());
                        for (Block b : blocks) {
                            b.setType(Material.AIR);
                        }
                    }
                }
            }
        }
    }

    private void finalIronGolemSpawnStep(ArrayList<Block> blocks) {
        // blocks holds pumpkin, body and then the two arms, so index 1 is the body and the block
        // below it is the legs.
        Location loc = blocks.get(1).getLocation();
        loc.setY(loc.getY() - 1);
        World world = loc.getWorld();
        Block bottom = world.getBlockAt(loc);
        blocks.add(bottom);

        if (bottom.getType() == Material.IRON_BLOCK) {
            Player nearestPlayer = null;
            double nearestPlayerDistance = Double.MAX_VALUE;

            final int distance = 7*7;
            Block pumpkin = blocks.get(0);
            // For iron golems, distance is measured from the pumpkin rather than the legs.
            loc = pumpkin.getLocation();
            for (Player p : world.getPlayers()) {
                double playerDistance = loc.distanceSquared(p.getLocation());
                if (playerDistance <= distance && playerDistance < nearestPlayerDistance) {
                    nearestPlayer = p;
                    nearestPlayerDistance = playerDistance;
                }
            }

            if (nearestPlayer != null) {
                // Spawn at the bottom block of the golem.
                loc.setY(loc.getY() - 2);

                SmartIronGolem.spawn(loc, nearestPlayer.getUniqueId());
                // Clears five blocks: pumpkin, body, both arms and legs.
                for (Block b : blocks) {
                    b.setType(Material.AIR);
                }
            }
        }
    }
}
