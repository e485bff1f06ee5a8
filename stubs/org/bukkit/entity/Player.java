// Stand-in for the 1.8.8 server API: a player, who prints what they would notice.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	
	final Set<Player> hidden = new HashSet<>();
	final Inventory inventory = new Inventory(36, getName());
	/** The selected hotbar slot, 0 to 8. */
	public int heldSlot;
	/** The inventory the player has open, if any. */
	public Inventory open;
	
	public Player(String name, boolean op, Location location) {
		super(name, op, location);
	}
	
	public void hidePlayer(Player other) {
		if(hidden.add(other)){
			System.out.println(getName()+" can no longer see "+other.getName());
		}
	}
	
	public void showPlayer(Player other) {
		if(hidden.remove(other)){
			System.out.println(getName()+" can see "+other.getName()+" again");
		}
	}
	
	public void setGameMode(GameMode mode) {
		System.out.println(getName()+" is now in game mode "+mode);
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}
	
	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(getName()+" opens "+inv);
	}
	
	/**
	 * Only PlayerQuitEvent reaches the plug-in here, whereas the real server fires PlayerKickEvent
	 * before the quit.
	 */
	public void kickPlayer(String reason) {
		System.out.println(getName()+" is kicked: "+reason);
		Bukkit.getServer().leave(this);
	}
	
	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		System.out.println(getName()+" hears "+sound);
	}
}
