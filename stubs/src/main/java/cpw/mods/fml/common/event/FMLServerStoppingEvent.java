// Stand-in for FML's FMLServerStoppingEvent: one phase of the mod lifecycle.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent extends FMLEvent {
}
