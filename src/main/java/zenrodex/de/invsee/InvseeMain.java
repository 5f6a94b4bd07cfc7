/*
 * Enables the plugin by logging a message and binding six chat commands to executors of one class,
 * which picks the action by command name; disabling only logs.
 */
package zenrodex.de.invsee;

import zenrodex.de.invsee.commands.InvseeCommand;

import org.bukkit.plugin.java.JavaPlugin;

public final class InvseeMain extends JavaPlugin {

    @Override
    public void onEnable() {
        // Lade das Plugin und registriere die Befehle
        getLogger().info("Invsee-Plugin wurde aktiviert.");
        // Each command gets its own new executor; the class holds no fields, so one shared
        // instance would behave the same.
        getCommand("invsee").setExecutor(new InvseeCommand());
        getCommand("ec").setExecutor(new InvseeCommand());
        getCommand("invhelp").setExecutor(new InvseeCommand());
        getCommand("armor").setExecutor(new InvseeCommand());
        getCommand("invclear").setExecutor(new InvseeCommand());
        getCommand("ecclear").setExecutor(new InvseeCommand());
    }
    @Override
    public void onDisable() {
        // Deaktiviere das Plugin
        getLogger().info("Invsee-Plugin wurde deaktiviert.");
    }
}
