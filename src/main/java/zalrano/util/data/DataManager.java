/*
 * Keeps one by tag per loaded world and passes lifecycle events to the registered
 * WorldDataListeners. loadWorld gets the tag from ci.a on the file the ISaveDirector names, first
 * rewriting that file when it is missing or fails to read, then lets each listener load from it.
 * saveWorld lets listeners write into the tag before passing it to ci.a with the file. unloadWorld
 * drops a world only after saveWorld returns true.
 */
package zalrano.util.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.abw;
import unnamed.by;
import unnamed.ci;

/**
 * Keeps one loaded tag per world. Listeners are told about each load, save and unload, and on server shutdown.
 */
public class DataManager {
    ISaveDirector saveDirector;

    public DataManager(ISaveDirector savedirector){
        this.saveDirector = savedirector;
    }

    String networkChannel;

    HashMap<abw, by> data = new HashMap<abw, by>();
    List<WorldDataListener> listeners = new ArrayList<WorldDataListener>();

    public void addListener(WorldDataListener listener){
        listeners.add(listener);
    }

    public boolean loadWorld(abw world){
        by tag = data.get(world);
        if(tag!=null){
            // A world that is already present is left as is and false is returned, so listeners
            // get onLoad only once per load.
            return false;
        }
        File saveLocation = saveDirector.getSaveLocation(world);
        if(!saveLocation.exists()){
            try{
                // A missing file is first filled by ci.a with a new by, so the stream opened below
                // has a file to read.
                ci.a(new by(), new FileOutputStream(saveLocation));
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        try{
            tag = ci.a(new FileInputStream(saveLocation));
        }catch(Exception e){
            //unreadable file, replace it with an empty one
            try{
                ci.a(new by(), new FileOutputStream(saveLocation));
                tag = ci.a(new FileInputStream(saveLocation));
            }catch(IOException e1){
                e1.printStackTrace();
                // If even the rewrite fails, the world still gets a new by held only in memory, so
                // data never maps a world to null.
                tag = new by();
            }
        }
        boolean save = false;
        data.put(world, tag);
        Iterator<WorldDataListener> iter = listeners.iterator();
        while(iter.hasNext()){
            // Every listener's onLoad runs even after one returns true, and the single save
            // happens only after the loop.
            if(iter.next().onLoad(world, tag))save = true;
        }
        if(save)saveWorld(world);//if any of the listener data returns true, then go ahead and save it anew
        return true;
    }

    public boolean saveWorld(abw world){
        by tag = data.get(world);
        if(tag == null){
            return false;
        }
        File saveLocation = saveDirector.getSaveLocation(world);
        // Listeners write into the same tag object just before it is written, so their changes are
        // part of this write.
        for(WorldDataListener listener : listeners)listener.onSave(world, tag);
        try{
            ci.a(tag, new FileOutputStream(saveLocation));
            return true;
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean unloadWorld(abw world){
        // When saveWorld returns false, including for a world that is not loaded, the world and
        // its listener data stay in memory.
        if(saveWorld(world)){
            data.remove(world);
            for(WorldDataListener listener : listeners)listener.onUnload(world);
            return true;
        }
        return false;
    }

    public void serverShutdown(){
        // Clears the tags without saving them, so worlds must be saved or unloaded first if their
        // data is to be kept.
        data.clear();
        Iterator<WorldDataListener> iter = listeners.iterator();
        while(iter.hasNext())iter.next().serverShutdown();
    }
}
