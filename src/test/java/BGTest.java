import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class BGTest {

    File config = new File("target/BG/config.yml");

    String start(String yml, String input) throws Exception {
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), yml.getBytes());
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        try {
            StandInServer.main(new String[] {"target/BG.jar"});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    @After
    public void removeConfig() {
        config.delete();
    }

    @Test
    public void startReportsEntriesThatAreNotBlocks() throws Exception {
        String out = start("blocks:\n  stone: 1\n  14: 1\n  DIAMOND: 1\n  nothing: 1\n", "");
        assertTrue(out, out.contains("[DIAMOND, nothing]"));
    }
}
