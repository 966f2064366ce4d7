// Stand-in for the Towny plug-in: enabled by the stand-in server when plugins/Towny/towny.yml exists,
// it loads that file's nations and towns into TownyUniverse.
package com.palmergames.bukkit.towny;

import java.io.File;

import com.palmergames.bukkit.towny.object.TownyUniverse;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Towny extends JavaPlugin {

    @Override
    public void onEnable() {
        TownyUniverse.load(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "towny.yml")));
    }
}
