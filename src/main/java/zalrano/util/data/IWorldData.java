/*
 * Per-world data made from a prototype by makeNew; load returning true asks DataManager for an
 * immediate save.
 */
package zalrano.util.data;

import unnamed.abw;
import unnamed.by;

public interface IWorldData<self extends IWorldData> {
    public self makeNew();

    public boolean load(abw world, by tag);

    public void unload();

    public void save(by tag);

    public void serverShutdown();
}
