/*
 * Links one IWorldData type to DataManager's events. The root instance serves as a prototype:
 * onLoad makes a new instance per world with makeNew and keeps it in a map, which the later save,
 * unload and lookup calls use.
 */
package zalrano.util.data;

import java.util.HashMap;

import unnamed.abw;
import unnamed.by;

public final class WorldDataListener<WD extends IWorldData<WD>> {
    private WD rootdata;
    private HashMap<abw, WD> data = new HashMap<abw, WD>();

    public WorldDataListener(WD baseData){
        rootdata = baseData;
    }

    public boolean onLoad(abw world, by tag){
        WD newdata = rootdata.makeNew();
        // Stored before load runs, so getWorldData returns the instance even when load returns
        // false; the result only asks DataManager to save.
        data.put(world, newdata);
        return newdata.load(world, tag);
    }

    public void onUnload(abw world){
        IWorldData unloading = data.remove(world);
        if(unloading!=null)unloading.unload();
    }

    public void onSave(abw world, by tag){
        // Saves the data of this world; a world loaded before this listener was added has none.
        IWorldData saving = data.get(world);
        if(saving!=null)saving.save(tag);
    }

    public void serverShutdown(){
        // Drops the per-world instances without calling unload on them, then notifies the
        // prototype.
        data.clear();
        rootdata.serverShutdown();
    }

    public WD getWorldData(abw world){
        return data.get(world);
    }
}
