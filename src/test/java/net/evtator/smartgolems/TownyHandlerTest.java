/*
 * Checks how Towny towns and nations decide targets, from a towny.yml written before the server
 * starts. North holds Ashby (alice, bob) and Acton (gina) and lists East (Bree: carol) as ally and
 * West (Crow: dave) as enemy; Dale (hank) has no nation and erin no town.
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

class TownyHandlerTest {

    @TempDir
    File folder;

    private TestServer test;

    @BeforeEach
    void start() throws Exception {
        new File(folder, "plugins/Towny").mkdirs();
        Files.write(new File(folder, "plugins/Towny/towny.yml").toPath(), Arrays.asList(
                "nations:",
                "  North: {allies: [East], enemies: [West]}",
                "towns:",
                "  Ashby: {nation: North, residents: [alice, bob]}",
                "  Acton: {nation: North, residents: [gina]}",
                "  Bree: {nation: East, residents: [carol]}",
                "  Crow: {nation: West, residents: [dave]}",
                "  Dale: {residents: [hank]}"));
        test = new TestServer(folder);
        for (String name : new String[] {"alice", "bob", "carol", "dave", "erin", "gina", "hank"}) {
            test.run("join " + name + " 0 64 0");
        }
    }

    @Test
    void friendModeSparesTownNationAndAlliesWhileAllySafe() {
        assertEquals(true, test.target("erin", "bob"));
        // Friend mode spares town mates, nation mates and, while allySafe, allies; everyone else,
        // townless erin included, is a target.
        assertEquals(true, test.target("alice", "erin"));
        assertEquals(false, test.target("alice", "bob"));
        assertEquals(false, test.target("alice", "gina"));
        // Only North lists the alliance and East lists nothing back, yet carol is spared.
        assertEquals(false, test.target("alice", "carol"));
        assertEquals(true, test.target("alice", "dave"));
        // A town in no nation.
        assertEquals(true, test.target("alice", "hank"));
        GolemPlayer.get(test.server.getPlayer("alice")).setAllySafe(false);
        assertEquals(true, test.target("alice", "carol"));
    }

    @Test
    void otherwiseOnlyEnemyNationsAreTargets() {
        for (String owner : new String[] {"alice", "erin"}) {
            GolemPlayer.get(test.server.getPlayer(owner)).setFriendMode(false);
        }
        // With friend mode off only an enemy nation counts: erin has no nation to have enemies,
        // and neither the townless erin nor the nationless hank is a target of alice.
        assertEquals(false, test.target("erin", "dave"));
        assertEquals(false, test.target("alice", "erin"));
        assertEquals(true, test.target("alice", "dave"));
        assertEquals(false, test.target("alice", "carol"));
        assertEquals(false, test.target("alice", "hank"));
    }
}
