package zalrano.seasons;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen overlays, numbered in the order added (PacketHandler's constants). The client tick
 * counts down the time left of each.
 */
public class OverlayManager {
	private static OverlayManager manager;
	public final List<OverlayContainer> overlays = new ArrayList<OverlayContainer>();

	public OverlayManager() {
		// Each new manager replaces the one getManager returns. Before any is built it returns
		// null.
		manager = this;
	}

	public static OverlayManager getManager() {
		return manager;
	}

	public void addOverlay(OverlayContainer overlay) {
		overlays.add(overlay);
	}

	public void setOverlayTime(int type, int time) {
		// type is the index in add order. An index outside the list throws
		// IndexOutOfBoundsException.
		overlays.get(type).timeLeft = time;
	}

	public void onTick() {
		for (OverlayContainer overlay : overlays) {
			if (overlay.timeLeft > 0) {
				// Counting stops at 0, so a time set to 0 or more never goes below 0.
				overlay.timeLeft--;
			}
		}
	}
}
