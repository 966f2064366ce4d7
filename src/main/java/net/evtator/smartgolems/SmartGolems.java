/*
 * Plugin entry point. onEnable registers the custom entities, records whether Factions and Towny
 * are installed and enabled, and registers the listener and the smartgolems command executor.
 * GolemPlayer.isPlayerTarget reads the two static flags. onDisable saves player data and
 * unregisters the custom entities.
 */
package net.evtator.smartgolems;

import net.evtator.smartgolems.entity.SmartIronGolem;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class for basic operations.
 */
public class SmartGolems extends JavaPlugin {

    // Is Factions plugin supported?
    private static boolean factionsEnabled = false;
    // Is Towny plugin supported?
    private static boolean townyEnabled = false;

    @Override
    public void onEnable() {
        CustomEntityEnum.registerEntities();

        // Check whether the Factions and Towny plugins are available.
        PluginManager manager = Bukkit.getServer().getPluginManager();

        // Support switches on only when the plugin is both installed and enabled; the flags are
        // only ever set to true here.
        if (manager.getPlugin("Factions") != null) {
            if (manager.getPlugin("Factions").isEnabled()) {
                factionsEnabled = true;
            }
        }
        if (manager.getPlugin("Towny") != null) {
            if (manager.getPlugin("Towny").isEnabled()) {
                townyEnabled = true;
            }
        }

        getServer().getPluginManager().registerEvents(new SmartGolemListener(), this);
        this.getCommand("smartgolems").setExecutor(new GolemCommandExceutor(this));

        getLogger().info("Sucessfully enabled SmartGolems.");
    }

    @Override
    public void onDisable() {
        // Player data is saved before the custom entities are unregistered.
        net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer.saveAll();
        CustomEntityEnum.unregisterEntities();
        getLogger().info("Secessfully disabled SmartGolems.");
    }

    public static boolean getFactionsEnabled() {
        return factionsEnabled;
    }

    public static boolean getTownyEnabled() {
        return townyEnabled;
    }

    /**
     * Builds a SmartIronGolem in the owner's world, places it at loc with its yaw and pitch, and
     * spawns it.
     */
    public static void spawnGolem(Player owner, Location loc) {
        SmartIronGolem golem = new SmartIronGolem(owner.getWorld(), owner.getUniqueId());
        golem.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        golem.spawn();
    }
}
