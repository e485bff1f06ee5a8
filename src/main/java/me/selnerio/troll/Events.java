/*
 * Bukkit listener that turns the static lists and flag kept in Main into effects in the world.
 * Join and quit events keep vanish and the hacking potion effects consistent for players entering
 * or leaving. Damage, move, interact and projectile-hit events act on the freeze list, the hack
 * flag and specially named items. Items are recognised only by their exact colour-coded display
 * name, so these strings must match the ones Main gives out.
 */
package me.selnerio.troll;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Earlier hidePlayer calls only reached players online at that time, so each newcomer must
		// hide every trollmode player itself.
		if(!Main.trollmode.isEmpty()){
			for(Player all : Main.trollmode){
				p.hidePlayer(all);
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// Drops the leaving player so the list holds no offline Player objects; the freeze list is
		// not touched here.
		if(Main.trollmode.contains(p)){
			Main.trollmode.remove(p);
		}
		// The hacking effects last Integer.MAX_VALUE ticks, and Main's delayed cleanup only
		// reaches players online when the sequence ends, so they are stripped here for anyone
		// leaving mid-sequence.
		if(Main.hackmessageRunning){
			if(p.hasPotionEffect(PotionEffectType.CONFUSION)){
				p.removePotionEffect(PotionEffectType.CONFUSION);
			}
			if(p.hasPotionEffect(PotionEffectType.BLINDNESS)){
				p.removePotionEffect(PotionEffectType.BLINDNESS);
			}
			if(p.hasPotionEffect(PotionEffectType.POISON)){
				p.removePotionEffect(PotionEffectType.POISON);
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		Player p = null;
		if(e.getEntity() instanceof Player){
			p = (Player) e.getEntity();
		}
		// While the sequence runs, poison ticks deal zero damage, so that effect is only visual.
		if(p != null && e.getCause() == DamageCause.POISON && Main.hackmessageRunning){
			e.setDamage(0.0);
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		// Teleporting back to the move's start holds the player in place; a step from x=10.0 to
		// x=10.3 snaps back to 10.0, including the old view angles.
		if(Main.frezzed.contains(p)){
			Location from = e.getFrom();
			p.teleport(from);
		}
	}
	
	@EventHandler
	public void onInterract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if((e.getAction() == Action.RIGHT_CLICK_AIR) || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getItem() != null){
				if(e.getItem().hasItemMeta()){
					// Fire-ball stick: each right click launches a fireball from the player with
					// explosion yield 7.
					if("§2Fire§aBall".equals(e.getItem().getItemMeta().getDisplayName())){
						Fireball fir = p.launchProjectile(Fireball.class);
						fir.setYield(7);
					}
					// Minigun stick: one arrow per right click.
					if("§6Mini§5Gun".equals(e.getItem().getItemMeta().getDisplayName())){
						p.launchProjectile(Arrow.class);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onHit(ProjectileHitEvent e){
		Projectile pro = e.getEntity();
		Object en = pro.getShooter();
		if(pro instanceof Arrow){
			if(en instanceof Player){
				Arrow ar = (Arrow) e.getEntity();
				Location loc = ar.getLocation();
				Player p = (Player) ar.getShooter();
				// The effect is chosen by what the shooter holds when the arrow lands, not when it
				// was fired, so switching items mid-flight changes or drops the effect.
				if(p.getItemInHand() != null){
					if(p.getItemInHand().hasItemMeta()){
						if("§4T§fN§4T-§6BOW".equals(p.getItemInHand().getItemMeta().getDisplayName())){
							loc.getWorld().createExplosion(loc, 2);
						}	
						if("§eBLITZ-§6BOW".equals(p.getItemInHand().getItemMeta().getDisplayName())){
							loc.getWorld().strikeLightning(loc);
						}	
						if("§4LAVA-§6BOW".equals(p.getItemInHand().getItemMeta().getDisplayName())){
							// Lava replaces the block at the arrow's landing position.
							Block lava = loc.getBlock();
							lava.setType(Material.LAVA);
						}
					}
				}
			}
		}
	}

}
