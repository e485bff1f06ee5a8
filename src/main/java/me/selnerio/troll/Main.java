/*
 * Plugin entry point that dispatches the /troll command and holds the state the Events listener
 * reads. With no arguments the command toggles trollmode, hiding or showing the sender to everyone
 * online; every subcommand except help requires trollmode first. The static lists trollmode and
 * frezzed and the hackmessageRunning flag are the only link to the listener. The hacking
 * subcommand starts a repeating task that calls hackmessage until its counter passes 100, then
 * strips the effects after a further delay.
 */
package me.selnerio.troll;

import selnerio.title.TitleAPI;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin{
	
	/**
	 * Colour-coded prefix put in front of chat replies.
	 */
	public static String prefix = "§8[§2Troll§8] §7";
	public static ArrayList<Player> trollmode = new ArrayList<>();
	public static ArrayList<Player> frezzed = new ArrayList<>();
	/**
	 * Progress step of the hacking sequence, shown as the percentage; reset to 0 on each start.
	 */
	private int hacked = 0;
	/**
	 * Initial delay in ticks of the repeating hacking task.
	 */
	private static int time = 0;
	/**
	 * True from the first step that reaches an online player until the delayed cleanup runs;
	 * Events reads it for poison damage and quit cleanup.
	 */
	public static boolean hackmessageRunning = false;
	
	@Override
	public void onEnable() {
		// Registering the listener here is what connects it to the static state below.
		getServer().getPluginManager().registerEvents(new Events(), this);
		System.out.println("[Troll] Das Plugin wurde erfolgreich geladen!");
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		System.out.println("[Troll] Das Plugin wurde erfolgreich deaktiviert!");
		super.onDisable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		Player p = null;
		if(sender instanceof Player){
			p = (Player) sender;
		}
		if(p != null){
			if(p.hasPermission("troll.use")){
				// No arguments toggles trollmode; membership in the list is the toggle state.
				if(args.length == 0){
					if(!(trollmode.contains(p))){
						trollmode.add(p);
						for(Player all : Bukkit.getOnlinePlayers()){
							all.hidePlayer(p);
						}
						p.sendMessage(prefix+"Der §4Trollmode §7wurde §aaktiviert");
						p.sendMessage(prefix+"Du befindest dich nun im §avanish!");
						return true;
					}else{
						trollmode.remove(p);
						for(Player all : Bukkit.getOnlinePlayers()){
							all.showPlayer(p);
						}
						p.sendMessage(prefix+"Der §4Trollmode §7wurde §cdeaktiviert");
						p.sendMessage(prefix+"Du befindest dich nun §cnicht mehr §7im §cvanish!");
						return true;
					}
				}else if(args.length == 1 && args[0].equalsIgnoreCase("help")){
					p.sendMessage("§7Troll Befehle:");
					p.sendMessage("§c/troll §7- §aAktiviert§7/§cDeaktiviert §7den §4Trollmodus§7.");
					p.sendMessage("§c/troll show §7- §cZeigt §7dich.");
					p.sendMessage("§c/troll vanish §7- §cVanisht §7dich.");
					p.sendMessage("§c/troll gm §7- Setzt dich in §cGameMode 1§7.");
					p.sendMessage("§c/troll crash <Spieler> §7- Der Spieler wird §cgecrasht§7.");
					p.sendMessage("§c/troll freeze <Spieler> §7- Der Spieler wird §cgefrezzt§7.");
					p.sendMessage("§c/troll explode <Spieler> §7- Der Spieler §cexplodiert§7.");
					p.sendMessage("§c/troll launch <Spieler> §7- Der Spieler wird zur §cRakete§7.");
					p.sendMessage("§c/troll tpall §7- §cTeleportiert §7alle Spieler zu dir.");
					p.sendMessage("§c/troll hackmessage §7- Sendet eine §eHacknachricht §7an alle.");
					p.sendMessage("§c/troll fireball §7- Gibt dir das §2Fire§aBall §7Item.");
					p.sendMessage("§c/troll minigun §7- Gibt dir das §5Mini§dGun §7Item.");
					p.sendMessage("§c/troll bows §7- "+"–".toUpperCase()+"ffnet das §cSpecial-Bow §7Inventar.");
					return true;
				}else if(trollmode.contains(p)){
					if(args.length == 1){
						if(args[0].equalsIgnoreCase("gm")){
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(prefix+"Du befindest dich nun im §aGamemode 1§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("tpall")){
							// Every online player, the sender included, is moved to the sender's
							// location; an exception ends the loop silently and the reply is still
							// sent.
							try {
								for(Player all : Bukkit.getOnlinePlayers()){
									all.teleport(p.getLocation());
								}
							} catch (Exception e) {

							}
							p.sendMessage(prefix+"Alle §eSpieler §7wurden zu dir §ateleportiert§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("show")){
							try {
								for(Player all : Bukkit.getOnlinePlayers()){
									all.showPlayer(p);
								}
							} catch (Exception e) {
							
							}
							p.sendMessage(prefix+"Du befindest dich nun §cnicht mehr §7im §cvanish§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("hackmessage")){
							// First call comes after 100 ticks, then one every 7 ticks;
							// hackmessage shows hacked 0 through 100, so the 102nd call, at tick
							// 100 + 101 × 7 = 807, ends the sequence. Starting again while it runs
							// resets hacked and adds another task.
							Main.time = 100;
							hacked = 0;
							Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
								
								@Override
								public void run() {
									hackmessage();
									if(Main.time < 0){
										Main.time = Main.time-1;
									}
									
								}
							}, Main.time, 7L);
							p.sendMessage(prefix+"Du hast die §eHackmessage§7 erfolgreich §agesendet§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("vanish")){
							try {
								for(Player all : Bukkit.getOnlinePlayers()){
									all.hidePlayer(p);
								}
							} catch (Exception e) {
							
							}
							p.sendMessage(prefix+"Du befindest dich nun im §avanish§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("fireball")){
							// The fireball and minigun items are plain sticks that Events
							// identifies only by these display names.
							ItemStack item = new ItemStack(Material.STICK);
							ItemMeta i = item.getItemMeta();
							i.setDisplayName("§2Fire§aBall");
							item.setItemMeta(i);
							p.getInventory().addItem(item);
							p.sendMessage(prefix+"Du hast den §eFireball-Stick erfolgreich §aerhalten§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("bows")){
							// Nine-slot inventory with the three bows in the middle slots 3, 4 and
							// 5; their names must match those checked in Events.onHit.
							Inventory inv = Bukkit.createInventory(null, 9, "§eSpecial Bows");
							ItemStack tnt = new ItemStack(Material.BOW);
							ItemMeta t = tnt.getItemMeta();
							t.setDisplayName("§4T§fN§4T-§6BOW");
							tnt.setItemMeta(t);
							inv.setItem(3, tnt);
							ItemStack bolt = new ItemStack(Material.BOW);
							ItemMeta b = bolt.getItemMeta();
							b.setDisplayName("§eBLITZ-§6BOW");
							bolt.setItemMeta(b);
							inv.setItem(4, bolt);
							ItemStack lava = new ItemStack(Material.BOW);
							ItemMeta l = lava.getItemMeta();
							l.setDisplayName("§4LAVA-§6BOW");
							lava.setItemMeta(l);
							inv.setItem(5, lava);
							p.openInventory(inv);
							p.sendMessage(prefix+"Du hast das §eBogen-Inventar §7erfolgreich §age"+"–".toLowerCase()+"ffnet§7!");
							return true;
						}else if(args[0].equalsIgnoreCase("minigun")){
							ItemStack item = new ItemStack(Material.STICK);
							ItemMeta i = item.getItemMeta();
							i.setDisplayName("§6Mini§5Gun");
							item.setItemMeta(i);
							p.getInventory().addItem(item);
							p.sendMessage(prefix+"Du hast den §eMinigun-Stick §7erfolgreich §aerhalten§7!");
							return true;
						}	
						}else if(args.length == 2){
							if(args[0].equalsIgnoreCase("crash")){
								try {
									// Bukkit.getPlayer returns null for a name not online, so
									// calling a method on t throws and the catch reports the
									// player as not online.
									Player t = Bukkit.getPlayer(args[1]);
									// Kick with a message that looks like a connection error
									t.kickPlayer("Internal exception: java.net.SocketException: Connection reset");
									p.sendMessage(prefix+"Der Client von §a"+args[1]+" §7wurde erfolgreich §agecrasht§7!");
								} catch (Exception e) {
									p.sendMessage(prefix+"Der eigegebene Â§aSpieler Â§7ist Â§cnicht onlineÂ§7!");
									return true;
								}
								return true;
							}else if(args[0].equalsIgnoreCase("launch")){
								try {
									Player t = Bukkit.getPlayer(args[1]);
									Location loc = p.getLocation();
									// The target is first moved to the sender; pitch -90 aims
									// straight up, so the direction is about (0, 1, 0) and
									// multiplying by 15 sets an upward velocity of 15 blocks per
									// tick.
									loc.setPitch(-90);
									t.teleport(loc);
									Vector dir = t.getLocation().getDirection();
									t.setVelocity(dir.multiply(15));
									p.sendMessage(prefix+"Der Spieler §a"+args[1]+" §7startet nun wie eine §aRakete§7!");
								} catch (Exception e) {
									p.sendMessage(prefix+"Der eigegebene §aSpieler §7ist §cnicht online§7!");
									return true;
								}
								return true;
							}else if(args[0].equalsIgnoreCase("explode")){
								try {
									Player t = Bukkit.getPlayer(args[1]);
									// Explosion of power 3 at the target's current position.
									t.getWorld().createExplosion(t.getLocation(), 3);
									p.sendMessage(prefix+"Der Spieler §a"+args[1]+" §7ist §aexplodiert§7!");
								} catch (Exception e) {
									p.sendMessage(prefix+"Der eigegebene §aSpieler §7ist §cnicht online§7!");
									return true;
								}
								return true;
							}else if(args[0].equalsIgnoreCase("freeze")){
								try {
									// requireNonNull turns an unknown name into an exception so
									// the catch can reply.
									Player t = Objects.requireNonNull(Bukkit.getPlayer(args[1]));
									// Running freeze again on the same player unfreezes them;
									// Events.onMove reads this list.
									if(frezzed.contains(t)){
										frezzed.remove(t);
										p.sendMessage(prefix+"Der Spieler §a"+args[1]+" §7ist nun §cnicht mehr gefreezt§7!");
									}else{
										frezzed.add(t);
										p.sendMessage(prefix+"Der Spieler §a"+args[1]+" §7wurde erfolgreich §agefreeztÂ§7!");
									}
								} catch (Exception e) {
									p.sendMessage(prefix+"Der eigegebene §aSpieler §7ist §cnicht online§7!");
									return true;
								}
								return true;
							}
						}
					}else{
						// Any subcommand other than help sent outside trollmode gets only this
						// hint.
						p.sendMessage(prefix+"Bitte §aaktiviere §7den §4Trollmodus §7mit §e/troll§7!");
					}
				}
				// Reached without permission or when no subcommand matched; the result then comes
				// from JavaPlugin's default handler.
				return super.onCommand(sender, command, label, args);
			}else{
				// Sender is not a player, e.g. the console.
				System.out.println("[Troll] Dieses Kommando ist nicht für die Konsole konzipiert!");
		}
		
		return true;
	}
	
	// Called repeatedly: shows one "hacking" progress step, ends everything after step 100
	private void hackmessage(){
		// The subtitle is filled only in the progress branch, so the final 100% title has an empty
		// subtitle.
		String subtitle = "";
		if(hacked <= 100){
			Random rnd = new Random();
			// Four groups of four random capitals, each 65 plus 0 to 25, that is 'A' to 'Z',
			// joined by dashes, e.g. "KQZD-ABRT-MWOE-PLCX".
			for(int i = 0; i < 4; i++){
				subtitle = subtitle+(char) (rnd.nextInt(26)+65);
			}
			subtitle = subtitle+"-";
			for(int i = 0; i < 4; i++){
				subtitle = subtitle+(char) (rnd.nextInt(26)+65);
			}
			subtitle = subtitle+"-";
			for(int i = 0; i < 4; i++){
				subtitle = subtitle+(char) (rnd.nextInt(26)+65);
			}
			subtitle = subtitle+"-";
			for(int i = 0; i < 4; i++){
				subtitle = subtitle+(char) (rnd.nextInt(26)+65);
			}
			try {
				for(Player all : Bukkit.getOnlinePlayers()){
					// Set inside the loop, so the flag turns on only once someone is online.
					hackmessageRunning = true;
					all.playSound(all.getLocation(), Sound.WITHER_SPAWN, 2, 3);
					// Effects last Integer.MAX_VALUE ticks with amplifier 5 and are reapplied at
					// every step; only the delayed cleanup or Events.onQuit removes them.
					all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.MAX_VALUE, 5));
					all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 5));
					all.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.MAX_VALUE, 5));
					// Fade in 5, stay 20, fade out 5 ticks: 30 ticks in all, longer than the
					// 7-tick period, so each title is still showing when the next arrives.
					TitleAPI.sendTitle(all, "§cHacking §e"+hacked+"%", "§e"+subtitle, 5, 20, 5);
				}
			} catch (Exception e) {
				
			}
			// Counting on past 100 sends the next call into the ending branch.
			hacked++;
		}else{
			// This cancel is what stops the repeating task; the cleanup tasks are scheduled after
			// it, so it does not remove them.
			Bukkit.getScheduler().cancelAllTasks();
			try {
				for(final Player all : Bukkit.getOnlinePlayers()){
					all.playSound(all.getLocation(), Sound.EXPLODE, 2, 3);
					all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 2, 3);
					TitleAPI.sendTitle(all, "§cHacking §e100%", "§e"+subtitle, 5, 100, 5);
					// Runs 100 ticks later, matching the final title's stay time, and removes
					// every active potion effect of that player, not only the three added, then
					// clears the flag.
					Bukkit.getScheduler().runTaskLater(this, new Runnable() {
						
						@Override
						public void run() {
							for(PotionEffect effect : all.getActivePotionEffects()){
								all.removePotionEffect(effect.getType());
							}
							hackmessageRunning = false;
						}
					}, 100);
				}
			}catch (Exception e) {
				
			}
		}
	}

}
