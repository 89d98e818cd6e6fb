/*
 * Implements a "Version" subcommand that any sender may run. Its usage text is getCommandTrack(),
 * it offers no tab completions, and running it only returns a message saying the feature is not
 * yet implemented.
 */
package zalrano.seasons.command;

import java.util.LinkedList;

import unnamed.ad;
import unnamed.cv;

import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Version extends SubCommand_base {

	protected Version(ICommandHolder addTo) {
		// Both "Version" and "v" are passed to the holder along with this subcommand.
		super(addTo, "Version", "v");
	}

	@Override
	public String getCommandUsage(ad sender) {
		return this.getCommandTrack();
	}

	@Override
	public boolean canCommandSenderUseCommand(ad sender) {
		return true;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ad sender, String[] arguments, int commandDepth) {
		return new LinkedList<String>();
	}

	@Override
	public void processCommand(ad sender, String[] arguments, int commandDepth) {
		sender.a(cv.e("This part of the command is not currently implemented. Sorry. ;("));
	}

}
