/*
 * Applies a sign's effect when a player clicks a boost sign. The first line must equal the
 * aqua-coloured tag that SignCreateListener writes once it has checked the effect name and
 * duration. Line two names the effect and line three gives the seconds. The handler relies on
 * those checks made when the sign was created.
 */
package mc.boboman13.extraboost.signs;

import mc.boboman13.extraboost.ExtraBoostMain;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A class to listen for players interacting with signs
 * 
 */
public class SignInteractListener implements Listener
{
	ExtraBoostMain plugin;
	
	public SignInteractListener(ExtraBoostMain plugin)
	{
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		// Clicks in the air have no clicked block, so they return here before getClickedBlock is
		// used.
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_AIR)
			return;
		
		if(e.getClickedBlock().getType() == Material.SIGN || e.getClickedBlock().getType() == Material.SIGN_POST
				|| e.getClickedBlock().getType() == Material.WALL_SIGN)
		{
			Sign sign = (Sign)e.getClickedBlock().getState();
			String[] lines = sign.getLines();
			Player player = e.getPlayer();
			
			// The tag is compared with its colour code, so a sign whose typed tag was never
			// recoloured by the create listener does not match.
			if(lines[0].equalsIgnoreCase(ChatColor.AQUA + "[Extra-Boost]"))
			{
				if(!player.hasPermission("extraboost.sign.use") && !player.isOp())
				{
					player.sendMessage(ChatColor.RED + "You don't have permission to use this sign.");
					return;
				}
				
				// The name is lower-cased, so sign text in any case matches the table keys.
				PotionEffectType type = ExtraBoostMain.potionMap.get(lines[1].toLowerCase());
				int duration = 1800;
				
				// A blank third line keeps 1800 ticks (90 seconds). "45" gives 900 ticks.
				if(lines[2] != null && !lines[2].isEmpty())
					duration = Integer.parseInt(lines[2]) * 20;
				
				// Amplifier 0 gives effect level I, the same as the commands.
				PotionEffect effect = new PotionEffect(type, duration, 0);
				player.addPotionEffect(effect);
				player.sendMessage(ChatColor.GREEN + "You have recieved a " + ChatColor.AQUA + lines[1].toLowerCase() + 
						ChatColor.GREEN + " effect for " + ChatColor.AQUA + (duration / 20) + ChatColor.AQUA + " seconds");
			}
		}
	}
}
