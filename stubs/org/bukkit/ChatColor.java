// Stand-in for the Bukkit server API: chat colours, printed as the section sign and their code.
package org.bukkit;

public enum ChatColor
{
	AQUA('b'), RED('c'), GREEN('a'), GRAY('7'), RESET('r');
	
	private final char code;
	
	ChatColor(char code)
	{
		this.code = code;
	}
	
	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
