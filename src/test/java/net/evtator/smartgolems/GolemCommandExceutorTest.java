/*
 * Runs the smartgolems command as players through console lines and checks the printed messages
 * and the sender's GolemPlayer lists and flags. Each test starts with alice, bob and carol online
 * and only alice opped.
 */
package net.evtator.smartgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Collections;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GolemCommandExceutorTest {

    @TempDir
    File folder;

    private TestServer test;

    @BeforeEach
    void start() throws Exception {
        test = new TestServer(folder);
        test.run("join alice 0 64 0", "join bob 1 64 0", "join carol 2 64 0", "op alice");
    }

    @Test
    void onlineNamesChangeTheSendersLists() throws Exception {
        // Several names give one message each, in the order typed.
        assertEquals("[alice] Player bob sucessfully added as friend.\n[alice] Player carol sucessfully added as friend.\n",
                test.run("as alice smartgolems addfriend bob carol"));
        // An enemy who was a friend moves.
        assertEquals("[alice] Player bob sucessfully added as enemy.\n", test.run("as alice smartgolems addenemy bob"));
        GolemPlayer alice = GolemPlayer.get(test.server.getPlayer("alice"));
        assertEquals(Collections.singleton(test.server.getPlayer("carol").getUniqueId()), alice.getFriendUUIDs());
        assertEquals(Collections.singleton(test.server.getPlayer("bob").getUniqueId()), alice.getEnemyUUIDs());

        // Removing works per list: carol leaves friends, bob leaves enemies, and both sets end
        // empty.
        assertEquals("[alice] Player carol sucessfully removed as friend.\n[alice] Player bob sucessfully removed as enemy.\n",
                test.run("as alice smartgolems removefriend carol", "as alice smartgolems removeenemy bob"));
        assertEquals(Collections.emptySet(), alice.getFriendUUIDs());
        assertEquals(Collections.emptySet(), alice.getEnemyUUIDs());
    }

    @Test
    void allySafeAndFriendModeAreSetOrToggled() throws Exception {
        // A given value sets the flag; with no argument it toggles, here false to true; an
        // unrecognised word also toggles, here true to false, after two warning lines.
        assertEquals("[alice] AllySafe is set to: false\n", test.run("as alice smartgolems allySafe false"));
        assertEquals("[alice] AllySafe is set to: true\n", test.run("as alice smartgolems allySafe"));
        assertEquals("[alice] Parameter maybe not recongized. AllySafe toggled.\n[alice] Next time please type either \"true\" or \"false\".\n"
                + "[alice] AllySafe is set to: false\n", test.run("as alice smartgolems allySafe maybe"));
        // Friend mode starts true, so false sets it; on is not recognised and toggles it back to
        // true.
        assertEquals("[alice] Friend Mode is set to false\n", test.run("as alice smartgolems friendmode false"));
        assertEquals("[alice] Parameter on not recongized. Toggling friend mode.\n[alice] Next time please use\"true\" or \"false\".\n"
                + "[alice] Friend Mode is set to true\n", test.run("as alice smartgolems friendmode on"));
        assertEquals(false, GolemPlayer.get(test.server.getPlayer("alice")).getAllySafe());

        // bob is not opped, so both subcommands are refused, with slightly different wording, and
        // his friend mode keeps its default true.
        assertEquals("[bob] You don't have permission for that!\n[bob] You don't have permission to do that!\n",
                test.run("as bob smartgolems allySafe false", "as bob smartgolems friendmode false"));
        assertEquals(true, GolemPlayer.get(test.server.getPlayer("bob")).getFriendMode());
    }

    @Test
    void consoleAndUnknownSubcommandsGetTheUsage() throws Exception {
        // The console gets the player-only notice followed by the usage; a player with no
        // subcommand or an unknown one gets only the usage.
        assertEquals("Command must be sent by a player.\n" + TestServer.USAGE, test.run("smartgolems friendmode"));
        assertEquals("[alice] " + TestServer.USAGE, test.run("as alice smartgolems"));
        assertEquals("[alice] " + TestServer.USAGE, test.run("as alice smartgolems teleport"));
    }
}
