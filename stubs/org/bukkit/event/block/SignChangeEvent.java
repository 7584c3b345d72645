// Stand-in for the Bukkit server API: a player has written a sign's four lines.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event
{
	private final Player player;
	private final String[] lines;
	private boolean cancelled;
	
	public SignChangeEvent(Player player, String[] lines)
	{
		this.player = player;
		this.lines = lines;
	}
	
	public Player getPlayer()
	{
		return player;
	}
	
	public String[] getLines()
	{
		return lines;
	}
	
	public void setLine(int index, String line)
	{
		lines[index] = line;
	}
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
