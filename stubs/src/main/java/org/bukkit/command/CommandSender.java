// Stand-in for Bukkit's org.bukkit.command.CommandSender: the console or a player.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
