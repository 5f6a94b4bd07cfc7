// Stand-in for the Bukkit API: the inventory a player has open.
package org.bukkit.inventory;

public interface InventoryView {
    Inventory getTopInventory();
}
