// Stand-in for Forge's LivingEvent: an event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.Event;

import unnamed.of;

public class LivingEvent extends Event {
	public final of entityLiving;

	public LivingEvent(of entity) {
		entityLiving = entity;
	}
}
