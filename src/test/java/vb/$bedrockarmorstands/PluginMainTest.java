/*
 * Drives the plugin through the stub Server, which loads the class named in plugin.yml, calls
 * onEnable, and then feeds it console lines. Each test gets a fresh Server rooted in a JUnit
 * temporary folder, with all console output captured in one byte buffer. run() clears that buffer,
 * handles one line and returns only what that line printed. The tests check the armor-stand
 * toggle, version notes, input the plugin ignores, tab completion, and PluginMain's static file,
 * list and equality helpers.
 */
package vb.$bedrockarmorstands;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginMainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * One buffer shared by every run call, so run must clear it before each line.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // The plugin's data folder becomes the temporary root plus the name from plugin.yml, so
        // every test starts with an empty folder.
        server = new Server(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
    }

    private String run(String line) throws Exception {
        // Without the reset, a second place call would return both the first and second "placed"
        // lines.
        bytes.reset();
        server.handle(line);
        return bytes.toString("UTF-8");
    }

    @Test
    public void disableAndEnableTurnArmsOffAndOn() throws Exception {
        assertEquals("placed ARMOR_STAND, arms: true\n", run("place ARMOR_STAND"));
        assertEquals("§c[§eBA§c] §fSet Global Plugin Functionality to §cFalse\n", run("ba disable"));
        assertEquals("placed ARMOR_STAND, arms: false\n", run("place ARMOR_STAND"));
        assertEquals("§c[§eBA§c] §fSet Global Plugin Functionality to §aTrue\n", run("ba enable"));
        assertEquals("placed ARMOR_STAND, arms: true\n", run("place ARMOR_STAND"));
    }

    @Test
    public void versionSendsTheNotes() throws Exception {
        assertEquals("§e§lBedrock armorstands is on version: §r§f1.1.2\n"
                + "§c1. §fChanged Permission: bedrockarms.toggle -> bedrockarms.admin\n"
                + "§c2. §fChanged Permission Messages\n§c3. §fAdded Custom Command Prefix\n", run("ba version"));
    }

    @Test
    public void missingOrOtherCaseSubcommandDoesNothing() throws Exception {
        // A bare "ba" and a capitalised "Disable" both print nothing, and the next placement shows
        // that arms stayed on.
        assertEquals("", run("ba"));
        assertEquals("", run("ba Disable"));
        assertEquals("placed ARMOR_STAND, arms: true\n", run("place ARMOR_STAND"));
    }

    @Test
    public void otherEntitiesAreLeftAlone() throws Exception {
        // The server builds a minecart as a plain Entity, so it prints no arms part.
        assertEquals("placed MINECART\n", run("place MINECART"));
    }

    @Test
    public void tabCompletesOnlyTheBareCommand() throws Exception {
        // The trailing space matters: "/ba " lists all three subcommands, while "/ba e" gives an
        // empty list, not just enable.
        assertEquals("[enable, disable, version]\n", run("tab /ba "));
        assertEquals("[]\n", run("tab /ba e"));
    }

    @Test
    public void createResourceFileNeverOverwrites() throws Exception {
        Path copy = PluginMain.getInstance().getDataFolder().toPath().resolve("plugin.yml");
        PluginMain.createResourceFile("plugin.yml");
        assertTrue(Files.readString(copy).contains("vb.$bedrockarmorstands.PluginMain"));
        // The second call still leaves "edited" in the file, so an existing copy is never
        // replaced.
        Files.writeString(copy, "edited");
        PluginMain.createResourceFile("plugin.yml");
        assertEquals("edited", Files.readString(copy));
    }

    @Test
    public void createListKeepsListsAndUnpacksTheRest() {
        List list = new ArrayList();
        // A List comes back as the same instance, not a copy.
        assertSame(list, PluginMain.createList(list));
        // An int array is boxed into a list, one element at a time.
        assertEquals(Arrays.asList(1, 2), PluginMain.createList(new int[] { 1, 2 }));
        Iterator iterator = Arrays.asList("a").iterator();
        assertEquals(Arrays.asList("a"), PluginMain.createList(iterator));
        // The iterator is drained into the list, so it has nothing left.
        assertFalse(iterator.hasNext());
        // Any other single object becomes a one-element list, while null throws.
        assertEquals(Arrays.asList("a"), PluginMain.createList("a"));
        assertThrows(NullPointerException.class, () -> PluginMain.createList(null));
    }

    @Test
    public void checkEqualsComparesNumbersByValueAndNeverMatchesNull() {
        // Integer 1 and Long 1 count as equal, but two nulls do not.
        assertTrue(PluginMain.checkEquals(1, 1L));
        assertFalse(PluginMain.checkEquals(null, null));
    }
}
