/*
 * Implements one item whose variants are told apart by a type byte stored under "pong" in the
 * stack's tag, and that byte indexes the static data table. makeLegitPItem stamps a new stack with
 * that type, a creation value under "plop" and a seven-int check code under "ping" that comes from
 * makeAuthentication. The use, name, tooltip and icon code rebuild that check code through isLegit
 * for the acting player, and they fall back to entry 0 when it does not match. Using a feather or
 * snowflake consumes it by swapping a decremented stack into the player's inventory array before
 * the effect runs.
 */
package zalrano.seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

import unnamed.abw;
import unnamed.atv;
import unnamed.bdi;
import unnamed.by;
import unnamed.cv;
import unnamed.ls;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;
import unnamed.yq;

public class PItems extends yc
{
	/**
	 * Index 0 is the fallback for stacks with no tag, no type or a failed check.
	 */
	static PIData[] data = new PIData[3];
	static
	{
		for(int cur=0;cur<data.length;++cur)
		{
			data[cur] = new PIData();
		}
		data[0].name = "WorkInProgress";
		data[0].imageLocation = "seasonsmod:WIP";
		data[0].maxDamage = data[0].maxStack = 1;
		data[0].desc = new String[]{"A work in progress item.","Might as well chuck it...","Maybe someone else could","have a use for it?"};
		
		data[1].name = "PonyFeather";
		data[1].imageLocation = "seasonsmod:BlueFeather";
		data[1].maxDamage = data[1].maxStack = 1;
		data[1].desc = new String[]{"A light blue pegasus feather","blessed with a limited power of flight."};
		
		data[2].name = "Snowflake";
		data[2].imageLocation = "seasonsmod:Snowflake";
		data[2].maxDamage = data[2].maxStack = 1;
		data[2].desc = new String[]{"A surprisingly strong snowflake","made by a pegasus. It is","infused with a frosty power."};
	}
	public static PItems instance;
	private static class PIData
	{
		String name;
		String imageLocation;
		int maxDamage;
		int maxStack;
		String[] desc;
		@SideOnly(Side.CLIENT)
		ms image;
	}
	public PItems(int itemId)
	{
		super(itemId);
		this.a(true);
		this.e(0);
		
		// PListener reaches the item through this field, so the item must be built before any kill
		// is handled.
		PItems.instance = this;
	}
	
	/**
	 * Type must be a valid index into data, and PListener passes 1 or 2. The check code ties the
	 * stack to this player's name and the current server name.
	 */
	public ye makeLegitPItem(abw world, uf player, byte type, uf victim)
	{
		//type: 0-unused //1-flight item //2-snowflake
		ye it = new ye(this);
		it.b = 1;//just to make sure
		by nbt = new by();
		// This value also feeds makeAuthentication, and isLegit rejects a stored value of 0.
		long made = world.I();
		nbt.a("plop",made);
		nbt.a("ping",makeAuthentication(type, made, getServerName(), player.bu));
		nbt.a("pong",type);
		it.d(nbt);
		it.b(0);
		it.b = 1;//just to make sure
		StringBuilder sbBuild = new StringBuilder();
		sbBuild.append("\u00a7b");
		sbBuild.append("<Seasons> ");
		sbBuild.append(player.bu);
		sbBuild.append(" killed you/me, and was awarded a ");
		sbBuild.append("\u00a7o");
		sbBuild.append(data[type].name);
		sbBuild.append("\u00a7r");
		sbBuild.append("\u00a7b");
		sbBuild.append(" (type ");
		sbBuild.append(type);
		sbBuild.append(")");
		victim.a(unnamed.cv.d(sbBuild.toString()));
		return it;
	}
	
	@SideOnly(Side.CLIENT)
	public String d(ye stack)
	{
		// Any missing entry or thrown error leaves type at 0, so the returned key uses
		// LanguageHelper.externals[0].
		int type = 0;
		try
		{
			by tag = stack.q();
			if(tag!=null)
			{
				if(tag.b("pong"))
				{
					type = tag.c("pong");
				}
			}
			if(type!=0)
			{
				atv mc = atv.w();
				if(mc!=null)
				{
					bdi player = mc.h;
					if(player!=null)
					{
						isLegit(stack,type,player.bu);
					}
				}
			}
		}
		catch(Throwable e){type = 0;}
		return "item.WIP"+LanguageHelper.externals[type];
	}
	
	/**
	 * Returns the same stack on every path. An effect happens only when the tag holds a nonzero
	 * type whose check code matches this player's name.
	 */
	public ye a(ye stack, abw world, uf player)
	{
		int type = 0;
		try
		{
			by tag = stack.q();
			if(tag==null)
				return stack;
			if(!tag.b("pong"))
				return stack;
			type = tag.c("pong");
			if(type==0)
				return stack;
			boolean legit = isLegit(stack,type,player.bu);
			if(!legit)
				return stack;
		}
		catch(Throwable e){return stack;}
		
		boolean isServer = FMLCommonHandler.instance().getEffectiveSide().isServer();
		// If the held stack is not found in player.bn.a by reference, nothing is consumed and the
		// effect is skipped.
		ye changed = stack.m();
		switch(type)
		{
			case 0:
				break;
			case 1:
				--changed.b;
				if(forceItemStackChange(stack,changed,player.bn.a))
				{
					player.y+=0.8D;
					double horizontalConstant = 0.7D;
					// Angles A and B are converted from degrees to radians, and the push is scaled
					// by 0.7.
					double xFactor = (-ls.a((float)(player.A / 180.0F * Math.PI)) * ls.b((float)(player.B / 180.0F * Math.PI))*horizontalConstant);
					double zFactor = (ls.b((float)(player.A / 180.0F * Math.PI)) * ls.b((float)(player.B / 180.0F * Math.PI))*horizontalConstant);
					player.x+=xFactor;
					player.z+=zFactor;
					player.T -= 4F;
				}
				break;
			case 2:
				// Only the server consumes the snowflake and runs FrostExplosion; on the client
				// this case does nothing.
				if(isServer)
				{
					--changed.b;
					if(forceItemStackChange(stack,changed,player.bn.a))
					{
						player.B();
						if(player.an)
						{
							player.T-=2.0F;
						}
						player.B();
						FrostExplosion boom = new FrostExplosion(world,player,15F);
						boom.a();
						boom.a(true);
					}
				}
				break;
		}
		return stack;
	}
	public void a(ye stack, abw world, nn entity, int slot, boolean selected)
	{
	}
	
	/**
	 * A stack with no tag or no "pong" entry gets only the base lines. A failed check or a thrown
	 * error adds data[0]'s lines instead of the stack's own.
	 */
	@Override
	public void a(ye stack, uf player, List lines, boolean advanced)
	{
		super.a(stack, player,lines, advanced);
		try
		{
			by tag = stack.q();
			if(tag==null)
				return;
			if(!tag.b("pong"))
				return;
			int type = tag.c("pong");
			boolean legit = isLegit(stack,type,player.bu);
			if(legit)
			{
				for(String each : data[type].desc)
				{
					lines.add(each);
				}
				return;
			}
		}
		catch(Throwable e){}
		for(String each : data[0].desc)
		{
			lines.add(each);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public boolean e(ye stack)
	{
		return stack.y();
	}
	
	/**
	 * returns the action that specifies what animation to play when the items is being used
	 */
	@Override
	public yq f(ye stack)
	{
		return yq.d;
	}
	
	@Override
	public void onUsingItemTick(ye stack, uf player, int count)
	{
		return;
	}
	
	/**
	 * Every path returns false, because the switch has only a default branch.
	 */
	public boolean onLeftClickEntity(ye stack, uf player, nn entity)
	{
		int type = 0;
		try
		{
			by tag = stack.q();
			if(tag==null)
				return false;
			if(!tag.b("pong"))
				return false;
			type = tag.c("pong");
			if(type==0)
				return false;
			boolean legit = isLegit(stack,type,player.bu);
			if(!legit)
				return false;
		}
		catch(Throwable e){}
		
		int damageValue = stack.k();
		switch(damageValue)
		{
			default:
				return false;
		}
	}
	
	public nn createEntity(abw world, nn location, ye itemstack)
	{
		return null;
	}
	
	public boolean hasCustomEntity(ye stack)
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
    public void a(mt register)
    {
        for(PIData iDat : data)
        {
        	iDat.image = register.a(iDat.imageLocation);
        }
    }
	
	/**
	 * Uses the stored type without calling isLegit, so unlike getIcon, a stack that fails the
	 * check still shows its own type's icon.
	 */
	@SideOnly(Side.CLIENT)
    public ms h(ye stack)
	{
		if(stack.p())
		{
			by nbt = stack.q();
			if(nbt==null)
			{
				return data[0].image;
			}
			int type = nbt.c("pong");
			return data[type].image;
		}
		return data[0].image;
	}
	
	/**
	 * Checks the code against the given player's name, and a mismatch or an error shows data[0]'s
	 * icon.
	 */
	@SideOnly(Side.CLIENT)
	public ms getIcon(ye stack, int renderPass, uf player, ye usingItem, int useRemaining)
	{
		try
		{
			by tag = stack.q();
			if(tag==null)
				return data[0].image;
			if(!tag.b("pong"))
				return data[0].image;
			int type = tag.c("pong");
			boolean legit = isLegit(stack,type,player.bu);
			if(legit)
				return data[type].image;
		}
		catch(Throwable e){e.printStackTrace();}
		return data[0].image;
	}
	
	public int getEntityLifespan(ye itemStack, abw world) { return 600; }
	
	/**
	 * Reads "pong" with no check, and every data entry holds 1.
	 */
	public int getMaxDamage(ye stack)
	{
		by tag = stack.q();
		if(tag==null)
			return data[0].maxDamage;
		if(!tag.b("pong"))
			return data[0].maxDamage;
		int type = tag.c("pong");
		return data[type].maxDamage;
	}
	
	//derives a check code from the item type, creation time, server name and player name
	private int[] makeAuthentication(int type, long worldtime, String servername, String username)
	{
		// Each Random is seeded only from the inputs, so equal inputs always give equal arrays.
		// Changing any seed or the order of the next calls makes every stored code fail isLegit.
		int[] authent = new int[7];
		Random rand1 = new Random(worldtime);
		Random rand2 = new Random(type);
		Random rand3 = new Random(worldtime-type);
		Random rand4 = new Random(rand3.nextLong());
		Random rand5 = new Random(minceString(servername));
		Random rand6 = new Random(minceString(username));
		byte[] bytes = new byte[8];
		rand1.nextBytes(bytes);
		// Bytes give absolute values from 0 to 128, and both values are raised to at least 3. For
		// example, a smallest value of 5 and a biggest of 100 give a shift of 100 % 4 = 0, so the
		// loop never runs and auth1 stays -1.
		int shiftA = getSmallest_Absolute(bytes);
		if(shiftA<3)
			shiftA = 3;
		int shiftB = getBiggest_Absolute(bytes);
		if(shiftB<3)
			shiftB = 3;
		int shift = shiftB % (shiftA-1);
		int auth1 = -1;
		for(int cur=0;cur<shift;++cur)
		{
			int temp = rand2.nextInt();
			// Only an even shift can match. For example, a shift of 4 keeps rand2's third value at
			// cur 2, while an odd shift leaves auth1 at -1.
			if(shift/2.0D==cur)
			{
				auth1 = temp;
			}
		}
		authent[0] = auth1;
		authent[1] = rand4.nextInt(Math.abs(rand1.nextInt()));
		authent[2] = rand5.nextInt(Math.abs(auth1+rand4.nextInt()));
		authent[3] = rand3.nextInt();
		authent[4] = rand5.nextInt();
		authent[5] = rand2.nextInt(Math.abs(rand3.nextInt((int)(Math.abs(rand1.nextInt())*rand5.nextDouble()))));
		authent[6] = rand6.nextInt();
		return authent;
	}
	
	/**
	 * Adds the length to each char times its 1-based position, so "ab" gives 2 + 97 + 98*2 = 295.
	 * Different strings can produce the same value.
	 */
	private long minceString(String string)
	{
		long ret = string.length();
		char[] chars = string.toCharArray();
		int mult = 1;
		for(char each : chars)
		{
			ret += (long)(each*mult);
			++mult;
		}
		return ret;
	}
	
	/**
	 * The match fails if either side is null, the lengths differ or any entry differs.
	 */
	private boolean match(int[] set1, int[] set2)
	{
		if(set1==null||set2==null)
			return false;
		int size = set1.length;
		if(set2.length!=size)
			return false;
		for(int cur=0;cur<size;++cur)
		{
			if(set1[cur]!=set2[cur])
				return false;
		}
		return true;
	}
	
	//like match, but ignores a difference in the last entry
	private boolean match_notLast(int[] set1, int[] set2)
	{
		if(set1==null)
			return false;
		int size = set1.length;
		if(set2.length!=size)
			return false;
		for(int cur=0;cur<size;++cur)
		{
			if(set1[cur]!=set2[cur] && cur+1!=size)
				return false;
		}
		return true;
	}
	
	private int getSmallest(int... is)
	{
		int cur = is[0];
		for(int next : is)
		{
			if(next<cur)
				cur = next;
		}
		return cur;
	}
	
	private int getSmallest(byte... is)
	{
		int cur = is[0];
		for(int next : is)
		{
			if(next<cur)
				cur = next;
		}
		return cur;
	}
	
	private int getSmallest_Absolute(byte... is)
	{
		int cur = Math.abs(is[0]);
		for(int next : is)
		{
			if(Math.abs(next)<cur)
				cur = Math.abs(next);
		}
		return cur;
	}
	
	private int getBiggest_Absolute(byte... is)
	{
		int cur = Math.abs(is[0]);
		for(int next : is)
		{
			if(Math.abs(next)>cur)
				cur = Math.abs(next);
		}
		return cur;
	}
	
	/**
	 * A null name becomes "SSP", so the seed input is still a non-null string.
	 */
	private static String getServerName()
	{
		String name = MinecraftServer.F().w();
		if(name==null)
			return "SSP";
		return name;
	}
	
	/**
	 * All seven entries must match a code rebuilt from the given type, the stored "plop" value,
	 * the current server name and the given name. A different player or a differently named server
	 * therefore fails. An empty "ping" array or a zero "plop" value fails before any rebuild.
	 */
	private boolean isLegit(ye stack, int type, String player)
	{
		by tag = stack.q();
		if(tag==null)
			return false;
		int[] authStack = tag.k("ping");
		if(authStack.length==0)
			return false;
		long creation = tag.f("plop");
		if(creation==0L)
			return false;
		int[] authMade = makeAuthentication(type, creation, getServerName(), player);
		return match(authStack, authMade);
	}
	
	private boolean isLegit(ye stack, int type)
	{
		by tag = stack.q();
		if(tag==null)
			return false;
		int[] authStack = tag.k("ping");
		if(authStack.length==0)
			return false;
		long creation = tag.f("plop");
		if(creation==0L)
			return false;
		int[] authMade = makeAuthentication(type, creation, MinecraftServer.F().n(), "");
		return match_notLast(authStack, authMade);
	}
	
	/**
	 * Matches by reference, replaces only the first hit and reports whether it did. A null or
	 * empty array gives false.
	 */
	public static boolean forceItemStackChange(ye oldStack, ye newStack, ye[] inventory)
	{
		if(inventory==null||inventory.length==0)
			return false;
		for(int spot=0;spot<inventory.length;++spot)
		{
			if(inventory[spot]==oldStack)
			{
				inventory[spot] = newStack;
				return true;
			}
		}
		return false;
	}
}
