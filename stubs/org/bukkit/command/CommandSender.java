// Stand-in for the 1.8.8 server API: who types commands; op has every permission, others none.
package org.bukkit.command;

public class CommandSender {
	
	final String name;
	final boolean op;
	
	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void sendMessage(String message) {
		System.out.println(name+" chat: "+message);
	}
}
