/*
 * Forge world event handlers that keep the mod's per-world season data in step with each world's
 * life, each acting only when the effective side is not the client. Load passes the world to
 * loadWorld, and Unload drops its entry from proxy.worldData. WorldSave and ChunkSave both handle
 * WorldEvent.Save with the same checks, so each save event reaches saveSettings through both.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.abw;

public class EventListener {
	@ForgeSubscribe
	public void WorldUnload(WorldEvent.Unload event) {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (!side.isClient()) {
			abw world = event.world;
			if (SeasonsMod.proxy.worldData.hasWorld(world)) {
				SeasonsMod.proxy.worldData.removeWorld(world);
			}
		}
	}
	@ForgeSubscribe
	public void WorldLoad(WorldEvent.Load event) {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (!side.isClient()) {
			abw world = event.world;
			SeasonsMod.instance.loadWorld(world);
		}
	}
	@ForgeSubscribe
	public void WorldSave(WorldEvent.Save event) {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		abw world = event.world;
		if (!side.isClient()
				&& SeasonsMod.proxy.worldData != null) {
			SeasonsMod.instance.saveSettings(world);
		}
	}
	@ForgeSubscribe
	public void ChunkSave(WorldEvent.Save event) {
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if (!side.isClient()) {
			abw world = event.world;
			if (SeasonsMod.proxy.worldData != null) {
				SeasonsMod.instance.saveSettings(world);
			}
		}
	}
}
