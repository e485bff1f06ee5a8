// Stand-in for the 1.8.8 server: loads the plug-in named in plugin.yml, holds the players and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	final List<Player> players = new ArrayList<>();
	/** Projectiles launched since the last console line; they land when it is done. */
	public final List<Projectile> flying = new ArrayList<>();
	final World world = new World();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Command> commands = new HashMap<>();
	final CommandSender console = new CommandSender("CONSOLE", true);
	final JavaPlugin plugin;
	
	@SuppressWarnings("unchecked")
	public Server() throws ReflectiveOperationException {
		// Each new Server simply replaces the one Bukkit forwards to, while the real
		// Bukkit.setServer refuses a second server.
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		for(Map.Entry<String, Map<String, String>> cmd : cmds.entrySet()){
			// Only the usage of each plugin.yml command is read. Aliases and the permission entry,
			// which the real server honours, are ignored, so lookups work by the key alone.
			commands.put(cmd.getKey(), new Command(cmd.getValue().get("usage")));
		}
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			server.line(line);
		}
		server.plugin.onDisable();
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/** Carries out one console line, then lets what was launched land. */
	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if(w[0].equals("join")){
				Player p = new CraftPlayer(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0, 64, 0, 0, 0));
				players.add(p);
				System.out.println(w[1]+" joined the server");
				pluginManager.callEvent(new PlayerJoinEvent(p));
			}else if(w[0].equals("tick")){
				for(int i = Integer.parseInt(w[1]); i > 0; i--){
					scheduler.tick();
				}
			}else if(w[0].startsWith("/")){
				command(console, w);
			}else{
				player(w);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot read \""+line+"\": "+e);
		}
		// Unlike the real server, where projectiles fly over ticks, here they land at once, five
		// blocks along their facing, after the line. A Fireball's explosion follows its
		// ProjectileHitEvent.
		while(!flying.isEmpty()){
			Projectile pro = flying.remove(0);
			Vector way = pro.location.getDirection().multiply(5);
			pro.location.x += way.x;
			pro.location.y += way.y;
			pro.location.z += way.z;
			System.out.println(pro.getClass().getSimpleName()+" lands at "+pro.location);
			pluginManager.callEvent(new ProjectileHitEvent(pro));
			if(pro instanceof Fireball){
				world.createExplosion(pro.location, ((Fireball) pro).getYield());
			}
		}
	}
	
	private void player(String[] w) {
		Player p = Bukkit.getPlayer(w[1].startsWith("/") ? w[0] : w[1]);
		if(p == null){
			System.out.println("Nobody of that name is online");
		}else if(w[1].startsWith("/")){
			command(p, Arrays.copyOfRange(w, 1, w.length));
		}else if(w[0].equals("quit")){
			leave(p);
		}else if(w[0].equals("move")){
			Location from = p.getLocation();
			p.location = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), from.yaw, from.pitch);
			pluginManager.callEvent(new PlayerMoveEvent(p, from));
			System.out.println(p.getName()+" stands at "+p.location);
		}else if(w[0].equals("hold")){
			p.heldSlot = Integer.parseInt(w[2]);
			System.out.println(p.getName()+" holds "+p.getItemInHand());
		}else if(w[0].equals("take")){
			ItemStack item = p.open.getItem(Integer.parseInt(w[2]));
			p.open.setItem(Integer.parseInt(w[2]), null);
			p.getInventory().addItem(item);
		}else if(w[0].equals("click")){
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand()));
		}else if(w[0].equals("shoot")){
			p.launchProjectile(Arrow.class);
		}else if(w[0].equals("damage")){
			EntityDamageEvent e = new EntityDamageEvent(p, DamageCause.valueOf(w[2]), Double.parseDouble(w[3]));
			pluginManager.callEvent(e);
			System.out.println(p.getName()+" takes "+e.getDamage()+" damage");
		}else{
			System.out.println("Unknown action "+w[0]);
		}
	}
	
	/** Runs a typed command; as the real server does, a false answer sends the usage line. */
	private void command(CommandSender sender, String[] w) {
		String label = w[0].substring(1);
		Command cmd = commands.get(label.toLowerCase());
		if(cmd == null){
			sender.sendMessage("Unknown command "+w[0]);
		}else if(!plugin.onCommand(sender, cmd, label, Arrays.copyOfRange(w, 1, w.length))){
			// The usage goes out as written. The real server also replaces <command> with the
			// label, splits the text at line breaks and sends nothing when the usage is empty.
			sender.sendMessage(cmd.getUsage());
		}
	}
	
	/** The player quits or is kicked: PlayerQuitEvent, then they are gone. */
	public void leave(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
		System.out.println(p.getName()+" left the server");
	}
}
