/*
 * Checks the plug-in across server starts: enabling hooks up the listener, command executor and
 * golem names; stopping writes each GolemPlayer as YAML under plugins/SmartGolems/GolemPlayers,
 * one file per UUID, and a new start reads them back.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmartGolemsTest {

    @TempDir
    File folder;

    @Test
    void enableHooksUpAndDisableSavesPlayers() throws Exception {
        TestServer test = new TestServer(folder);
        // The listener is registered: it cancels a vanilla snow golem.
        assertEquals("Cancelled\n", test.run("summon Snowman 0 64 0"));
        // The command executor is set, and the smart golem is named as its vanilla type.
        test.run("join alice 0 64 0", "op alice");
        // Friend mode starts true, so the bare subcommand toggles it to false.
        assertEquals("[alice] Friend Mode is set to false\n", test.run("as alice smartgolems friendmode"));
        SmartGolems.spawnGolem(test.server.getPlayer("alice"), test.server.getPlayer("alice").getLocation());
        assertEquals("SmartIronGolem VillagerGolem 0 64 0 none\n", test.run("mobs"));

        test.server.stop();
        // The test server gives a joined player this name-derived UUID, which also names the saved
        // file.
        UUID alice = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes(StandardCharsets.UTF_8));
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(new File(folder, "plugins/SmartGolems/GolemPlayers/" + alice));
        assertEquals(false, saved.get("friendmode"));
        // Once the server is stopped, the golem's registered name prints as null.
        assertEquals("SmartIronGolem null 0 64 0 none\n", test.run("mobs"));

        // A new start reads the file back.
        test = new TestServer(folder);
        assertEquals(false, GolemPlayer.get(alice).getFriendMode());
        test.run("join alice 0 64 0", "op alice");
        assertEquals("[alice] Friend Mode is set to true\n", test.run("as alice smartgolems friendmode"));

        // A file that cannot be read is kept as it is.
        File bob = new File(folder, "plugins/SmartGolems/GolemPlayers/" + UUID.nameUUIDFromBytes("OfflinePlayer:bob".getBytes(StandardCharsets.UTF_8)));
        // Broken YAML: after bob toggles and the server stops, the file still holds the same
        // bytes, so a file that failed to load is not written over.
        Files.write(bob.toPath(), "friends: [".getBytes(StandardCharsets.UTF_8));
        test.run("join bob 0 64 0", "op bob", "as bob smartgolems friendmode");
        test.server.stop();
        assertEquals("friends: [", new String(Files.readAllBytes(bob.toPath()), StandardCharsets.UTF_8));
    }
}
