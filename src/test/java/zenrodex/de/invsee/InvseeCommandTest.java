/*
 * Each test feeds a script of typed lines to a fresh StandInServer after a fixed setup of three
 * joins and three gives, then checks either the printed output or the inventory Alice has open
 * afterwards. Because the server constructor stores itself in the static Bukkit.server, Bukkit
 * lookups made after run see the players of the most recent run only.
 */
package zenrodex.de.invsee;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

// Runs the plugin on the stand-in server as players do.
class InvseeCommandTest {
    /**
     * JavaPlugin names its logger after getClass().getName(), so this logger receives the plugin's
     * records if InvseeMain is the loaded main class.
     */
    private static final Logger LOG = Logger.getLogger(InvseeMain.class.getName());
    private static final String LOOK = "Alice /invsee Bob\nAlice /ec Bob";
    /**
     * Expected output of LOOK after the setup; the helmet shows on the Inventory line because
     * Slots.toString lists armor slots after item slots.
     */
    private static final String BOB = "Alice opens Bob's Inventory: DIAMOND x3, IRON_HELMET x1\n"
            + "Alice: §aDu siehst nun das Inventar von Bob.\nAlice opens Bob's Ender Chest: GOLD_INGOT x5\n"
            + "Alice: §aDu siehst nun die Endertruhe von Bob.\n";

    // Alice (op), Bob and Carl join; Bob gets items.
    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The constructor runs onEnable, and serve runs onDisable once the script ends.
        new StandInServer(getClass().getClassLoader(), new PrintStream(out, true, UTF_8)).serve(new BufferedReader(
                new StringReader("join Alice op\njoin Bob\njoin Carl\ngive Bob inv DIAMOND 3\ngive Bob armor IRON_HELMET\n"
                        + "give Bob ec GOLD_INGOT 5\n" + lines)));
        return out.toString(UTF_8);
    }

    private static Inventory openedByAlice() {
        return Bukkit.getPlayerExact("Alice").getOpenInventory().getTopInventory();
    }

    @Test
    void logsEnableAndDisable() throws Exception {
        List<String> log = new ArrayList<>();
        // The filter returns add's result, true, so records are still logged while their messages
        // are captured.
        LOG.setFilter(record -> log.add(record.getMessage()));
        run("");
        assertEquals(List.of("Invsee-Plugin wurde aktiviert.", "Invsee-Plugin wurde deaktiviert."), log);
    }

    @Test
    void invseeAndEcOpenTheLiveInventories() throws Exception {
        run("Alice /invsee Bo");
        // assertSame proves the plugin opened Bob's own inventory object, not a copy, and that the
        // prefix "Bo" resolved to Bob.
        assertSame(Bukkit.getPlayer("Bob").getInventory(), openedByAlice());
        assertEquals(BOB, run("Alice /invsee Bo\nAlice /ec Bob"));
        assertSame(Bukkit.getPlayer("Bob").getEnderChest(), openedByAlice());
    }

    @Test
    void armorOpensANewInventoryWithTheArmorPieces() throws Exception {
        assertEquals("Alice opens Bob's Rüstung: IRON_HELMET x1\nAlice: §aDu siehst nun die Rüstung von Bob.\n",
                run("Alice /armor Bob"));
        assertEquals(9, openedByAlice().getSize());
    }

    @Test
    void invclearAndEcclearEmptyThem() throws Exception {
        // The regex strips item lists, so "Alice opens Bob's Inventory: DIAMOND x3, IRON_HELMET
        // x1" becomes "Alice opens Bob's Inventory: ", while "Alice: §a..." is kept because § is
        // not in A-Z.
        assertEquals("Alice: §aDas Inventar von Bob wurde erfolgreich gelöscht.\n"
                + "Alice: §aDie Endertruhe von Bob wurde erfolgreich gelöscht.\n" + BOB.replaceAll(": [A-Z].*", ": "), // no items
                run("Alice /invclear Bob\nAlice /ecclear Bob\n" + LOOK));
    }

    @Test
    void invhelpSendsALineForEachCommand() throws Exception {
        // split yields one piece more than there are matches, since the last piece holds command
        // text, so 7 pieces means 6 lines with the yellow "/" prefix.
        assertEquals(7, run("Alice /invhelp").split("Alice: §e/").length);
    }

    @Test
    void refusalsWrongArgumentsAndUnknownNamesChangeNothing() throws Exception {
        // Two refused senders, five wrong argument counts and five unknown names ("Bo" fails for
        // the clear commands), then LOOK shows Bob's items intact.
        String out = run("console /invclear Bob\nCarl /ecclear Bob\nAlice /invsee\nAlice /ec Bob Carl\nAlice /armor\n"
                + "Alice /invclear\nAlice /ecclear Bob Carl\nAlice /invsee Zed\nAlice /ec Zed\nAlice /armor Zed\n"
                + "Alice /invclear Bo\nAlice /ecclear Bo\n" + LOOK);
        // matches needs the whole output to fit, and the output is passed as the failure message.
        assertTrue(out.matches("console: §c.* nur von Spielern .*\nCarl: §c.* keine Berechtigungen!\n"
                + "(Alice: §c(Benutze|Verwendung): /[a-z]+ \\[Spieler]\n){5}(Alice: §cSpieler .*nicht gefunden.*\n){5}"
                + BOB), out);
    }
}
