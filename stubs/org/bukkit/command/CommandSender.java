// Stand-in for the Bukkit server API: a player or the console, with its op flag, permissions and messages.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender
{
	private final String name;
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	
	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean isOp()
	{
		return op;
	}
	
	public void setOp(boolean op)
	{
		this.op = op;
	}
	
	public void addPermission(String node)
	{
		permissions.add(node);
	}
	
	/** A node nobody declared defaults to ops. */
	public boolean hasPermission(String node)
	{
		return op || permissions.contains(node);
	}
	
	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
	
	public List<String> getMessages()
	{
		return messages;
	}
}
