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

    private boolean target(String owner, String other) {
        return GolemPlayer.get(test.server.getPlayer(owner)).isPlayerTarget(GolemPlayer.get(test.server.getPlayer(other)));
    }

    @Test
    void friendModeSparesTownNationAndAlliesWhileAllySafe() {
        assertEquals(true, target("erin", "bob"));
        assertEquals(true, target("alice", "erin"));
        assertEquals(false, target("alice", "bob"));
        assertEquals(false, target("alice", "gina"));
        assertEquals(false, target("alice", "carol"));
        assertEquals(true, target("alice", "dave"));
        // A town in no nation.
        assertEquals(true, target("alice", "hank"));
        GolemPlayer.get(test.server.getPlayer("alice")).setAllySafe(false);
        assertEquals(true, target("alice", "carol"));
    }

    @Test
    void otherwiseOnlyEnemyNationsAreTargets() {
        for (String owner : new String[] {"alice", "erin"}) {
            GolemPlayer.get(test.server.getPlayer(owner)).setFriendMode(false);
        }
        assertEquals(false, target("erin", "dave"));
        assertEquals(false, target("alice", "erin"));
        assertEquals(true, target("alice", "dave"));
        assertEquals(false, target("alice", "carol"));
        assertEquals(false, target("alice", "hank"));
    }
}
