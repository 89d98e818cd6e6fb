// Stand-in for Forge's EventBus: finds @ForgeSubscribe methods and calls them by priority.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			ForgeSubscribe sub = method.getAnnotation(ForgeSubscribe.class);
			if (sub != null && method.getParameterCount() == 1)
				listeners.add(new Object[] { target, method, sub.priority() });
		}
	}

	/** Returns whether the event was cancelled. */
	public boolean post(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Object[] listener : new ArrayList<Object[]>(listeners)) {
				Method method = (Method) listener[1];
				// Listeners still run after the event is cancelled; Forge skips them for a
				// cancelled event unless they subscribed with receiveCanceled.
				if (listener[2] != priority || !method.getParameterTypes()[0].isInstance(event))
					continue;
				try {
					method.invoke(listener[0], event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
