/*
 * Client side of the proxy: registerRenderers adds the two autumn colorizers to the shared
 * ColoringMaintainer, and registerTickHandler keeps the common handlers and adds one client-tick
 * handler, which all three tick-handler getters return. That handler's end of tick drives the
 * delayed achievements, the overlay countdown and the refresh flags it inherits. On joining a
 * server, a new ClientWorld replaces SeasonsMod.clientworld.
 */
package zalrano.seasons.client;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;

import unnamed.atv;

import zalrano.seasons.ClientWorld;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.CommonTickHandler;
import zalrano.seasons.OverlayManager;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.achievement.DelayedAchievementGiver;
import zalrano.seasons.alternatetexturing.ColoringMaintainer;

/**
 * The client's proxy: the colorizers, and a client tick handler that gives delayed achievements,
 * counts the overlays down and reloads the world renderer when asked.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Null until registerTickHandler runs, so the three getters return null before then.
	 */
	private CommonTickHandler clientTH;

	@Override
	public void registerRenderers()
	{
		ColoringMaintainer.instance.addColorizer(SeasonsMod.ClientStatics.AutumnColorizerGrass, SeasonsMod.ClientStatics.AutumnColorGrassFile);
		ColoringMaintainer.instance.addColorizer(SeasonsMod.ClientStatics.AutumnColorizerFoliage, SeasonsMod.ClientStatics.AutumnColorFoliageFile, SeasonsMod.ClientStatics.AutumnColorFoliageJSON);
	}

	@Override
	public void registerTickHandler()
	{
		super.registerTickHandler();
		clientTH = new CommonTickHandler()
		{
			@Override
			public void tickEnd(EnumSet<TickType> type, Object... tickData)
			{
				DelayedAchievementGiver.instance.onTick();
				OverlayManager.getManager().onTick();
				// The flag is cleared before the skip check, so one request causes at most one
				// refresh, and a skipped request is not retried.
				if (needsRefresh)
				{
					needsRefresh = false;
					// The first refresh after joining is skipped.
					if (skipNextRefresh)
						skipNextRefresh = false;
					else
						atv.w().g.a();
				}
			}

			@Override
			public EnumSet<TickType> ticks()
			{
				return EnumSet.of(TickType.CLIENT);
			}
		};
		TickRegistry.registerTickHandler(clientTH, Side.CLIENT);
	}

	@Override
	protected void ImClientAndJoinServer()
	{
		SeasonsMod.clientworld = new ClientWorld(false);
	}

	@Override
	public CommonTickHandler getClientTickHandler(){return clientTH;}
	@Override
	public CommonTickHandler getAbsoluteTickHandler(){return clientTH;}
	@Override
	public CommonTickHandler getEffectiveTickHandler(){return clientTH;}

	@Override
	public void logAndDisplay(String show)
	{
		System.out.println(show);
		// The line is always printed; the on-screen line also needs h to be set, so earlier
		// messages reach standard output only.
		if (atv.w().h != null)
			atv.w().h.a(show);
	}

	@Override
	public void logAndDisplay_severe(String show)
	{
		logAndDisplay(show);
	}
}
