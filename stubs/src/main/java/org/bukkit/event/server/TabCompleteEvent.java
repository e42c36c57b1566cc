// Stands in for Bukkit's TabCompleteEvent.
package org.bukkit.event.server;

import java.util.ArrayList;
import java.util.List;

public class TabCompleteEvent {
    private final String buffer;
    /**
     * Starts empty, whereas Bukkit's event arrives already holding the server's completions.
     */
    private List<String> completions = new ArrayList<>();

    public TabCompleteEvent(String buffer) {
        this.buffer = buffer;
    }

    public String getBuffer() {
        return buffer;
    }

    public List<String> getCompletions() {
        return completions;
    }

    public void setCompletions(List<String> completions) {
        this.completions = completions;
    }
}
