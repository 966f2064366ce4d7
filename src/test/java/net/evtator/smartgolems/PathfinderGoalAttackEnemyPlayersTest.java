/*
 * Checks when a smart iron golem takes a player as its target, first over ticks on a running
 * server and then by calling isPlayerTarget on GolemPlayers directly. Each mobs line gives class,
 * registered name, block position and the target's name or none.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.UUID;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PathfinderGoalAttackEnemyPlayersTest {

    @TempDir
    File folder;

    @Test
    void spawnedGolemTargetsTheNearestPlayerOnlyWhenItsOwnerSaysSo() throws Exception {
        TestServer test = new TestServer(folder);
        test.run("join alice 0 64 0", "op alice");
        Player alice = test.server.getPlayer("alice");
        SmartGolems.spawnGolem(alice, new Location(alice.getWorld(), 20, 64, 0));
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 none\n", test.run("tick", "mobs"));

        // Friend mode: a stranger is a target, a friend is not.
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 bob\n", test.run("join bob 23 64 0", "tick", "mobs"));
        test.run("as alice smartgolems addfriend bob");
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 none\n", test.run("tick", "mobs"));

        // Otherwise only an enemy is.
        test.run("as alice smartgolems friendmode false", "as alice smartgolems removefriend bob");
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 none\n", test.run("tick", "mobs"));
        test.run("as alice smartgolems addenemy bob");
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 bob\n", test.run("tick", "mobs"));

        // Not while the owner is offline, and never the owner.
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 none\n", test.run("quit alice", "tick", "mobs"));
        assertEquals("SmartIronGolem VillagerGolem 20 64 0 none\n", test.run("join alice 21 64 0", "tick", "mobs"));
    }

    @Test
    void listsDecideInTheOrderOfTheModeButNeverForSelf() throws Exception {
        new TestServer(folder);
        GolemPlayer owner = GolemPlayer.get(UUID.randomUUID());
        GolemPlayer other = GolemPlayer.get(UUID.randomUUID());
        // other is on both lists: in friend mode the friend entry wins, and with it off the enemy
        // entry wins.
        owner.getFriendUUIDs().add(other.getPlayerUUID());
        owner.getEnemyUUIDs().add(other.getPlayerUUID());
        assertEquals(false, owner.isPlayerTarget(other));
        owner.setFriendMode(false);
        assertEquals(true, owner.isPlayerTarget(other));

        // Even listed as an enemy of itself, the owner is not its own target.
        owner.addEnemy(owner.getPlayerUUID());
        assertEquals(false, owner.isPlayerTarget(owner));
    }
}
