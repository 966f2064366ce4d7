/*
 * Checks name-to-UUID lookups against the accounts listed in accounts.txt in the server folder,
 * both through the addenemy command and by calling UUIDFetcher directly.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;
import net.evtator.smartgolems.tasks.UUIDFetcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FetchUUIDTest {

    private static final UUID DAVE = UUID.nameUUIDFromBytes("OfflinePlayer:dave".getBytes(StandardCharsets.UTF_8));
    private static final UUID ERIN = UUID.fromString("0a1b2c3d-0000-4000-8000-00000000000e");

    @TempDir
    File folder;

    private TestServer test;

    @BeforeEach
    void start() throws Exception {
        Files.write(new File(folder, "accounts.txt").toPath(), Arrays.asList("dave " + DAVE, "Erin " + ERIN));
        test = new TestServer(folder);
    }

    @Test
    void namesOfOfflinePlayersAreLookedUpThenApplied() throws Exception {
        test.run("join alice 0 64 0", "op alice", "as alice smartgolems addenemy dave erin zed");
        // The success line is printed by the tick, after the lookup, and zed, which has no
        // account, is simply absent from the enemies.
        assertEquals("[alice] Sucessfully added players.\n", test.run("tick"));
        assertEquals(new HashSet<>(Arrays.asList(DAVE, ERIN)), GolemPlayer.get(test.server.getPlayer("alice")).getEnemyUUIDs());
    }

    @Test
    void unknownNamesAreLeftOut() throws Exception {
        // The key is Erin as the service spells it, not the asked erin, because call() keys each
        // result by the returned profile name.
        assertEquals(Collections.singletonMap("Erin", ERIN), new UUIDFetcher(Arrays.asList("erin", "zed")).call());
    }
}
