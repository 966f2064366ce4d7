// Stand-in for Bukkit's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

    /** plugins/<name> */
    File getDataFolder();

    Logger getLogger();

    boolean isEnabled();
}
