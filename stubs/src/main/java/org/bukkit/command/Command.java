// Stand-in for the Bukkit API: a command of plugin.yml, which is also what
// JavaPlugin.getCommand returns.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false, the sender is shown the usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		if(!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}
