// Stand-in for Forge's EventPriority: the order listeners hear an event in.
package net.minecraftforge.event;

public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
