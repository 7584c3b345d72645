// Stand-in for the Bukkit server API: the effect types the plug-in maps.
package org.bukkit.potion;

public enum PotionEffectType
{
	POISON, BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, FIRE_RESISTANCE, INCREASE_DAMAGE, INVISIBILITY,
	NIGHT_VISION, REGENERATION, JUMP, SLOW, SPEED, WEAKNESS
}
