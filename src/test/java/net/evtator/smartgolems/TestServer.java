package net.evtator.smartgolems;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Map;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;

/**
 * The stand-in server in a folder, with the plug-in enabled from its plugin.yml as the host does.
 */
class TestServer {

    static final String USAGE = "/smartgolems <addfriend|removefriend|addenemy|removeenemy> <names...> | <allySafe|friendmode> [true|false]\n";

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final CraftServer server;

    TestServer(File folder) throws Exception {
        // A new server process starts with no players cached.
        ((Map) GolemUtils.getPrivateField("golemPlayers", GolemPlayer.class, null)).clear();
        server = new CraftServer(folder, new PrintStream(output, true));
        server.loadPlugin(TestServer.class.getClassLoader());
    }

    /**
     * Runs console lines and returns what they printed.
     */
    String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString().replace(System.lineSeparator(), "\n");
    }

    /**
     * Whether the owner's golems treat the other online player as a target.
     */
    boolean target(String owner, String other) {
        return GolemPlayer.get(server.getPlayer(owner)).isPlayerTarget(GolemPlayer.get(server.getPlayer(other)));
    }
}
