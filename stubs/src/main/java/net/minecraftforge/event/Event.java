// Stand-in for Forge's Event: the base of the events posted on the event bus.
package net.minecraftforge.event;

public class Event {
	private boolean canceled;

	public boolean isCancelable() {
		return getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new IllegalArgumentException("not cancelable: " + getClass().getName());
		canceled = cancel;
	}
}
