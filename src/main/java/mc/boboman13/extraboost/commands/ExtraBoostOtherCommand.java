/*
 * Handles /extraboostother, which gives a named online player a level-one effect. The arguments
 * are player, effect and an optional duration in seconds. The sender is only ever sent messages,
 * so this works from any sender, including the console. The target is checked first, then the
 * effect name, then the duration, and each failure returns true after a message.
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
 * A class to process the /extraboostother command
 * 
 */
public class ExtraBoostOtherCommand implements CommandExecutor
{
	ExtraBoostMain plugin;
	
	public ExtraBoostOtherCommand(ExtraBoostMain ebm)
	{
		plugin = ebm;
	}
	
	/**
	 * Called when the /extraboostother command is executed
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(args.length < 2)
		{
			sender.sendMessage(ChatColor.RED + "Incorrect command usage. " + ChatColor.GRAY + "Usage: /ebo <player> <effect> [duration]");
			return true;
		}
		
		// getPlayer matches an online player by name and returns null when none matches.
		Player player = plugin.getServer().getPlayer(args[0]);
		if(player == null)
		{
			sender.sendMessage(ChatColor.RED + "Player not found");
			return true;
		}
		
		// The effect is the second argument here, and it must be typed in lower case to match the
		// table keys.
		PotionEffectType effect = ExtraBoostMain.potionMap.get(args[1]);
		if(effect == null)
		{
			sender.sendMessage(ChatColor.RED + "That is an invalid effect");
			return true;
		}
		
		int duration = 1800; //90 seconds in game ticks
		if(args.length >= 3) //User wants to specify a duration
		{
			try
			{
				// This uses the same seconds-to-ticks conversion as ExtraBoostCommand. "10" gives
				// 200 ticks, while overflowing or negative input falls into the catch.
				duration = Math.multiplyExact(Integer.parseInt(args[2]), 20); //Convert seconds to game ticks
				if(duration < 0)
					throw new NumberFormatException(args[2]);
			}
			catch(NumberFormatException | ArithmeticException e)
			{
				sender.sendMessage(ChatColor.RED + "That isn't a number you specified!");
				return true;
			}
		}
		
		@SuppressWarnings("deprecation")
		PotionEffect potionEffect = new PotionEffect(effect, duration, 0);
		// The effect is applied before either message is sent, so both messages report the
		// duration that was actually given.
		player.addPotionEffect(potionEffect);
		
		player.sendMessage(ChatColor.GREEN + "You have recieved a " + ChatColor.AQUA + args[1].toLowerCase() + ChatColor.GREEN + 
				" for " + ChatColor.AQUA + (duration / 20) + ChatColor.GREEN + " seconds");
		// The sender is told the target's name, which may differ in case from the argument typed.
		sender.sendMessage(ChatColor.GREEN + "You have added a " + ChatColor.AQUA + args[1].toLowerCase() + ChatColor.GREEN + " for " +
							ChatColor.AQUA + (duration / 20) + ChatColor.GREEN + " seconds to " + ChatColor.AQUA + player.getName());
		
		return true;
	}
}
