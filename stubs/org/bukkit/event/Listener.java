// Stand-in for the 1.8.8 server API: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
