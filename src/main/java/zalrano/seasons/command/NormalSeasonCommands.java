/*
 * init must run before SeasonsCommand is read; it creates the compound and passes it to both
 * sub-command constructors.
 */
package zalrano.seasons.command;

import zalrano.util.command.CommandCompound;

/**
 * Builds "/seasons" with its sub-commands.
 */
public class NormalSeasonCommands {
	public static CommandCompound SeasonsCommand;

	public static void init() {
		SeasonsCommand = new CommandCompound("seasons");
		new Set_season(SeasonsCommand);
		new Version(SeasonsCommand);
	}
}
