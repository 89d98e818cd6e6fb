/*
 * Listens at the lowest priority for deaths, and rewards the killer when the player matched by
 * isZalraNo is killed through an nc source whose i() is a different, non-matching uf. On the
 * server side it builds a checked item with PItems.instance and drops it at the victim's position.
 * On the client it only calls an empty method, and only when the local player is the killer.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import unnamed.ModLoader;
import unnamed.abw;
import unnamed.atv;
import unnamed.nb;
import unnamed.nc;
import unnamed.nn;
import unnamed.of;
import unnamed.ss;
import unnamed.uf;
import unnamed.ye;

public class PListener
{
	@ForgeSubscribe(priority = EventPriority.LOWEST)
	public void onLivingDeath(LivingDeathEvent event)
	{
		of dying = event.entityLiving;
		if(dying instanceof uf)//if a player died
		{
			uf dyingplayer = (uf) dying;
			String name = dyingplayer.bu;
			if(isZalraNo(name))
			{
				nb source = event.source;
				if(source instanceof nc)//and was killed by another entity
				{
					nc entitysource = (nc) source;
					nn from = entitysource.i();
					if(from instanceof uf)//by another player
					{
						uf killer = (uf) from;
						String killername = killer.bu;
						if(!isZalraNo(killername))//someone else killed them
						{
							somePlayerKilledThe_ZalraNo(dyingplayer,killer);
						}
					}
				}
			}
		}
	}
	
	public static boolean isZalraNo(String username)
	{
		// An exact, case-sensitive name comparison, used for both the victim and the killer.
		return username.equals("sample_player");
	}
	
	private void somePlayerKilledThe_ZalraNo(uf victim, uf killer)
	{
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		if(side.isClient())
		{
			ModLoader.getMinecraftInstance();
			String myUsername = atv.w().h.bu;
			if(killer.bu.equals(myUsername))//this client's player is the killer
			{
				IKilledThe_ZalraNo();
			}
		}
		else
		{
			abw world = victim.q;
			byte type = 1;
			CommonProxy proxy = SeasonsMod.proxy;
			ClientWorld settings = proxy.worldData.getSettings(world);
			if(!settings.NoSeason)
			{
				// The odds of type 2 rise with seasonal progress: none up to 2.5, 1 in 6 below
				// 2.9, 1 in 3 below 3, and 3 in 5 from 3 on, since nextInt(5) must give 2, 3 or 4.
				// With NoSeason set, the reward stays type 1.
				double progress = settings.getSeasonalProgress(world.J(),0);
				if(progress<=2.5D)
				{
					//keeps type 1
				}
				else if(progress>2.5D&&progress<2.9D)
				{
					if(world.s.nextInt(6)==0)
					{
						type=2;
					}
				}
				else if(progress>=2.9D&&progress<3D)
				{
					if(world.s.nextInt(3)==0)
					{
						type=2;
					}
				}
				else if(progress>=3D)
				{
					if(world.s.nextInt(5)>1)
					{
						type=2;
					}
				}
			}
			
			
			ye gift = PItems.instance.makeLegitPItem(world, killer, type, victim);
			ss entityitem = new ss(world,victim.u,victim.v,victim.w,gift);
			entityitem.b = 10;
			
			world.d(entityitem);
		}
	}
	
	private void IKilledThe_ZalraNo()
	{
	}
	
	private void ISavedThe_ZalraNo()
	{
	}
}
