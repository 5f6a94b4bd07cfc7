// Stand-in for the Bukkit API: chat colours and their chat codes.
package org.bukkit;

public enum ChatColor {
    RED, GREEN, YELLOW, AQUA;

    @Override
    public String toString() {
        return "\u00a7" + "caeb".charAt(ordinal());
    }
}
