/*
 * A cancellable Bukkit event carrying two blocks; doBlockUpdate replaces the first block with a
 * material drawn at random from the cumulative table in Main.util, and can also play a fizz sound.
 * The listener calls doBlockUpdate once for each fired event, so setChances must have filled the
 * table before any event fires. Handlers are kept in the single static list that Bukkit reaches
 * through getHandlerList.
 */
package com.Selbevia.BG.Utils;

import com.Selbevia.BG.Main;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CobbleGenerationEvent extends Event implements Cancellable {

    private Block block;
    private Block toBlock;

    /**
     * The parameters come as (toBlock, block), the reverse of the getters' order.
     */
    public CobbleGenerationEvent(Block tb, Block b) {
        block = b;
        toBlock = tb;
    }

    public Block getBlock() {
        return block;
    }

    public Block getToBlock() {
        return toBlock;
    }

    public void doBlockUpdate()
    {
        Random random = new Random();
        Location loc = getBlockCenter(getBlock().getLocation());
        // The roll falls in [-1, 99), and the loop takes the first material whose running total is
        // at least the roll; with totals stone 75 and coal 100, a roll of 80 gives coal.
        double d = random.nextDouble() * 100 - 1;
        for(Material m : Main.util.chanceNums.keySet())
        {
            double chance = Main.util.chanceNums.get(m);
            if(d <= chance) {
                // The block is looked up through toBlock's world at block's location, so the new
                // material lands on block, not on toBlock.
                getToBlock().getWorld().getBlockAt(getBlock().getLocation()).setType(m);
                if(Main.util.playSound) {
                    getToBlock().getWorld().playSound(loc, Sound.FIZZ, 0.1f, 2f);
                }
                break;
            }
        }
    }

    /**
     * Moves X and Z half a block away from zero, and moves Y up only when it is not negative; the
     * passed Location is changed in place and returned.
     */
    public Location getBlockCenter(Location loc) {
        if (loc.getX() >= 0) {
            loc.setX(loc.getX() + 0.5);
        } else {
            loc.setX(loc.getX() - 0.5);
        }
        if (loc.getY() >= 0) {
            loc.setY(loc.getY() + 0.5);
        }
        if (loc.getZ() >= 0) {
            loc.setZ(loc.getZ() + 0.5);
        } else {
            loc.setZ(loc.getZ() - 0.5);
        }
        return loc;
    }



    /**
     * Bukkit finds an event's listeners through the static getHandlerList, so every instance
     * shares this one list.
     */
    private static final HandlerList handlers = new HandlerList();
    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
