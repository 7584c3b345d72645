// Stand-in for the Bukkit server API: an online player, keeping one potion effect per type.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender
{
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	
	public Player(String name)
	{
		super(name, false);
	}
	
	public void addPotionEffect(PotionEffect effect)
	{
		// Returns nothing and replaces any same-type effect; Bukkit's returns a boolean.
		effects.put(effect.getType(), effect);
	}
	
	public PotionEffect getPotionEffect(PotionEffectType type)
	{
		return effects.get(type);
	}
	
	public Collection<PotionEffect> getActivePotionEffects()
	{
		return effects.values();
	}
}
