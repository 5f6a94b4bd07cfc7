/*
 * Handles six operator-only chat commands that let a player view or empty another online player's
 * inventory, ender chest or armor, or read a help list. One method first turns away senders that
 * are not players and players that are not operators. It then compares the command name, ignoring
 * case, against each supported name in turn. Every view or clear command expects exactly one
 * argument, the target's name, and replies with a usage line otherwise. Every handled path returns
 * true, so Bukkit adds no usage text of its own for them.
 */
package zenrodex.de.invsee.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class InvseeCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks are refused here because every branch below treats the sender
        // as a Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Dieser Befehl kann nur von Spielern ausgeführt werden!");
            return true;
        }

        Player player = (Player) sender;
        // Only the operator flag is checked, so op status by itself grants all six commands.
        if (!player.isOp()) {
            player.sendMessage(ChatColor.RED + "Du hast für diesen Befehl keine Berechtigungen!");
            return true;
        }

        // Branches match the registered command name rather than the typed label, so aliases still
        // reach the right branch.
        if (command.getName().equalsIgnoreCase("invsee")) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Benutze: /invsee [Spieler]");
                return true;
            }

            // getPlayer matches online players by name prefix, so /invsee Ste may open the
            // inventory of a player whose name starts with those letters.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Spieler konnte nicht gefunden werden!");
                return true;
            }

            // The viewer sees the target's live inventory, so items moved in that window change
            // the target's actual items.
            Inventory targetInv = target.getInventory();
            player.openInventory(targetInv);
            player.sendMessage(ChatColor.GREEN + "Du siehst nun das Inventar von " + target.getName() + ".");
            return true;
        }

        if (command.getName().equalsIgnoreCase("ec")) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Benutze: /ec [Spieler]");
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Spieler konnte nicht gefunden werden!");
                return true;
            }

            Inventory targetEnderChest = target.getEnderChest();
            player.openInventory(targetEnderChest);
            player.sendMessage(ChatColor.GREEN + "Du siehst nun die Endertruhe von " + target.getName() + ".");
            return true;
        }

        if (command.getName().equalsIgnoreCase("armor")) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Verwendung: /armor [Spieler]");
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Spieler nicht gefunden.");
                return true;
            }

            PlayerInventory targetInv = target.getInventory();
            // A new nine-slot inventory with no holder is built for display; getArmorContents
            // yields four pieces, which fill the first slots and leave the other five empty.
            Inventory armorInv = Bukkit.createInventory(null, 9, target.getName() + "'s Rüstung");
            armorInv.setContents(targetInv.getArmorContents());
            player.openInventory(armorInv);
            player.sendMessage(ChatColor.GREEN + "Du siehst nun die Rüstung von " + target.getName() + ".");
            return true;
        }

        if (command.getName().equalsIgnoreCase("invclear")) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Verwendung: /invclear [Spieler]");
                return true;
            }

            // getPlayerExact only matches a full name, so unlike the view commands a partial name
            // never selects the player whose items are then cleared.
            Player target = Bukkit.getPlayerExact(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Spieler konnte nicht gefunden werden!");
                return true;
            }

            // Empties the target's inventory in one call; nothing here asks for confirmation or
            // keeps a copy.
            target.getInventory().clear();
            player.sendMessage(ChatColor.GREEN + "Das Inventar von " + target.getName() + " wurde erfolgreich gelöscht.");
            return true;
        }

        if (command.getName().equalsIgnoreCase("ecclear")) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Verwendung: /ecclear [Spieler]");
                return true;
            }

            Player target = Bukkit.getPlayerExact(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Spieler konnte nicht gefunden werden!");
                return true;
            }

            target.getEnderChest().clear();
            player.sendMessage(ChatColor.GREEN + "Die Endertruhe von " + target.getName() + " wurde erfolgreich gelöscht.");
            return true;
        }


        // Help takes no argument and prints a fixed list; any arguments given are ignored.
        if (command.getName().equalsIgnoreCase("invhelp")) {
            player.sendMessage(ChatColor.RED + "§lInvControl made by Marvolt:");
            player.sendMessage("");
            player.sendMessage(ChatColor.YELLOW + "/invsee [Spieler] " + ChatColor.GREEN + ": Öffnet das Inventar des angegebenen Spielers!");
            player.sendMessage(ChatColor.YELLOW + "/armor [Spieler] " + ChatColor.GREEN + ": Öffnet das Rüstungs-Inventar des angegebenen Spielers!");
            player.sendMessage(ChatColor.YELLOW + "/ec [Spieler] " + ChatColor.GREEN + ": Öffnet die Endertruhe des angegebenen Spielers!");
            player.sendMessage(ChatColor.YELLOW + "/invclear [Spieler] " + ChatColor.GREEN + ": Löscht das Inventar eines Spielers!");
            player.sendMessage(ChatColor.YELLOW + "/ecclear [Spieler] " + ChatColor.GREEN + ": Löscht die Endertruhe eines Spielers!");
            player.sendMessage(ChatColor.YELLOW + "/invhelp " + ChatColor.GREEN + ": Öffnet eine Übersicht mit allen Befehlen, die im " + ChatColor.RED + "§lInvControl-Plugin " + ChatColor.GREEN + "enthalten sind.");
            player.sendMessage("");
            player.sendMessage(ChatColor.AQUA + "§lAchtung: Alle Befehle können nur von Operatoren genutzt werden!");
            return true;
        }


        // Reached only for a command name that no branch handles; returning false makes Bukkit
        // show the usage text from the plugin description.
        return false;
    }
}
