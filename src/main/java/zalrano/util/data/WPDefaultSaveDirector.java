/*
 * Places each world's data file, WPSaveData.dat, in a folder named by WorldName, with the DIMaddon
 * subfolder added when that is not null.
 */
package zalrano.util.data;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import unnamed.ModLoader;
import unnamed.abw;

public class WPDefaultSaveDirector implements ISaveDirector {
    @Override
    public File getSaveLocation(abw world){
        return new File(getSaveDirectory(world), "WPSaveData.dat");
    }

    public File getSaveDirectory(abw world){
        Side side = FMLCommonHandler.instance().getSide();
        File ret = null;
        // Only on the client is the path rooted at saves under ModLoader.getMinecraftInstance().x;
        // otherwise ret stays null and new File(null, name) gives a path relative to the working
        // directory.
        if (side.isClient()){
            ret = new File(ModLoader.getMinecraftInstance().x, "/saves");
        }
        ret = new File(ret, WorldName(world));
        String tempDIM = DIMaddon(world);
        if(tempDIM!=null)ret = new File(ret, DIMaddon(world));
        return ret;
    }

    public static String WorldName(abw world){
        return world.M().g();
    }

    public static String DIMaddon(abw world){
        return world.t.getSaveFolder();
    }

    public boolean ensureDirExists(File file){
        // True when the directory already exists or mkdirs created it.
        if(file.exists())return true;
        return file.mkdirs();
    }
}
