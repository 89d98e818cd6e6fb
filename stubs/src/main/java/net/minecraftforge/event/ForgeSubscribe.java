// Stand-in for Forge's ForgeSubscribe: marks an event listener method.
package net.minecraftforge.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeSubscribe {
	EventPriority priority() default EventPriority.NORMAL;
}
