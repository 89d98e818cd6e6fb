/*
 * Boots the server once, joins an op and a guest, and hangs a compound "tools" (alias "t") with
 * one leaf under the existing /seasons command; the leaf echoes its track, permission name and
 * current argument. Tests run lines through server.command and read the sender's chat, and call
 * seasons.a for tab completion. Names resolve regardless of case, help lists only usable
 * sub-commands, and the guest is refused the leaf.
 */
package zalrano.util.command;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ad;
import unnamed.cv;
import unnamed.uf;
import zalrano.Host;
import zalrano.seasons.command.NormalSeasonCommands;

/** "/seasons tools leaf": a nested compound of the test's own under /seasons; only ops may use the leaf. */
public class CommandFrameworkTest {
	static MinecraftServer server;
	static uf op, guest;
	static CommandCompound seasons;

	@BeforeClass
	public static void boot() throws Exception {
		server = Host.server();
		server.tick();
		op = server.join("Op", null);
		op.op = true;
		guest = server.join("Guest", null);
		seasons = NormalSeasonCommands.SeasonsCommand;
		// Constructing the compound and the leaf is enough to attach them under their parents; no
		// reference is kept.
		new SubCommand_base(new SubCommand_Compound(seasons, "tools", "t"), "leaf") {
			public String getCommandUsage(ad sender) {
				return getCommandTrack();
			}

			public boolean canCommandSenderUseCommand(ad sender) {
				// Only op passes this check, as the tests below expect.
				return sender.a(2, getPermissionName());
			}

			public LinkedList<String> addTabCompletionOptions(ad sender, String[] args, int level) {
				return new LinkedList<String>(Arrays.asList("go", "stay"));
			}

			public void processCommand(ad sender, String[] args, int level) {
				// args[level] is the word after the leaf: "/seasons T LEAF go" prints "/seasons
				// tools leaf", "seasons.tools.leaf" and "go".
				sender.a(cv.d(getCommandTrack() + " " + getPermissionName() + " " + args[level]));
			}
		};
	}

	static List<String> run(uf sender, String line) {
		// Chat is cleared first so the returned list holds only this command's replies; it is the
		// sender's own list, so the next run clears it.
		sender.chat.clear();
		server.command(sender, line);
		return sender.chat;
	}

	@Test
	public void nestedSubCommandsRunAndCompleteThroughSeasons() {
		assertEquals(Arrays.asList("/seasons tools leaf seasons.tools.leaf go"), run(op, "/seasons T LEAF go"));
		assertTrue(run(op, "/seasons tools").contains("/seasons tools leaf"));
		assertTrue(run(op, "/seasons").containsAll(Arrays.asList("Help menu for /seasons", "/seasons season", "/seasons tools")));
		// Completing "t" lists both the compound's name and alias; "g" narrows the leaf's options
		// to "go".
		assertEquals(Arrays.asList("t", "tools"), seasons.a(op, new String[] { "t" }));
		assertEquals(Arrays.asList("leaf"), seasons.a(op, new String[] { "tools", "" }));
		assertEquals(Arrays.asList("go"), seasons.a(op, new String[] { "t", "leaf", "g" }));
	}

	@Test
	public void refusedOrUnknownCallsGetOnlyWhatTheSenderMayUse() {
		assertEquals(Arrays.asList("You do not have permission to use this command."), run(guest, "/seasons tools leaf go"));
		assertEquals(Arrays.asList("Sorry, but you don't have access to any of these sub commands (seasons tools)"), run(guest, "/seasons t"));
		List<String> help = run(guest, "/seasons nope");
		assertTrue(help.contains("Help menu for /seasons"));
		assertTrue(help.contains("/seasons tools"));
		assertFalse(help.contains("/seasons season"));
		// The guest gets an empty list under tools, whose only leaf it may not use, and null under
		// season, which is absent from its help.
		assertEquals(Arrays.asList(), seasons.a(guest, new String[] { "t", "" }));
		assertNull(seasons.a(guest, new String[] { "season", "" }));
	}
}
