/*
 * Listens for cobble generation events and has each one apply its own block replacement.
 */
package com.Selbevia.BG.Listeners;

import com.Selbevia.BG.Utils.CobbleGenerationEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class CobbleGenListener implements Listener {

    @EventHandler
    public void onCobbleGenEvent(CobbleGenerationEvent e) {
        e.doBlockUpdate();
    }
}
