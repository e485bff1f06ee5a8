// Stand-in for the 1.8.8 server API: one block of the world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	
	final int x, y, z;
	
	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public void setType(Material type) {
		System.out.println("Block at "+x+" "+y+" "+z+" set to "+type);
	}
}
