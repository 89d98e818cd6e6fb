/*
 * Forge event hooks that drive the save data and network data managers from world and living
 * entity lifecycles. World load and unload open and close per-world state in both managers, and
 * world save triggers a save. Living spawn and death start and end per-entity network data.
 */
package zalrano.util.mod;

import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.world.WorldEvent;

public class WPUEventListener
{
    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onWorldLoad(WorldEvent.Load load)
    {
        // Save data is loaded before network listeners create their server copies for this world.
        ZalraNoUtilities.instance.saveDataManager.loadWorld(load.world);
        ZalraNoUtilities.instance.networkDataManager.beginingObject(load.world);
    }

    @ForgeSubscribe(priority = EventPriority.HIGH)
    public void onWorldUnload(WorldEvent.Unload unload)
    {
        ZalraNoUtilities.instance.saveDataManager.unloadWorld(unload.world);
        ZalraNoUtilities.instance.networkDataManager.endingObject(unload.world);
    }

    @ForgeSubscribe(priority = EventPriority.NORMAL)
    public void onWorldSave(WorldEvent.Save save)
    {
        ZalraNoUtilities.instance.saveDataManager.saveWorld(save.world);
    }

    /**
     * LOWEST priority runs these after higher-priority handlers of the same event.
     */
    @ForgeSubscribe(priority = EventPriority.LOWEST)
    public void onLivingSpawn(LivingSpawnEvent spawn)
    {
        ZalraNoUtilities.instance.networkDataManager.beginingObject(spawn.entityLiving);
    }

    @ForgeSubscribe(priority = EventPriority.LOWEST)
    public void onLivingDeath(LivingDeathEvent death)
    {
        ZalraNoUtilities.instance.networkDataManager.endingObject(death.entityLiving);
    }
}
