// Stand-in for FML's FMLPostInitializationEvent: one phase of the mod lifecycle.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
