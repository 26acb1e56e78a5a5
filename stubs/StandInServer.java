/*
 * Stand-in for the Minecraft server (stopped at its EULA gate): a console, a world of blocks, liquid flow.
 */
import static java.lang.Integer.parseInt;
import static org.mockito.Mockito.mock;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.mockito.invocation.InvocationOnMock;

public class StandInServer {

    static HashMap<String, Material> types = new HashMap<>();
    static SimplePluginManager manager;
    static World world = mock(World.class, i -> answer(i, 0, 0, 0));

    static {
        Bukkit.setServer(mock(Server.class, i -> answer(i, 0, 0, 0)));
    }

    static Block block(int x, int y, int z) {
        return mock(Block.class, i -> answer(i, x, y, z));
    }

    static Object answer(InvocationOnMock i, int x, int y, int z) {
        String key = x + " " + y + " " + z;
        switch (i.getMethod().getName()) {
        case "getLogger":
            return Logger.getGlobal();
        case "getConsoleSender":
            return mock(ConsoleCommandSender.class, c -> answer(c, 0, 0, 0));
        case "getPluginManager":
            return manager;
        case "sendMessage":
            System.out.println(i.getArguments()[0]);
            break;
        case "playSound":
            // Prints a line instead of playing any sound.
            System.out.println("sound " + i.getArgument(1) + " at " + i.getArgument(0));
            break;
        case "getBlockAt":
            Location l = i.getArgument(0);
            return block(l.getBlockX(), l.getBlockY(), l.getBlockZ());
        case "getType":
            // Any position never set reads as AIR.
            return types.getOrDefault(key, Material.AIR);
        case "setType":
            types.put(key, i.getArgument(0));
            System.out.println("block " + key + " is " + i.getArgument(0));
            break;
        case "getLocation":
            return new Location(world, x, y, z);
        case "getWorld":
            return world;
        case "getRelative":
            BlockFace f = i.getArgument(0);
            return block(x + f.getModX(), y + f.getModY(), z + f.getModZ());
        }
        // Every other method returns null here, where a real server returns working objects.
        return null;
    }

    public static void main(String[] args) throws Exception {
        HandlerList.unregisterAll();
        manager = new SimplePluginManager(Bukkit.getServer(), null);
        manager.registerInterface(JavaPluginLoader.class);
        manager.enablePlugin(manager.loadPlugin(new File(args[0])));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().split(" ");
            Block b = block(parseInt(w[1]), parseInt(w[2]), parseInt(w[3]));
            if (w[0].equals("setblock")) {
                b.setType(Material.valueOf(w[4]));
            } else {
                // Only the event is fired; unlike a real server, no liquid then moves into the
                // target block.
                manager.callEvent(new BlockFromToEvent(b, BlockFace.valueOf(w[4])));
            }
        }
    }
}
