// Stand-in for the 1.8.8 server API: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
	
	String displayName;
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String name) {
		displayName = name;
	}
}
