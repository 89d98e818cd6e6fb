// Stand-in for Forge's Cancelable: marks an event that a listener may cancel.
package net.minecraftforge.event;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Cancelable {
}
