// Stand-in for Forge's LivingSpawnEvent: a living entity spawns.
package net.minecraftforge.event.entity.living;

import unnamed.of;

public class LivingSpawnEvent extends LivingEvent {
	public LivingSpawnEvent(of entity) {
		super(entity);
	}
}
