// Stand-in for FML's FMLCommonHandler: the physical side of this start and the side code runs on.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import java.util.logging.Logger;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final Logger logger = Logger.getLogger("FML");
	private Side side = Side.SERVER;
	private Side effective = Side.SERVER;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public Side getSide() {
		return side;
	}

	public Side getEffectiveSide() {
		// Set by hand here; FML goes by the running thread.
		return effective;
	}

	public Logger getFMLLogger() {
		return logger;
	}

	/** Host: the physical side of the start. */
	public void setSide(Side side) {
		this.side = side;
		this.effective = side;
	}

	/** Host: the side the following code runs on; returns the previous one. */
	public Side setEffectiveSide(Side side) {
		Side old = effective;
		effective = side;
		return old;
	}
}
