package net.evtator.smartgolems.entity.GolemPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import net.evtator.smartgolems.SmartGolems;
import net.minecraft.server.v1_8_R1.EntityHuman;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Golem settings for one player: friend and enemy lists plus two flags. They are cached by UUID
 * and stored as YAML under GolemPlayers/<uuid>.
 */
public class GolemPlayer {

    private final UUID playerUUID;

    private boolean friendMode;
    private boolean allySafe;

    /**
     * The add methods keep each UUID in at most one of these two sets by removing it from the
     * other.
     */
    private HashSet<UUID> friendPlayers;
    private HashSet<UUID> enemyPlayers;

    /**
     * Set when this player's file exists but could not be read, so save leaves that file as it is.
     */
    private boolean unreadable;

    /**
     * Nothing is ever removed from this cache, so saveAll writes every player looked up since
     * startup, but those whose file could not be read.
     */
    private final static HashMap<UUID, GolemPlayer> golemPlayers = new HashMap<>();

    private GolemPlayer(UUID uuid) {
        this.playerUUID = uuid;
        this.friendPlayers = new HashSet<>();
        this.enemyPlayers = new HashSet<>();
        // These defaults apply only to new players. A loaded file with a missing flag gets false
        // from getBoolean.
        this.friendMode = true; // friendMode is true/on by default
        this.allySafe = true; // ally safe is true/on by default
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public boolean getFriendMode() {
        return this.friendMode;
    }

    public void setFriendMode(boolean fm) {
        this.friendMode = fm;
    }
    
    public boolean getAllySafe() {
        return this.allySafe;
    }
    
    public void setAllySafe(boolean ally) {
        this.allySafe = ally;
    }

    /**
     * Returns the live set. Changes made through it skip the rule that keeps a UUID in only one
     * list.
     */
    public HashSet<UUID> getEnemyUUIDs() {
        return enemyPlayers;
    }

    public void clearEnemyUUIDs() {
        enemyPlayers.clear();
    }

    public void addEnemy(Player p) {
        if (friendPlayers.contains(p.getUniqueId())) {
            friendPlayers.remove(p.getUniqueId());
        }
        enemyPlayers.add(p.getUniqueId());
    }

    public void addEnemy(UUID u) {
        if (friendPlayers.contains(u)) {
            friendPlayers.remove(u);
        }
        enemyPlayers.add(u);
    }

    public void removeEnemy(Player p) {
        Bukkit.getLogger().info(p.getUniqueId().toString());
        Bukkit.getLogger().info(enemyPlayers.toString());
        enemyPlayers.remove(p.getUniqueId());
    }

    public void removeEnemy(UUID u) {
        enemyPlayers.remove(u);
    }

    /**
     * Returns the live set. Changes made through it skip the rule that keeps a UUID in only one
     * list.
     */
    public HashSet<UUID> getFriendUUIDs() {
        return this.friendPlayers;
    }

    public void clearFriendUUIDs() {
        friendPlayers.clear();
    }

    public void addFriend(Player p) {
        Bukkit.getLogger().info(p.getUniqueId().toString());
        if (enemyPlayers.contains(p.getUniqueId())) {
            enemyPlayers.remove(p.getUniqueId());
        }
        friendPlayers.add(p.getUniqueId());
    }

    public void addFriend(UUID u) {
        if (enemyPlayers.contains(u)) {
            enemyPlayers.remove(u);
        }
        friendPlayers.add(u);
    }

    public void removeFriend(Player p) {
        friendPlayers.remove(p.getUniqueId());
    }

    public void removeFriend(UUID u) {
        friendPlayers.remove(u);
    }

    public static GolemPlayer get(Player p) {
        if (p != null) {
            return get(p.getUniqueId());
        }
        return null;
    }

    public static GolemPlayer get(EntityHuman p) {
        return get(p.getUniqueID());
    }

    /**
     * Never returns null: it checks the cache, then the file, then creates fresh defaults.
     * Defaults are also used when loading fails, and then never saved. A fresh entry is only
     * written by saveAll.
     */
    public static GolemPlayer get(UUID uuid) {
        // Check if player in cache
        GolemPlayer player = golemPlayers.get(uuid);
        if (player != null) {
            return player;
        }

        player = load(uuid);
        if (player != null) {
            return player;
        }

        // else create new GolemPlayer
        player = new GolemPlayer(uuid);
        golemPlayers.put(uuid, player);
        return player;
    }

    /**
     * A player never targets themself. Friend mode checks friends first and enemies first
     * otherwise. Unlisted players go to Towny, or Factions if Towny is off. With neither, friend
     * mode attacks them and normal mode does not.
     */
    public boolean isPlayerTarget(GolemPlayer gp) { // Whether or not this player is a target
        Bukkit.getLogger().info(gp.getPlayerUUID().toString());
        Bukkit.getLogger().info(enemyPlayers.toString());
        if (gp.getPlayerUUID().equals(playerUUID)) {
            return false;
        }

        if (friendMode) { // If friendMode is on
            if (friendPlayers.contains(gp.getPlayerUUID())) { // if the player is in the friend list, dont attack
                return false;
            } else if (enemyPlayers.contains(gp.getPlayerUUID())) { // else if their are in the enemy list, attack
                return true;
            } else { // They are not in either list and friendMode is on
                if (SmartGolems.getTownyEnabled()) {
                    return TownyHandler.shouldAttack(this, gp);
                } else if (SmartGolems.getFactionsEnabled()) {
                    return FactionsHandler.shouldAttack(this, gp);
                } else {
                    return true;
                }
            }
        } else { // friendMode is off
            if (enemyPlayers.contains(gp.getPlayerUUID())) {
                return true;
            } else if (friendPlayers.contains(gp.getPlayerUUID())) {
                return false;
            } else {
                if (SmartGolems.getTownyEnabled()) {
                    return TownyHandler.shouldAttack(this, gp);
                } else if (SmartGolems.getFactionsEnabled()) {
                    return FactionsHandler.shouldAttack(this, gp);
                } else {
                    return false;
                }
            }
        }
    }

    public static void saveAll() {
        for (GolemPlayer player : golemPlayers.values()) {
            player.save();
        }
    }

    /**
     * Write errors are logged rather than thrown, so saveAll keeps saving the other players.
     */
    private void save() {
        if (unreadable) {
            return;
        }
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("SmartGolems");

        // Start making path to file
        StringBuilder builder = new StringBuilder(plugin.getDataFolder().getAbsolutePath());
        builder.append(File.separator);
        builder.append("GolemPlayers");

        // Create folder
        File dirFile = new File(builder.toString());
        dirFile.mkdirs();

        // Finish making path to file
        builder.append(File.separator);
        // The file has no extension; load builds the same path.
        builder.append(playerUUID.toString());

        // Create file
        File file = new File(builder.toString());
        YamlConfiguration configFile = new YamlConfiguration();

        // Save friend list
        List<String> friendUUIDs = new ArrayList<>();
        for (UUID u : friendPlayers) {
            friendUUIDs.add(u.toString());
        }
        // UUIDs are stored as strings and parsed back with UUID.fromString in load.
        configFile.set("friends", friendUUIDs);

        // Save enemey list
        List<String> enemeyUUIDs = new ArrayList<>();
        for (UUID u : enemyPlayers) {
            enemeyUUIDs.add(u.toString());
        }
        configFile.set("enemies", enemeyUUIDs);

        // Save friendmode
        configFile.set("friendmode", friendMode);
        
        // Save allysafe
        configFile.set("allysafe", allySafe);

        try {
            configFile.save(file);
        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, "Error saving GolemPlayer info", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static GolemPlayer load(UUID uuid) {
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("SmartGolems");
        try {
            // Start making path to file
            StringBuilder builder = new StringBuilder(plugin.getDataFolder().getAbsolutePath());
            builder.append(File.separator);
            builder.append("GolemPlayers");

            // Finish making path to file
            builder.append(File.separator);
            builder.append(uuid.toString());

            File file = new File(builder.toString());

            // Check if the file exists
            if (!file.exists()) {
                // player has not been serialized, return null and create a new GolemPlayer
                return null;
            }

            YamlConfiguration config = new YamlConfiguration();
            config.load(file);

            GolemPlayer player = new GolemPlayer(uuid);
            
            List<String> friendsList = (List<String>) config.get("friends");
            for (String s : friendsList) {
                // Enemies are loaded after friends, so a UUID in both lists ends up only as an
                // enemy.
                player.addFriend(UUID.fromString(s));
            }

            List<String> enemiesList = (List<String>) config.get("enemies");
            for (String s : enemiesList) {
                player.addEnemy(UUID.fromString(s));
            }
            
            player.setFriendMode(config.getBoolean("friendmode")); // get boolean default is false
            
            player.setAllySafe(config.getBoolean("allysafe")); // get boolean, default is false

            // The player is cached only after the whole file has been read.
            golemPlayers.put(uuid, player);
            return player;
        } catch (IOException | InvalidConfigurationException ex) {
            plugin.getLogger().log(Level.SEVERE, "Error loading player config file", ex);
            GolemPlayer player = new GolemPlayer(uuid);
            player.unreadable = true;
            golemPlayers.put(uuid, player);
            return player;
        }

    }
}
