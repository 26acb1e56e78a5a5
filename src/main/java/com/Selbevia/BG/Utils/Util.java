/*
 * Reads block weights from the config's blocks section and turns them into percentage and
 * cumulative tables, which the cobble generation event samples. Each key is tried first as a
 * material name and then as a numeric id. Keys that match neither, or that name a non-block, are
 * kept in failedBlocks. The weights are scaled to sum to 100, and chanceNums holds running totals
 * that a single random roll can be compared against.
 */
package com.Selbevia.BG.Utils;

import com.Selbevia.BG.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;

public class Util {

    /**
     * This is static but set by each constructor call, so setChances reads the config of the last
     * Util built.
     */
    private static Main plugin;

    public ConsoleCommandSender console;

    public HashMap<Material, Double> configChances = new HashMap<>();
    public HashMap<Material, Double> chances = new HashMap<>();
    /**
     * Holds running totals of the scaled chances, ending near 100; CobbleGenerationEvent compares
     * its roll against these values.
     */
    public HashMap<Material, Double> chanceNums = new HashMap<>();

    public Util(Main pl) {
        plugin = pl;
    }

    /**
     * Holds the sum of the raw weights and is added to on each setChances call.
     */
    double allChances = 0;

    public boolean playSound;

    public ArrayList<String> failedBlocks = new ArrayList<>();

    public boolean verticalGeneration;

    public boolean compactGeneration;

    public boolean setChances() {
        for(String s : plugin.getConfig().getConfigurationSection("blocks").getKeys(false))
        {
            boolean worked = true;
            try {
                // getMaterial returns null for an unknown name, so isBlock then throws and the
                // catch sends the key on to the numeric-id attempt.
                Material m = Material.getMaterial(s.toUpperCase());
                if(!m.isBlock())
                {
                    throw new Exception();
                }
                configChances.put(m, plugin.getConfig().getDouble("blocks." + s));
            } catch (Exception e) {
                worked = false;
            }
            if (!worked) {
                try {
                    // A key that is not an integer makes valueOf throw, and either failure records
                    // the raw key.
                    Material m = Material.getMaterial(Integer.valueOf(s));
                    if(!m.isBlock())
                    {
                        throw new Exception();
                    }
                    configChances.put(m, plugin.getConfig().getDouble("blocks." + s));
                } catch (Exception e) {
                    failedBlocks.add(s);
                }
            }
        }

        for(Material m : configChances.keySet())
        {
            allChances += configChances.get(m);
        }

        // With weights stone 30 and coal 10, the total is 40 and the multiplier 2.5, giving
        // chances of 75 and 25 and running totals of 75 and then 100, in iteration order.
        double multiplier = 100 / allChances;
        double num = 0;

        for(Material m : configChances.keySet())
        {
            double d = configChances.get(m) * multiplier;
            chances.put(m, d);
            num += d;
            chanceNums.put(m, num);
        }

        // Returns true only when every key parsed, though the valid keys are loaded either way.
        if(failedBlocks.isEmpty())
        {
            return true;
        }
        return false;
    }
}
