// Stand-in for Bukkit's org.bukkit.scheduler.BukkitRunnable: a task handed to the server's scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTask(Plugin plugin) {
        Bukkit.getServer().getScheduler().runTask(plugin, this);
    }

    public void runTaskAsynchronously(Plugin plugin) {
        Bukkit.getServer().getScheduler().runTaskAsynchronously(plugin, this);
    }
}
