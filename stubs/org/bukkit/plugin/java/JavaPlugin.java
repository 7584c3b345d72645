// Stand-in for the Bukkit server API: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private Server server;
	private PluginDescriptionFile description;
	
	/** Called by the server when it loads the plug-in. */
	public void init(Server server, PluginDescriptionFile description)
	{
		this.server = server;
		this.description = description;
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	
	public Logger getLogger()
	{
		return Logger.getLogger(description.getName());
	}
	
	public Command getCommand(String name)
	{
		return server.getPluginCommand(name);
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
}
