// Stand-in for FML's FMLServerStoppedEvent: one phase of the mod lifecycle.
package cpw.mods.fml.common.event;

public class FMLServerStoppedEvent extends FMLEvent {
}
