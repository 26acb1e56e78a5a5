/*
 * Runs the built jar inside StandInServer from end to end. Each test writes target/BG/config.yml,
 * feeds console commands on standard input and captures standard output. It then checks the
 * printed lines for block changes, sounds and reported config entries.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.junit.Test;

public class BGTest {

    /**
     * Swaps System.in and System.out for the run. It restores only stdout afterwards and deletes
     * the config so the next call starts fresh.
     */
    String start(String yml, String input) throws Exception {
        File config = new File("target/BG/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), yml.getBytes());
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        StandInServer.main(new String[] {"target/BG.jar"});
        System.setOut(stdout);
        config.delete();
        return out.toString();
    }

    @Test
    public void startReportsEntriesThatAreNotBlocks() throws Exception {
        // Four keys are given, and only the last two are expected in the failure report.
        String out = start("blocks:\n  stone: 1\n  14: 1\n  DIAMOND: 1\n  nothing: 1\n", "");
        assertTrue(out, out.contains("[DIAMOND, nothing]"));
    }

    @Test
    public void lavaFlowingBesideWaterFormsAConfiguredBlock() throws Exception {
        for (boolean sound : new boolean[] {true, false}) {
            // SOUTH from 0 64 0 reaches 0 64 1 next to the water at 0 64 2, so it turns gold.
            // NORTH reaches 0 64 -1, which has no water beside it.
            String out = start("playSound: " + sound + "\nblocks:\n  gold_block: 1\n",
                    "setblock 0 64 0 LAVA\nsetblock 0 64 2 WATER\nflow 0 64 0 SOUTH\nflow 0 64 0 NORTH\nflow 0 64 2 EAST\n");
            assertTrue(out, out.contains("block 0 64 1 is GOLD_BLOCK"));
            // The FIZZ sound line must appear exactly when playSound is true.
            assertEquals(out, sound, out.contains("sound FIZZ"));
            assertFalse(out, out.contains("64 -1") || out.contains("1 64 2"));
        }
    }
}
