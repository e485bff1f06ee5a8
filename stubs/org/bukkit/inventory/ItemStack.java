// Stand-in for the 1.8.8 server API: an item, maybe with a display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	final Material type;
	ItemMeta meta;
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	public boolean hasItemMeta() {
		return meta != null;
	}
	
	@Override
	public String toString() {
		return type+(meta == null ? "" : " "+meta.getDisplayName());
	}
}
