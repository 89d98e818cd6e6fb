// Stand-in for Forge's LivingDeathEvent: a living entity dies from a damage source.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.Cancelable;

import unnamed.nb;
import unnamed.of;

@Cancelable
public class LivingDeathEvent extends LivingEvent {
	public final nb source;

	public LivingDeathEvent(of entity, nb source) {
		super(entity);
		this.source = source;
	}
}
