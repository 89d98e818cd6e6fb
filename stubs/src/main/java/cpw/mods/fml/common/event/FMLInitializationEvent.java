// Stand-in for FML's FMLInitializationEvent: one phase of the mod lifecycle.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {
}
