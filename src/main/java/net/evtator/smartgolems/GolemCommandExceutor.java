/*
 * Handles the smartgolems command for players. onCommand turns away senders that are not players,
 * then picks a subcommand from the first argument, ignoring case, and hands the player and the
 * full argument array to editFriend, allySafe or friendMode. editFriend maps the subcommand to a
 * FetchUUID action code after a permission check. It applies that action at once to each named
 * player who is online, and gathers the other names into one list that a FetchUUID task resolves
 * off the main thread. allySafe and friendMode each flip a per-player flag, or set it from an
 * optional true/false second argument.
 */
package net.evtator.smartgolems;

import java.util.ArrayList;
import java.util.logging.Level;

import net.evtator.smartgolems.tasks.FetchUUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GolemCommandExceutor implements CommandExecutor {

    /**
     * Owning plugin, used for its logger and as the owner of the asynchronous lookup task.
     */
    private final JavaPlugin plugin;

    public GolemCommandExceutor(JavaPlugin p) {
        plugin = p;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        try {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Command must be sent by a player.");
                return false;
            }

            Player player = (Player) sender;

            // args[0] is read without a length check, so a bare command with no arguments throws
            // an index exception, which the catch below logs before false is returned.
            if (args[0].equalsIgnoreCase("addfriend") || args[0].equalsIgnoreCase("removefriend") || args[0].equalsIgnoreCase("addenemy") || args[0].equalsIgnoreCase("removeenemy")) {
                return editFriend(player, args);
            } else if (args[0].equalsIgnoreCase("allySafe")) {
                return this.allySafe(player, args);
            } else if (args[0].equalsIgnoreCase("friendmode")) {
                return this.friendMode(player, args);
            }
        } catch (Exception e) {

            // Any exception from a subcommand ends here, so the player gets no message and the
            // command reports false.
            plugin.getLogger().log(Level.SEVERE, "Error using 'SmartGolems' command.", e);

        }

        // Reached for an unrecognized subcommand or after a caught exception; returning false lets
        // Bukkit show the command's usage text.
        return false;
    }

    private boolean editFriend(Player sender, String[] args) {
        // A FetchUUID action code chooses the list operation below and is passed on for offline names.
        // The value stays -1 when the permission check fails.
        int action = -1;
        if (args[0].equalsIgnoreCase("addfriend")) {
            // Changing golem's friend list.
            // Are they allowed to do that?
            if (sender.hasPermission("smartgolems.friend")) {
                action = FetchUUID.ADDFRIEND;
            }
        } else if (args[0].equalsIgnoreCase("removefriend")) {
            // Changing golem's friend list.
            // Are they allowed to do that?
            if (sender.hasPermission("smartgolems.friend")) {
                action = FetchUUID.REMOVEFRIEND;
            }
        } else if (args[0].equalsIgnoreCase("addenemy")) {
            // Changing golem's enemy list.
            // Are they allowed to do that?
            if (sender.hasPermission("smartgolems.enemy")) {
                action = FetchUUID.ADDENEMY;
            }
        } else if ((args[0].equalsIgnoreCase("removeenemy"))) {
            // Changing golem's enemy list.
            // Are they allowed to do that?
            if (sender.hasPermission("smartgolems.enemy")) {
                action = FetchUUID.REMOVEENEMY;
            }
        } else {
            sender.sendMessage("Error, action not recongized.");
            return false;
        }
        // If there any names in which we need to look up UUIDS
        ArrayList<String> playersToFetch = new ArrayList<>();

        // Index 0 holds the subcommand, so names start at index 1; for example "addfriend A B"
        // handles A and then B.
        for (int i = 1; i < args.length; i++) {

            // Bukkit.getPlayer looks up an online player by name and returns null when none
            // matches, which sends the name to the lookup list.
            Player toAddPlayer = Bukkit.getPlayer(args[i]);
            if (toAddPlayer != null) {
                // The sender's record is fetched again for each online name handled.
                net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer gpSender = net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer.get(sender);
                if (action == FetchUUID.ADDFRIEND) {
                    gpSender.addFriend(toAddPlayer);
                    sender.sendMessage("Player " + toAddPlayer.getName() + " sucessfully added as friend.");
                } else if (action == FetchUUID.REMOVEFRIEND) {
                    gpSender.removeFriend(toAddPlayer);
                    sender.sendMessage("Player " + toAddPlayer.getName() + " sucessfully removed as friend.");
                } else if (action == FetchUUID.ADDENEMY) {
                    gpSender.addEnemy(toAddPlayer);
                    sender.sendMessage("Player " + toAddPlayer.getName() + " sucessfully added as enemy.");
                } else if (action == FetchUUID.REMOVEENEMY) {
                    gpSender.removeEnemy(toAddPlayer);
                    sender.sendMessage("Player " + toAddPlayer.getName() + " sucessfully removed as enemy.");
                }
            } else {
                sender.sendMessage(args[i] + " is not online, going to check for the player over the internet.");
                sender.sendMessage("This may take a few minutes.");
                playersToFetch.add(args[i]);
            }
        }
        // One task is created for all offline names together, carrying the sender's UUID and the
        // same action code.
        if (playersToFetch.size() > 0) {
            // Some players are offline, so look up their UUIDs asynchronously.
            FetchUUID fetch = new FetchUUID(playersToFetch, sender.getUniqueId(), action, plugin);
            fetch.runTaskAsynchronously(plugin);
        }
        // Returns true whether or not the permission check passed, so usage text is not shown
        // here.
        return true;
    }

    private boolean allySafe(Player sender, String[] args) {
        if (sender.hasPermission("smartgolems.allySafe")) {
            net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer player = net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer.get(sender);
            // The default is the opposite of the current value, so no second argument, or an
            // unrecognized one, toggles the flag, while "true" or "false" in any case overrides
            // it; for example, current false with "allySafe" alone gives true, and "allySafe
            // false" gives false.
            boolean allySafe = !(player.getAllySafe());

            if (args.length >= 2) {
                if (args[1].equalsIgnoreCase("false")) {
                    allySafe = false;
                } else if (args[1].equalsIgnoreCase("true")) {
                    allySafe = true;
                } else {
                    sender.sendMessage("Parameter " + args[1] + " not recongized. AllySafe toggled.");
                    sender.sendMessage("Next time please type either \"true\" or \"false\".");
                }
            }
            player.setAllySafe(allySafe);
            sender.sendMessage("AllySafe is set to: " + allySafe);
        } else {
            sender.sendMessage("You don't have permission for that!");
        }
        // Returns true on both the permission and no-permission paths.
        return true;
    }

    private boolean friendMode(Player sender, String[] args) {
        if (sender.hasPermission("smartgolems.friendmode")) {
            net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer player = net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer.get(sender);
            // Same rule as allySafe: the flag toggles unless a second argument of "true" or
            // "false" sets it outright.
            boolean friendMode = !(player.getFriendMode());

            if (args.length >= 2) {
                if (args[1].equalsIgnoreCase("true")) {
                    friendMode = true;
                } else if (args[1].equalsIgnoreCase("false")) {
                    friendMode = false;
                } else {
                    sender.sendMessage("Parameter " + args[1] + " not recongized. Toggling friend mode.");
                    sender.sendMessage("Next time please use\"true\" or \"false\".");
                }
            }
            player.setFriendMode(friendMode);
            sender.sendMessage("Friend Mode is set to " + friendMode);
        } else {
            sender.sendMessage("You don't have permission to do that!");
        }
        return true;
    }
}
