/*
 * Bukkit plugin that, while a shared on/off flag is true, turns on arms for each armor stand
 * placed in the world. The /ba command flips that flag with "enable" or "disable" and prints
 * release notes with "version", and tab completion offers those three words. onEnable must run
 * first: it stores the static instance that getInstance and createResourceFile rely on, registers
 * the event handlers and sets the flag. Comparisons go through checkEquals, which treats nulls as
 * unequal.
 */
package vb.$bedrockarmorstands;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin implements Listener {
    /**
     * Set in onEnable; getInstance returns null before that.
     */
    private static PluginMain instance;
    

    /**
     * Holds a Boolean but is typed Object. It starts null, so placements are ignored until
     * onEnable sets it.
     */
    public static Object globalEnabled;

    @Override
    public void onEnable() {
        PluginMain.instance = this;

        getServer().getPluginManager().registerEvents(this, this);
        // Each enable resets the flag to true, so an earlier /ba disable is lost.
        PluginMain.globalEnabled = true;
    }
    @Override
    public void onDisable() {
        
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("")) {
            return true;
        } else if (command.getName().equalsIgnoreCase("ba")) {
            try {
                // With no arguments nothing is sent and the command still returns true.
                if (args.length > 0) {
                    // checkEquals uses String.equals here, so "Enable" matches none of the three
                    // checks.
                    if (checkEquals(args[0], "enable")) {
                        PluginMain.globalEnabled = true;
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &fSet Global Plugin Functionality to &aTrue"));
                    }
                    if (checkEquals(args[0], "disable")) {
                        PluginMain.globalEnabled = false;
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &fSet Global Plugin Functionality to &cFalse"));
                    }
                    if (checkEquals(args[0], "version")) {
                        sender.sendMessage(new String[] { ChatColor.translateAlternateColorCodes('&', "&e&lBedrock armorstands is on version: &r&f1.1.2"), ChatColor.translateAlternateColorCodes('&', "&c1. &fChanged Permission: bedrockarms.toggle -> bedrockarms.admin"), ChatColor.translateAlternateColorCodes('&', "&c2. &fChanged Permission Messages"), ChatColor.translateAlternateColorCodes('&', "&c3. &fAdded Custom Command Prefix") });
                    }
                }
            } catch(Exception e) {
                // The error is only printed, and true is still returned, so Bukkit sends no usage
                // message.
                e.printStackTrace();
            }
            return true;
        }
        return true;
    }
    public static void procedure(final String name, List args) throws Exception {

    }
    public static Object function(final String name, List args) throws Exception {

        return null;
    }

    /**
     * A List comes back as the same object. Arrays, collections and iterators are copied into a
     * new ArrayList, and any other value becomes a one-item list. A null argument throws at
     * getClass.
     */
    public static List createList(Object object) {
        if(object instanceof List) {
            return (List) object;
        } else {
            List list = new ArrayList();
            // Reflection reads primitive arrays too, so int[]{1, 2} becomes [1, 2] as Integers.
            if(object.getClass().isArray()) {
                int length = Array.getLength(object);

                for (int i = 0; i < length; i++)
                    list.add(Array.get(object, i));
            } else if(object instanceof Collection) {
                list.addAll((Collection)object);
            } else if(object instanceof Iterator) {
                ((Iterator)object).forEachRemaining(list::add);
            } else
                list.add(object);

            return list;
        }
    }
    /**
     * Copies a resource bundled with the plugin into its data folder only when no file of that
     * name exists, so user edits are never overwritten.
     */
    public static void createResourceFile(String name) {
        Path dataPath = getInstance().getDataFolder().toPath();
        Path targetFile = dataPath.resolve(name);
        if (Files.notExists(targetFile)) {
            // The leading slash resolves the name from the root of the classpath rather than this
            // class's package.
            try (InputStream sourceStream  = PluginMain.class.getResourceAsStream("/" + name)){
                Files.createDirectories(targetFile.getParent());
                Files.copy(sourceStream, targetFile);
            } catch (IOException x) {
                x.printStackTrace();
            }
        }
    }
    /*

        Events
    
    */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityPlace(EntityPlaceEvent event) throws Exception {
        // A null flag makes checkEquals return false, so only Boolean true enables the arms.
        if (checkEquals(PluginMain.globalEnabled, true) && checkEquals(event.getEntityType(), EntityType.ARMOR_STAND)) {
            ((ArmorStand)event.getEntity()).setArms(true);
        }
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) throws Exception {
        

    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onTabComplete(TabCompleteEvent event) throws Exception {
        // Only an exact "/ba " buffer gets completions; "/ba e" or "/BA " gets none from here.
        if (checkEquals(event.getBuffer(), "/ba ")) {
            event.setCompletions(new ArrayList(Arrays.asList("enable", "disable", "version")));
        }
    }
    

    public static PluginMain getInstance() {
        return instance;
    }
    /*

        Checks
    
    */
    // Numbers are compared by value regardless of their boxed type
    public static boolean checkEquals(Object obj1, Object obj2) {
        // Both arguments null also gives false.
        if (obj1 == null || obj2 == null) return false;

        // Integer 1 and Double 1.0 both become 1.0 and compare equal, where Integer.equals(Double)
        // would be false.
        if (obj1 instanceof Number && obj2 instanceof Number)
            return ((Number) obj1).doubleValue() == ((Number) obj2).doubleValue();
        else
            return obj1.equals(obj2);
    }
}
