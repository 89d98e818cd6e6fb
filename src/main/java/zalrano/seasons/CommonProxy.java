/*
 * Server-side proxy that registers the server tick handler, builds the season overlay list, sends
 * log text both to a MinecraftServer call and to standard output, and turns crash reports into a
 * thrown exception. Every tick-handler getter returns the instance stored by registerTickHandler,
 * so they yield null until that method has run, and the client getter always yields null here.
 */
package zalrano.seasons;

import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraft.server.MinecraftServer;

import unnamed.b;
import unnamed.u;

public class CommonProxy
{
    public static Seasons_WorldData worldData;
    public static Seasons_PlayerData playerData;

    public void registerRenderers()
    {
    }

    private CommonTickHandler serverTH;
    public void registerTickHandler()
    {
        // Stored in serverTH so the getters below hand out this same instance; it is registered
        // for Side.SERVER only.
        serverTH=new CommonTickHandler();
        TickRegistry.registerTickHandler(serverTH, Side.SERVER);
    }
    
	public void registerOverlayManagement()
	{
		OverlayManager overlaymanager=new OverlayManager();
		// This one OverlayEffectNone is shared by five of the six overlays; only the frost
		// vignette gets its own OverlayFrostEffect.
		OverlayEffectNone normal=new OverlayEffectNone();
		
		// Each path is blurlocation plus a file name, e.g. blurlocation + "Spring" + ".png" ends
		// in Spring.png.
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"firevignette.png",100,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"frostvignette.png",300,new OverlayFrostEffect()));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Spring"+".png",300,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Summer"+".png",300,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Autumn"+".png",300,normal));
		overlaymanager.addOverlay(new OverlayContainer(SeasonsMod.ClientStatics.blurlocation+"Winter"+".png",300,normal));
	}
	public void logAndDisplay(String show)
	{
		MinecraftServer.F().e(show);
		System.out.println(show);
	}
	public void logAndDisplay_severe(String show)
	{
		MinecraftServer.F().h(show);
		System.out.println(show);
	}
	public boolean ensureDirExists(File file)
	{
		if(file.exists())
			return true;
		// mkdirs also creates any missing parent folders, and it returns false if the directories
		// could not be made.
		return file.mkdirs();
	}
	protected void ImClientAndJoinServer(){}
	public CommonTickHandler getServerTickHandler(){return serverTH;}
	public CommonTickHandler getClientTickHandler(){return null;}
	public CommonTickHandler getAbsoluteTickHandler(){return serverTH;}
	public CommonTickHandler getEffectiveTickHandler(){return serverTH;}
	public boolean isGameRunning() {return !MinecraftServer.F().ae();}
	public boolean isLoggingReady(){return true;}
	/**
	 * Logs the crash text between two blank lines, then throws u wrapping the crash, so this
	 * method never returns normally.
	 */
	public void displayCrash(b crash)
	{
		logAndDisplay_severe(" ");
		logAndDisplay_severe(crash.e());
		logAndDisplay_severe(" ");
		throw new u(crash);
	}
}
