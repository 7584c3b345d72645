package mc.boboman13.extraboost.signs;

import mc.boboman13.extraboost.ExtraBoostMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * A class to listen for players creating signs
 * 
 */
public class SignCreateListener implements Listener
{
	ExtraBoostMain plugin;
	
	public SignCreateListener(ExtraBoostMain plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onCreate(SignChangeEvent e)
	{
		Player player = e.getPlayer();
		String[] lines = e.getLines();
		
		// Only signs with this marker are validated; other signs are left untouched.
		if(lines[0].equalsIgnoreCase("[Extra-Boost]"))
		{
			// Ops may create the sign without the permission node.
			if(!player.hasPermission("extraboost.sign.create") && !player.isOp())
			{
				e.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You don't have permission to create that sign!");
				return;
			}
			
			// Line two is lowercased before lookup, so any capitalisation is accepted here and
			// again on use.
			if(ExtraBoostMain.potionMap.get(lines[1].toLowerCase()) == null)
			{
				player.sendMessage(ChatColor.RED + "That potion type wasn't recognized.");
				e.setCancelled(true);
				return;
			}
			
			// The parse only checks for seconds, not negative, that fit in ticks; the value is discarded.
			// A blank third line means the default 90 seconds when the sign is used.
			try
			{
				//User did not enter a duration
				if(lines[2] == null || lines[2].isEmpty());
				else if(Math.multiplyExact(Integer.parseInt(lines[2]), 20) < 0)
					throw new NumberFormatException(lines[2]);
			}
			catch(Exception ex)
			{
				player.sendMessage(ChatColor.RED + "That was not a number you specified!");
				e.setCancelled(true);
				return;
			}
			
			// Recolouring the marker is what marks a sign as validated. The interact listener acts
			// only on the aqua form.
			e.setLine(0, ChatColor.AQUA + "[Extra-Boost]");
			player.sendMessage(ChatColor.GREEN + "You have successfully created that sign!");
		}
	}
}
