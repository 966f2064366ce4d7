// Stand-in for Bukkit's org.bukkit.Server; the stand-in server is CraftServer.
package org.bukkit;

import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    /** The online player of that name, whatever its case, or null. */
    Player getPlayer(String name);

    Player getPlayer(UUID id);

    Logger getLogger();
}
