/*
 * Builds golems from blocks set by console lines and a block placed as a player, then checks the
 * mobs present, their owner and which blocks were used up. Owners are read by scanning the world's
 * entity list for SmartMob; vanilla golems are summoned to see which get cancelled.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import net.evtator.smartgolems.entity.SmartMob;
import net.minecraft.server.v1_8_R1.Entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmartGolemListenerTest {

    @TempDir
    File folder;

    private TestServer test;
    private World world;

    @BeforeEach
    void start() throws Exception {
        test = new TestServer(folder);
        // alice and bob stand 2 and 3 blocks from the first two build sites below, so each build
        // has a nearest player.
        test.run("join alice 12 64 5", "join bob 30 64 5");
        world = test.server.getPlayer("alice").getWorld();
    }

    private Material type(int x, int y, int z) {
        return world.getBlockAt(new Location(world, x, y, z)).getType();
    }

    /**
     * The owner of the only smart golem.
     */
    private String owner() {
        // Returns the owner of the first SmartMob in the world's list, so it is meaningful only
        // with one smart golem present; with none it gives null.
        for (Entity entity : ((CraftWorld) world).getHandle().entities) {
            if (entity instanceof SmartMob) {
                return test.server.getPlayer(((SmartMob) entity).getOwner()).getName();
            }
        }
        return null;
    }

    @Test
    void pumpkinOnAnIronTBuildsASmartIronGolemForTheNearestPlayer() throws Exception {
        // An iron T: a base at 10 62 5, a body above it with arms at x 9 and 11, and the pumpkin
        // on the body; the golem appears at the base.
        test.run("setblock 10 62 5 IRON_BLOCK", "setblock 10 63 5 IRON_BLOCK", "setblock 9 63 5 IRON_BLOCK", "setblock 11 63 5 IRON_BLOCK",
                "place alice 10 64 5 PUMPKIN");
        assertEquals("SmartIronGolem VillagerGolem 10 62 5 none\n", test.run("mobs"));
        assertEquals("alice", owner());
        // All five blocks of the T, pumpkin included, are turned to air.
        for (int[] block : new int[][] {{10, 64, 5}, {10, 63, 5}, {9, 63, 5}, {11, 63, 5}, {10, 62, 5}}) {
            assertEquals(Material.AIR, type(block[0], block[1], block[2]));
        }

        // Arms along z, and a jack-o-lantern.
        test.run("setblock 33 62 5 IRON_BLOCK", "setblock 33 63 5 IRON_BLOCK", "setblock 33 63 4 IRON_BLOCK", "setblock 33 63 6 IRON_BLOCK",
                "place bob 33 64 5 JACK_O_LANTERN");
        assertEquals("SmartIronGolem VillagerGolem 10 62 5 none\nSmartIronGolem VillagerGolem 33 62 5 none\n", test.run("mobs"));

        // Nobody within 7 blocks.
        test.run("setblock 50 62 5 IRON_BLOCK", "setblock 50 63 5 IRON_BLOCK", "setblock 49 63 5 IRON_BLOCK", "setblock 51 63 5 IRON_BLOCK",
                "place bob 50 64 5 PUMPKIN");
        // Here bob, at x 30, is 20 blocks away, more than 7, so no third golem appears and the
        // blocks stay.
        assertEquals(2, test.run("mobs").split("\n").length);
        assertEquals(Material.IRON_BLOCK, type(50, 62, 5));

        // A placement that another plug-in cancelled, as in a protected region, builds nothing.
        test.server.getPluginManager().registerEvents(new DenyPlacing(), null);
        test.run("setblock 10 62 5 IRON_BLOCK", "setblock 10 63 5 IRON_BLOCK", "setblock 9 63 5 IRON_BLOCK", "setblock 11 63 5 IRON_BLOCK",
                "place alice 10 64 5 PUMPKIN");
        assertEquals(2, test.run("mobs").split("\n").length);
        assertEquals(Material.IRON_BLOCK, type(10, 62, 5));
    }

    public static class DenyPlacing implements Listener {

        @EventHandler
        public void deny(BlockPlaceEvent e) {
            e.setCancelled(true);
        }
    }

    @Test
    void pumpkinOnTwoSnowBlocksBuildsASmartSnowGolem() throws Exception {
        test.run("setblock 14 63 5 SNOW_BLOCK", "setblock 14 64 5 SNOW_BLOCK", "place alice 14 65 5 PUMPKIN");
        assertEquals("SmartSnowGolem SnowMan 14 63 5 none\n", test.run("mobs"));
        assertEquals("alice", owner());
        assertEquals(Material.AIR, type(14, 63, 5));
        assertEquals(Material.AIR, type(14, 65, 5));
    }

    @Test
    void vanillaGolemsBuiltByPlayersAreCancelled() throws Exception {
        // An iron golem is cancelled only when summoned as built, a snow golem even without the
        // flag; the one that spawns stays a vanilla EntityIronGolem.
        assertEquals("Cancelled\nCancelled\nSpawned\n", test.run("summon IronGolem 0 64 0 built", "summon Snowman 0 64 0", "summon IronGolem 0 64 0"));
        assertEquals("EntityIronGolem VillagerGolem 0 64 0 none\n", test.run("mobs"));
    }
}
