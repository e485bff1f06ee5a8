// Stand-in for the 1.8.8 server API: a command from plugin.yml.
package org.bukkit.command;

public class Command {
	
	final String usage;
	
	public Command(String usage) {
		this.usage = usage;
	}
	
	public String getUsage() {
		return usage;
	}
}
