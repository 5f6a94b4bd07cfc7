// Stand-in for the Bukkit API: a player's inventory with its armor slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
}
