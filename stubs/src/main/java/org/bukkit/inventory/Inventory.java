// Stand-in for the Bukkit API: fixed slots of items.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    void setContents(ItemStack[] items);

    void clear();
}
