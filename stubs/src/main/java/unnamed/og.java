// Stand-in for Minecraft 1.6.4's EntityLiving (obfuscated og): a mob.
package unnamed;

public class og extends of {
	public og(abw world) {
		super(world);
	}
}
