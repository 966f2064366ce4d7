// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: main-thread tasks wait for the next tick,
// asynchronous ones get a thread of their own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Queue<Runnable> mainThread = new ConcurrentLinkedQueue<>();
    private final List<Thread> asynchronous = new ArrayList<>();

    public void runTask(Plugin plugin, Runnable task) {
        mainThread.add(task);
    }

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        asynchronous.add(thread);
        thread.start();
    }

    /** Called by the server each tick: asynchronous tasks already started finish, then main-thread tasks run. */
    public void tick() throws InterruptedException {
        for (Thread thread : asynchronous) {
            thread.join();
        }
        asynchronous.clear();
        for (Runnable task = mainThread.poll(); task != null; task = mainThread.poll()) {
            task.run();
        }
    }
}
