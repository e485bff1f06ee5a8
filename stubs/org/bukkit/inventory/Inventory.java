// Stand-in for the 1.8.8 server API: numbered slots of items.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	
	final ItemStack[] items;
	final String title;
	
	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}
	
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	
	/** Puts each item into the first empty slot. */
	public void addItem(ItemStack... add) {
		// Never stacks; an item with no empty slot is dropped without a trace.
		for(ItemStack item : add){
			for(int i = 0; i < items.length; i++){
				if(items[i] == null){
					items[i] = item;
					System.out.println(title+" gets "+item+" in slot "+i);
					break;
				}
			}
		}
	}
	
	@Override
	public String toString() {
		return title+" "+Arrays.toString(items);
	}
}
