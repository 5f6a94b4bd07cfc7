// Stand-in for a Minecraft server: loads a plugin jar as a server does and runs typed commands.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.stream.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    final List<Online> players = new ArrayList<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;

    public StandInServer(ClassLoader loader, PrintStream out) throws Exception {
        Bukkit.server = this;
        this.out = out;
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand((String) name));
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%n");
        URL[] jar = {new File(args[0]).toURI().toURL()};
        new StandInServer(new URLClassLoader(jar, StandInServer.class.getClassLoader()), System.out)
                .serve(new BufferedReader(new InputStreamReader(System.in)));
    }

    public void serve(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            run(line.trim().split("\\s+"));
        }
        plugin.onDisable();
    }

    private void run(String[] words) {
        if (words[0].equals("join")) {
            players.add(new Online(words[1], words.length > 2 && words[2].equals("op")));
        } else if (words[0].equals("give")) {
            Online player = (Online) Bukkit.getPlayerExact(words[1]);
            Slots inventory = words[2].equals("ec") ? player.enderChest : player.inventory;
            List<ItemStack> slots = Arrays.asList(words[2].equals("armor") ? inventory.armor : inventory.items);
            slots.set(slots.indexOf(null), new ItemStack(words[3], words.length > 4 ? Integer.parseInt(words[4]) : 1));
        } else if (words.length > 1) {
            String label = words[1].substring(1);
            // An unknown command label makes get return null and throws here, where a server
            // answers with an unknown-command message.
            commands.get(label.toLowerCase()).execute(words[0].equals("console")
                    ? message -> out.println("console: " + message) : Bukkit.getPlayerExact(words[0]),
                    label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    static class Slots implements PlayerInventory {
        private final String title;
        final ItemStack[] items;
        final ItemStack[] armor = new ItemStack[4];

        Slots(String title, int size) {
            this.title = title;
            items = new ItemStack[size];
        }

        public int getSize() {
            return items.length;
        }

        public void setContents(ItemStack[] contents) {
            clear();
            System.arraycopy(contents, 0, items, 0, contents.length);
        }

        public ItemStack[] getArmorContents() {
            return armor.clone();
        }

        public void clear() {
            Arrays.fill(items, null);
            Arrays.fill(armor, null);
        }

        public String toString() {
            return title + ": " + Stream.of(items, armor).flatMap(Stream::of).filter(Objects::nonNull)
                    .map(String::valueOf).collect(Collectors.joining(", "));
        }
    }

    class Online implements Player {
        private final String name;
        private final boolean op;
        private final Slots inventory;
        private final Slots enderChest;
        private InventoryView view;

        Online(String name, boolean op) {
            this.name = name;
            this.op = op;
            inventory = new Slots(name + "'s Inventory", 36);
            enderChest = new Slots(name + "'s Ender Chest", 27);
        }

        public String getName() {
            return name;
        }

        public boolean isOp() {
            return op;
        }

        public PlayerInventory getInventory() {
            return inventory;
        }

        public Inventory getEnderChest() {
            return enderChest;
        }

        public InventoryView openInventory(Inventory inventory) {
            out.println(name + " opens " + inventory);
            return view = () -> inventory;
        }

        /**
         * Gives null until openInventory is called, unlike Bukkit, where a player always has a
         * view open, by default their own inventory.
         */
        public InventoryView getOpenInventory() {
            return view;
        }

        public void sendMessage(String message) {
            out.println(name + ": " + message);
        }
    }
}
