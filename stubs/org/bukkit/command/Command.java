// Stand-in for the Bukkit server API: a command that plugin.yml declares, bound to its executor.
package org.bukkit.command;

public class Command
{
	private final String usage;
	private CommandExecutor executor;
	
	public Command(String usage)
	{
		this.usage = usage;
	}
	
	public String getUsage()
	{
		return usage;
	}
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		return executor.onCommand(sender, this, label, args);
	}
}
