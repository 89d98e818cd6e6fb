/*
 * Runs the season logic at the end of each server tick. For every world it advances the day
 * counter, starts season transitions, counts down the transition timer and sends the new season's
 * overlay to that world's players once, then applies season weather. It mutates the WorldSettings
 * objects from worldData directly, and it ticks player data once after all worlds are done.
 */
package zalrano.seasons;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.Player;

import java.util.EnumSet;
import java.util.Iterator;

import unnamed.ModLoader;
import unnamed.abw;

public class  CommonTickHandler implements ITickHandler
{


	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		// Fires only when the tick set is exactly {SERVER}, the same set that ticks() returns.
		if(type.equals(EnumSet.of(TickType.SERVER)))
		{
			onTickInGame();
		}
	}

	private void onTickInGame()
	{
		SeasonsMod.instance.maintainWorldsandPlayers();
		boolean sendUpdate, refresh;
		Iterator<abw> iter=SeasonsMod.proxy.worldData.getWorlds();
		while(iter.hasNext())
		{
			sendUpdate=false;
			refresh=false;
			abw world=iter.next();
			Seasons_WorldData.WorldSettings wDat=SeasonsMod.proxy.worldData.getSettings(world);
			try
			{
				// daytick works as a latch. On the first tick where timeToChangeDay holds, daytick
				// is 0, so seasonDay goes up by one and daytick becomes 10000; later ticks in that
				// run only count it down. Any tick where the check fails resets it to 0, which
				// rearms the next increment. For example, three true ticks and then a false one
				// give seasonDay+1 with daytick 10000, 9999, 9998 and then 0.
				if(wDat.timeToChangeDay(world))
				{
					if(wDat.daytick==0)
					{
						wDat.seasonDay++;
						wDat.daytick=10000;
					}else
						wDat.daytick--;
					sendUpdate=true;
				}else
					wDat.daytick=0;
				
				if(wDat.shouldChangeSeason())
				{
					SeasonsMod.instance.seasonTransition(world);
					refresh=true;
				}
				// The overlay packets go out only on the tick where the value has just dropped
				// from SeasonOverlayTransitionTime: with 300, it goes from 300 to 299 and
				// 299+1==300, so each player gets the overlay once with 299 left.
				if(wDat.transitionTime>0)
				{
					wDat.transitionTime--;
					if(wDat.transitionTime+1==wDat.SeasonOverlayTransitionTime)
					{
						Iterator players=world.h.iterator();
						String newseason=wDat.currentSeason;
						byte overlayforseason;
						// Any season string other than spring, summer or autumn maps to the winter
						// overlay.
						if(newseason.equals("spring"))overlayforseason=PacketHandler.SpringOverlay;
						else if(newseason.equals("summer"))overlayforseason=PacketHandler.SummerOverlay;
						else if(newseason.equals("autumn"))overlayforseason=PacketHandler.AutumnOverlay;
						else overlayforseason=PacketHandler.WinterOverlay;
						while(players.hasNext())
						{
							Player player=(Player)players.next();
							// The catch is per player, so one failed send doesn't stop the others
							// from getting the overlay.
							try {
								PacketHandler.sendAfflictionPacket(overlayforseason, wDat.transitionTime, player);
							} catch (Throwable e) {
								e.printStackTrace();
								ModLoader.getLogger().severe("Seasons: failed to send a seasonal overlay packet!");
							}
						}
					}
				}
				
				seasonTick(world);
				
				// Updates go out only on ticks where the day branch ran; refresh tells sendUpdates
				// whether a season transition happened in the same tick.
				if(sendUpdate)
				{
					wDat.sendUpdates(world, refresh);
				}
			} catch(Exception exception) {
				exception.printStackTrace();
			}
		}
		SeasonsMod.proxy.playerData.onAbsoluteTick();
		
	}
	
	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.SERVER);
	}

	@Override
	public String getLabel()
	{
		return SeasonsMod.class.getSimpleName()+"_Common";
	}
	/**
	 * Only winter and summer act, each gated by its own per-world flag; in summer, a(true) is
	 * called only when p() returns true.
	 */
	public void seasonTick(abw world)
	{
		Seasons_WorldData.WorldSettings data=SeasonsMod.proxy.worldData.getSettings(world);
    	if(data.currentSeason.equals("winter"))
    	{
    		if(data.WinterSnow)world.N().b(true);
    	}else if(data.currentSeason.equals("summer"))
    	{
    		if(data.SummerThunder)
    		{
    			if(world.N().p())
    				world.N().a(true);
    		}
    	}
	}
	public void alternateWorldTick(abw world)
	{
		
	}

	public boolean needsRefresh=false;
	public boolean skipNextRefresh=true;
}
