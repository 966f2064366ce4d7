// Stand-in for the Factions plug-in: enabled by the stand-in server when plugins/Factions/factions.yml
// exists, it loads that file's factions into FactionColl.
package com.massivecraft.factions;

import java.io.File;

import com.massivecraft.factions.entity.FactionColl;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Factions extends JavaPlugin {

    /** The name of the faction of players in no faction. */
    public static final String NAME_NONE_DEFAULT = "Wilderness";

    @Override
    public void onEnable() {
        FactionColl.load(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "factions.yml")));
    }
}
