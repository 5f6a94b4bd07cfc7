// Stand-in for the Bukkit API: finds players and commands on the stand-in server.
package org.bukkit;

import java.util.Comparator;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public final class Bukkit {
    static StandInServer server;

    // The shortest name starting with the text, ignoring case: an exact name first.
    public static Player getPlayer(String name) {
        return server.players.stream().filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase()))
                .min(Comparator.comparingInt(p -> p.getName().length())).orElse(null);
    }

    public static Player getPlayerExact(String name) {
        Player player = getPlayer(name);
        return player != null && player.getName().equalsIgnoreCase(name) ? player : null;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInServer.Slots(title, size);
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.commands.get(name);
    }
}
