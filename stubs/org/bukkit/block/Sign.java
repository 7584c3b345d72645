// Stand-in for the Bukkit server API: a sign's four lines, "" where blank.
package org.bukkit.block;

public class Sign extends BlockState
{
	private final String[] lines;
	
	public Sign(String[] lines)
	{
		this.lines = lines;
	}
	
	public String[] getLines()
	{
		return lines;
	}
}
