// Stand-in for Minecraft 1.6.4's ServerCommandManager (obfuscated aa): the registered commands,
// run by name or alias.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aa {
	private final Map<String, ab> commands = new HashMap<String, ab>();

	public ab a(ab command) {
		commands.put(command.c(), command);
		List aliases = command.b();
		if (aliases != null)
			for (Object alias : aliases)
				commands.put((String) alias, command);
		return command;
	}

	public ab get(String name) {
		return commands.get(name);
	}

	/** Runs "/name args..." for the sender. */
	public int a(ad sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		ab command = commands.get(words[0]);
		if (command == null) {
			sender.a(cv.d("Unknown command. Try /help for a list of commands"));
			return 0;
		}
		if (!command.a(sender)) {
			sender.a(cv.d("You do not have permission to use this command."));
			return 0;
		}
		command.b(sender, Arrays.copyOfRange(words, 1, words.length));
		return 1;
	}
}
