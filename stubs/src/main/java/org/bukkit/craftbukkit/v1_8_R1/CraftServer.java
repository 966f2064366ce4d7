// Stand-in for the Minecraft server that hosts the plug-in (CraftBukkit v1_8_R1 CraftServer): it loads
// plug-ins from their plugin.yml (after the Towny and Factions stand-ins when their data files exist),
// holds one world, "world", and its players, and is driven from its
// console, one line at a time (see the README):
//   join <name> <x> <y> <z>, quit <name>, op <name>, as <name> <command> [args...], <command> [args...],
//   setblock <x> <y> <z> <material>, place <name> <x> <y> <z> <material>,
//   summon <IronGolem|Snowman> <x> <y> <z> [built], tick [n], mobs, stop
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import com.massivecraft.factions.Factions;
import com.palmergames.bukkit.towny.Towny;
import com.sun.net.httpserver.HttpServer;

import net.minecraft.server.v1_8_R1.Entity;
import net.minecraft.server.v1_8_R1.EntityCreature;
import net.minecraft.server.v1_8_R1.EntityHuman;
import net.minecraft.server.v1_8_R1.EntityIronGolem;
import net.minecraft.server.v1_8_R1.EntitySnowman;
import net.minecraft.server.v1_8_R1.EntityTypes;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import profiles.ProfileService;

public class CraftServer implements Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CraftWorld world = new CraftWorld();
    private final Set<String> ops = new HashSet<>();
    private HttpServer profiles;

    /**
     * A server in that folder, printing what players and the console are told to out. With an
     * accounts.txt there, it starts the profile lookup stand-in and points the plug-in's
     * smartgolems.profileUrl at it.
     */
    public CraftServer(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        File accounts = new File(folder, "accounts.txt");
        if (accounts.exists()) {
            profiles = ProfileService.start(accounts);
            System.setProperty("smartgolems.profileUrl", "http://127.0.0.1:" + profiles.getAddress().getPort() + "/");
        }
        if (new File(folder, "plugins/Towny/towny.yml").exists()) {
            enable(new Towny(), Collections.<String, Object>singletonMap("name", "Towny"));
        }
        if (new File(folder, "plugins/Factions/factions.yml").exists()) {
            enable(new Factions(), Collections.<String, Object>singletonMap("name", "Factions"));
        }
    }

    /** Loads and enables the plug-in whose plugin.yml that class loader holds. */
    @SuppressWarnings("unchecked")
    public void loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResource("plugin.yml").openStream()) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        enable((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance(), description);
    }

    private void enable(JavaPlugin plugin, Map<String, Object> description) {
        plugin.init(this, description, new File(folder, "plugins"));
        pluginManager.enablePlugin(plugin);
    }

    /** Runs one console line. */
    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join":
                EntityHuman human = new EntityHuman(world.getHandle(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8)), words[1]);
                human.setLocation(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                world.getHandle().entities.add(human);
                world.getPlayers().add(new CraftPlayer(this, human));
                break;
            case "quit":
                CraftPlayer player = (CraftPlayer) getPlayer(words[1]);
                world.getHandle().entities.remove(player.getHandle());
                world.getPlayers().remove(player);
                break;
            case "op":
                ops.add(words[1].toLowerCase());
                break;
            case "as":
                dispatch(getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
                break;
            case "setblock":
                block(words, 1).setType(Material.valueOf(words[4]));
                break;
            case "place":
                Block placed = block(words, 2);
                placed.setType(Material.valueOf(words[5]));
                pluginManager.callEvent(new BlockPlaceEvent(placed));
                break;
            case "summon":
                EntityCreature mob;
                if (words[1].equals("IronGolem")) {
                    EntityIronGolem golem = new EntityIronGolem(world.getHandle());
                    golem.setPlayerCreated(words.length > 5 && words[5].equals("built"));
                    mob = golem;
                } else if (words[1].equals("Snowman")) {
                    mob = new EntitySnowman(world.getHandle());
                } else {
                    throw new IllegalArgumentException("No mob " + words[1]);
                }
                mob.setLocation(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                print(world.getHandle().addEntity(mob) ? "Spawned" : "Cancelled");
                break;
            case "tick":
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                }
                break;
            case "mobs":
                for (Entity entity : world.getHandle().entities) {
                    if (entity instanceof EntityCreature) {
                        Entity target = ((EntityCreature) entity).getGoalTarget();
                        print(entity.getClass().getSimpleName() + " " + EntityTypes.b(entity) + " " + (int) Math.floor(entity.locX) + " "
                                + (int) Math.floor(entity.locY) + " " + (int) Math.floor(entity.locZ) + " "
                                + (target instanceof EntityHuman ? ((EntityHuman) target).getName() : "none"));
                    }
                }
                break;
            default:
                dispatch(this::print, words);
        }
    }

    /** The block at the three coordinates from words[from]. */
    private Block block(String[] words, int from) {
        return world.getBlockAt(new Location(world, Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2])));
    }

    /** Runs a plug-in's command: words[0] is its name, the rest its arguments. */
    private void dispatch(CommandSender sender, String[] words) {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    /** One tick: scheduled tasks run, then each mob's target goals. */
    private void tick() throws InterruptedException {
        scheduler.tick();
        for (Entity entity : world.getHandle().entities) {
            if (entity instanceof EntityCreature) {
                ((EntityCreature) entity).tick();
            }
        }
    }

    /** Disables the plug-ins. */
    public void stop() {
        pluginManager.disablePlugins();
        if (profiles != null) {
            profiles.stop(0);
        }
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public void print(String message) {
        out.println(message);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Player getPlayer(String name) {
        // Matches whole names only; CraftBukkit's getPlayer also accepts a name prefix and picks
        // the closest match.
        for (Player player : world.getPlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        for (Player player : world.getPlayers()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    /** Starts a server in the working folder with the plug-ins in plugins/*.jar, its console on standard input. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.trim().isEmpty()) {
                    server.run(line);
                }
            } catch (Exception e) {
                server.print("Error: " + e);
            }
        }
        server.stop();
    }
}
