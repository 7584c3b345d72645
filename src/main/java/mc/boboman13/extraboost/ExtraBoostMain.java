/*
 * Sets up the plugin when the server enables it: it registers the executors for the two boost
 * commands and the two sign listeners, and fills a static table that maps effect names to potion
 * effect types. The commands and the sign listeners all look effects up in that shared table. The
 * table is filled in onEnable, so it is ready before any command or sign event can be handled.
 */
package mc.boboman13.extraboost;

import java.util.HashMap;
import java.util.logging.Level;

import mc.boboman13.extraboost.commands.ExtraBoostCommand;
import mc.boboman13.extraboost.commands.ExtraBoostOtherCommand;
import mc.boboman13.extraboost.signs.SignCreateListener;
import mc.boboman13.extraboost.signs.SignInteractListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * The main class of the Extra-Boost plugin
 * 
 */
public class ExtraBoostMain extends JavaPlugin
{
	/**
	 * Keys are all lower case. Because it is static, other classes read it through the class
	 * rather than through the plugin instance. It is only written in setupPotionMap, and put
	 * overwrites, so enabling the plugin again re-adds the same entries without creating
	 * duplicates.
	 */
	public static HashMap<String, PotionEffectType> potionMap = new HashMap<String, PotionEffectType>();
	
	public PluginManager pm;
	
	/**
	 * Called when the plugin is enabled
	 */
	@Override
	public void onEnable()
	{
		// The command names must be declared in the plugin description for getCommand to find
		// them.
		this.getCommand("extraboost").setExecutor(new ExtraBoostCommand(this));
		this.getCommand("extraboostother").setExecutor(new ExtraBoostOtherCommand(this));
		this.setupPotionMap();
		
		this.pm = this.getServer().getPluginManager();
		
		pm.registerEvents(new SignCreateListener(this), this);
		pm.registerEvents(new SignInteractListener(this), this);
		
		this.getLogger().log(Level.INFO, "Extra-Boost v" + this.getDescription().getVersion() + " has been enabled!");
	}
	
	/**
	 * Called when the plugin is disabled
	 */
	@Override
	public void onDisable()
	{
		//Empty
	}
	
	/**
	 * Each key is also the text players type as the effect name, and ExtraBoostCommand uses it as
	 * the permission suffix, e.g. extraboost.boost.speed.
	 */
	private void setupPotionMap()
	{
		potionMap.put("poison", PotionEffectType.POISON);
		potionMap.put("blindness", PotionEffectType.BLINDNESS);
		potionMap.put("confusion", PotionEffectType.CONFUSION);
		potionMap.put("resistance", PotionEffectType.DAMAGE_RESISTANCE);
		potionMap.put("fireresistance", PotionEffectType.FIRE_RESISTANCE);
		potionMap.put("strength", PotionEffectType.INCREASE_DAMAGE);
		potionMap.put("invisibility", PotionEffectType.INVISIBILITY);
		potionMap.put("nightvision", PotionEffectType.NIGHT_VISION);
		potionMap.put("regeneration", PotionEffectType.REGENERATION);
		potionMap.put("jump", PotionEffectType.JUMP);
		potionMap.put("slow", PotionEffectType.SLOW);
		potionMap.put("speed", PotionEffectType.SPEED);
		potionMap.put("weakness", PotionEffectType.WEAKNESS);
	}
}
