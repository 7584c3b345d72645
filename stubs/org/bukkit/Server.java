// Stand-in for the Bukkit server: loads the plug-in from its plugin.yml; main is a console that drives it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Server
{
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	
	/** Reads plugin.yml from the classpath, binds its commands and aliases, creates its main class and enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException
	{
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		for(Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet())
		{
			Command command = new Command((String)entry.getValue().get("usage"));
			commands.put(entry.getKey(), command);
			for(Object alias : (List<?>)entry.getValue().get("aliases"))
				commands.put((String)alias, command);
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		return plugin;
	}
	
	public Player addPlayer(String name)
	{
		Player player = new Player(name);
		players.put(name, player);
		return player;
	}
	
	/** The online player of that name, or null. */
	public Player getPlayer(String name)
	{
		// Exact, case-sensitive lookup of joined players; Bukkit's getPlayer(String) also matches
		// a case-insensitive name prefix.
		return players.get(name);
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public Command getPluginCommand(String name)
	{
		return commands.get(name);
	}
	
	/** Runs a command line as typed in game, e.g. "/eb speed 30". */
	public void dispatchCommand(CommandSender sender, String line)
	{
		// Drops a leading slash before finding the command; Bukkit's dispatchCommand takes the
		// line without one and would read a slash as part of the label.
		String[] words = line.replaceFirst("^/", "").split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin();
		CommandSender console = new CommandSender("CONSOLE", true);
		Block block = new Block(Material.STONE, new BlockState());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.trim().split(" ", 3);
			try
			{
				Player player = server.getPlayer(words[1]);
				switch(words[0])
				{
					case "join":
						server.addPlayer(words[1]);
						break;
					case "op":
						player.setOp(true);
						break;
					case "perm":
						player.addPermission(words[2]);
						break;
					case "cmd":
						server.dispatchCommand(words[1].equals("console") ? console : player, words[2]);
						break;
					case "sign":
						SignChangeEvent sign = new SignChangeEvent(player, Arrays.copyOf((words[2] + "|||").split("\\|", -1), 4));
						server.pluginManager.callEvent(sign);
						if(!sign.isCancelled())
							block = new Block(Material.SIGN_POST, new Sign(sign.getLines()));
						break;
					case "click":
						Action action = Action.valueOf(words[2]);
						server.pluginManager.callEvent(new PlayerInteractEvent(player, action, action.name().endsWith("AIR") ? null : block));
						break;
					case "effects":
						for(PotionEffect effect : player.getActivePotionEffects())
							System.out.println(effect);
						break;
					default:
						System.out.println("Lines: join, op, perm, cmd, sign, click, effects");
				}
			}
			catch(RuntimeException e)
			{
				System.out.println("Bad line: " + line + " (" + e + ")");
			}
		}
		plugin.onDisable();
	}
}
