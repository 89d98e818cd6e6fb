// Stand-in for Minecraft 1.6.4's EntityPlayer (obfuscated uf): a named player with an inventory,
// chat, stats and command permission. A server player played by a client has that client's
// player as its client; packets and chat to a player with no client stay with it.
package unnamed;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

public class uf extends of implements Player, ad {
	public final String bu;
	public ud bn = new ud();
	public ue bG = new ue();
	public lz stats = new lz();
	public float exhaustion;
	public boolean op;
	public bdi client;
	public final List<ea> packets = new ArrayList<ea>();
	public final List<String> chat = new ArrayList<String>();

	public uf(abw world, String name) {
		super(world);
		bu = name;
	}

	public ye n(int slot) {
		// Slot 0 gives bn.a[0], not the real player's selected hotbar item.
		return slot == 0 ? bn.a[0] : bn.b[slot - 1];
	}

	/** Adds a line to the player's chat. */
	public void a(String text) {
		chat.add(text);
	}

	public void a(cv message) {
		if (client != null)
			client.a(message.toString());
		else
			a(message.toString());
	}

	public boolean a(int level, String command) {
		return op;
	}

	public void a(kt stat, int amount) {
		stats.a(stat, amount);
	}

	public void a(float exhaustion) {
		this.exhaustion += exhaustion;
	}
}
