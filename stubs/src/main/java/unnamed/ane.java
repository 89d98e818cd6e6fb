// Stand-in for Minecraft 1.6.4's BlockFlower (obfuscated ane): a plant that ticks randomly.
package unnamed;

public class ane extends aqz {
	public ane(int id, akc material) {
		super(id, material);
		b(true);
	}
}
