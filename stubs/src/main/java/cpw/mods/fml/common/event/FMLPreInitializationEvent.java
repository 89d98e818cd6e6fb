// Stand-in for FML's FMLPreInitializationEvent: one phase of the mod lifecycle.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent extends FMLEvent {
}
