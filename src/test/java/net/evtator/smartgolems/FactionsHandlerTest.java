/*
 * Checks how Factions relations decide whether an owner's golems target another online player,
 * through TestServer.target. Red (alice, bob) and Blue (carol) wish ALLY of each other, Red wishes
 * ENEMY of Green (dave), and erin is in no faction.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FactionsHandlerTest {

    @TempDir
    File folder;

    private TestServer test;

    @BeforeEach
    void start() throws Exception {
        // The file has to exist before the server is built, since the Factions plug-in reads it
        // only when it is enabled.
        new File(folder, "plugins/Factions").mkdirs();
        Files.write(new File(folder, "plugins/Factions/factions.yml").toPath(), Arrays.asList(
                "factions:",
                "  Red: {members: [alice, bob], relations: {Blue: ALLY, Green: ENEMY}}",
                "  Blue: {members: [carol], relations: {Red: ALLY}}",
                "  Green: {members: [dave]}"));
        test = new TestServer(folder);
        for (String name : new String[] {"alice", "bob", "carol", "dave", "erin"}) {
            test.run("join " + name + " 0 64 0");
        }
    }

    @Test
    void friendModeSparesMembersAndAlliesWhileAllySafe() {
        // An owner in no faction.
        assertEquals(true, test.target("erin", "bob"));
        assertEquals(false, test.target("alice", "bob"));
        assertEquals(false, test.target("alice", "carol"));
        // Red wishes ENEMY and Green lists nothing, which counts as NEUTRAL; Faction.getRelationTo
        // takes the lower of the two, ENEMY.
        assertEquals(true, test.target("alice", "dave"));
        GolemPlayer.get(test.server.getPlayer("alice")).setAllySafe(false);
        assertEquals(true, test.target("alice", "carol"));
    }

    @Test
    void otherwiseOnlyEnemyFactionsAreTargets() {
        for (String owner : new String[] {"alice", "erin"}) {
            GolemPlayer.get(test.server.getPlayer(owner)).setFriendMode(false);
        }
        // With friend mode off, erin, in no faction, has no enemies, so dave is spared.
        assertEquals(false, test.target("erin", "dave"));
        assertEquals(true, test.target("alice", "dave"));
        assertEquals(false, test.target("alice", "carol"));
    }
}
