/*
 * Handles /extraboost, which gives the sending player a level-one potion effect by name. Checks
 * run in order: the sender must be a player, an effect must be given, the name must be in the
 * shared table, and the player needs the permission for that effect. An optional duration in
 * seconds is then converted to ticks. Every branch returns true, so Bukkit never prints its own
 * usage text; errors are reported through the messages instead.
 */
package mc.boboman13.extraboost.commands;

import mc.boboman13.extraboost.ExtraBoostMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A class to process the /extraboost command
 * 
 */
public class ExtraBoostCommand implements CommandExecutor
{
	ExtraBoostMain plugin;
	
	public ExtraBoostCommand(ExtraBoostMain ebm)
	{
		plugin = ebm;
	}
	
	/**
	 * Called when the /extraboost command is executed
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "You must be a player to use this command.");
			return true;
		}
		
		if(args.length == 0)
		{
			sender.sendMessage(ChatColor.RED + "Incorrect command usage. " + ChatColor.GRAY + "Usage: /eb <effect> [duration]");
			return true;
		}
		
		Player player = (Player)sender;
		// The lookup is case-sensitive and the keys are lower case, so "Speed" is rejected while
		// "speed" works.
		PotionEffectType effect = ExtraBoostMain.potionMap.get(args[0]);
		// The server runs 20 ticks per second, so 1800 ticks is 90 seconds.
		int duration = 1800; //90 seconds in game ticks
		
		if(effect == null)
		{
			player.sendMessage(ChatColor.RED + "That isn't a valid potion effect type!");
			return true;
		}
		
		// This runs after the table check, so the permission node is only built from known names.
		if(!player.hasPermission("extraboost.boost." + args[0]))
		{
			player.sendMessage(ChatColor.RED + "You do not have permission to use the " 
								+ ChatColor.AQUA + args[0] + " potion effect!");
			return true;
		}
		
		if(args.length >= 2) //User wants to specify a duration
		{
			try
			{
				// For example, "30" becomes 600 ticks. multiplyExact throws on overflow, e.g.
				// 200000000 × 20. Negative values are rethrown as NumberFormatException so that
				// one catch handles both cases. Zero passes.
				duration = Math.multiplyExact(Integer.parseInt(args[1]), 20); //Convert seconds to game ticks
				if(duration < 0)
					throw new NumberFormatException(args[1]);
			}
			catch(NumberFormatException | ArithmeticException e)
			{
				player.sendMessage(ChatColor.RED + "That isn't a number you specified!" + ChatColor.RESET + "Usage: " + cmd.getUsage());
				return true;
			}
		}
		
		// Duration is always a multiple of 20, so dividing by 20 gives back the exact number of
		// seconds.
		player.sendMessage(ChatColor.GREEN + "You have added a " + ChatColor.AQUA + args[0].toLowerCase() + 
				ChatColor.GREEN + " effect for " + ChatColor.AQUA + (duration / 20) + ChatColor.AQUA + " seconds");
		
		// Amplifier 0 means effect level I.
		@SuppressWarnings("deprecation")
		PotionEffect potionEffect = new PotionEffect(effect, duration, 0); //Create the potion effect
		player.addPotionEffect(potionEffect); //Let's give the player that effect...
		
		return true;
	}
}
