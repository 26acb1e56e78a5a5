/*
 * Enables the plugin by writing the default config if it is absent and building the shared Util.
 * It fills in Util's console and playSound setting, loads the configured chances, reports entries
 * that failed, then registers both listeners.
 */
package com.Selbevia.BG;

import com.Selbevia.BG.Listeners.BlockFromToListener;
import com.Selbevia.BG.Listeners.CobbleGenListener;
import com.Selbevia.BG.Utils.Util;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Static and assigned only in onEnable, so it is null until the plugin is enabled.
     */
    public static Util util;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        util = new Util(this);
        // The console must be set before setChances, because a failure is reported through it on
        // the next lines.
        util.console = getServer().getConsoleSender();
        util.playSound = getConfig().getBoolean("playSound");
        if(!util.setChances())
        {
            util.console.sendMessage("[BG] Not blocks: " + util.failedBlocks);
        }
        getServer().getPluginManager().registerEvents(new CobbleGenListener(), this);
        getServer().getPluginManager().registerEvents(new BlockFromToListener(), this);
    }
}
