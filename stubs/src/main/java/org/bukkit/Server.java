// Stands in for a Bukkit server: loads the plugin that plugin.yml names and passes it console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityPlaceEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder, PrintStream out) throws Exception {
        // Reads plugin.yml from the classpath, whereas Bukkit reads it from the plugin's jar.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        this.out = out;
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" ");
        if (line.startsWith("place ")) {
            EntityType type = EntityType.valueOf(words[1]);
            Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand() : new Entity(type);
            pluginManager.callEvent(new EntityPlaceEvent(entity));
            out.println("placed " + type + (entity instanceof ArmorStand ? ", arms: " + ((ArmorStand) entity).hasArms() : ""));
        } else if (line.startsWith("tab ")) {
            TabCompleteEvent event = new TabCompleteEvent(line.substring(4));
            pluginManager.callEvent(event);
            out.println(event.getCompletions());
        } else if (commands.containsKey(words[0])) {
            // The boolean from onCommand is dropped, whereas Bukkit sends the plugin.yml usage
            // text when it returns false.
            plugin.onCommand(out::println, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            out.println("Unknown command: " + words[0]);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            try {
                server.handle(in.nextLine());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }
}
