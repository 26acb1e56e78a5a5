/*
 * Watches liquid flow and, when lava moves into a block that has water on any of its six faces,
 * fires a CobbleGenerationEvent for that destination block. The scan stops at the first water face
 * found.
 */
package com.Selbevia.BG.Listeners;

import com.Selbevia.BG.Utils.CobbleGenerationEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class BlockFromToListener implements Listener {

    @EventHandler
    public void onBlockFromTo(BlockFromToEvent e) {
        Material type = e.getBlock().getType();
        // Only lava sources count, so water flowing toward lava never fires the event. In the
        // test, "flow 0 64 2 EAST" starts from water and sets nothing at 1 64 2.
        if(type != Material.LAVA && type != Material.STATIONARY_LAVA)
        {
            return;
        }
        // The faces are checked around the destination block, not the source. Lava at 0 64 0
        // flowing SOUTH reaches 0 64 1, whose SOUTH neighbour 0 64 2 is water.
        for(BlockFace f : new BlockFace[] {BlockFace.UP, BlockFace.DOWN, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST})
        {
            Material m = e.getToBlock().getRelative(f).getType();
            if(m == Material.WATER || m == Material.STATIONARY_WATER)
            {
                // The destination block is passed as both constructor arguments.
                Bukkit.getPluginManager().callEvent(new CobbleGenerationEvent(e.getToBlock(), e.getToBlock()));
                // Returning here fires the event once, even when several faces touch water.
                return;
            }
        }
    }
}
