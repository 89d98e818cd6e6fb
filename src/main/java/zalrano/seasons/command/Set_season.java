/*
 * Implements the "season" subcommand, which sets the current season of one world and dimension.
 * The last argument must name a season from ClientWorld.seasons; any arguments before it pick the
 * target world by name, by dimension, or by both. The sender's own world and dimension fill in
 * whatever is not given. Once a target is resolved, the season is stored in that world's settings
 * from SeasonsMod.proxy.worldData, a confirmation goes to the sender, and wDat.sendUpdates is
 * called for that world.
 */
package zalrano.seasons.command;

import java.util.Iterator;
import java.util.LinkedList;

import unnamed.abw;
import unnamed.ad;
import unnamed.als;
import unnamed.cv;
import unnamed.z;

import zalrano.seasons.ClientWorld;
import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.util.WorldlyLocation;
import zalrano.util.command.ICommandHolder;
import zalrano.util.command.SubCommand_base;

public class Set_season extends SubCommand_base {
	protected Set_season(ICommandHolder addTo) {
		// "season" is the name this subcommand is registered under with the given holder.
		super(addTo, "season");
	}

	@Override
	public String getCommandUsage(ad sender){
		StringBuilder ret = new StringBuilder();
		ret.append(this.getCommandName());
		ret.append(" [World] [dim] <Season>");
		// The usage text holds the literal token %n rather than a real line break; it is the same
		// token passed as the third argument to sendToPlayer below.
		ret.append("%n");
		ret.append("Seasons: Spring Summer Autumn Winter");
		return ret.toString();
	}

	@Override
	public boolean canCommandSenderUseCommand(ad sender) {
		// Access is decided by sender.a, given permission level 2 and this subcommand's permission
		// name.
		return sender.a(this.getRequiredPermissionLevel(), this.getPermissionName());
	}

	private int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public LinkedList<String> addTabCompletionOptions(ad sender, String[] arguments, int commandDepth) {
		LinkedList<String> ret = new LinkedList<String>();
		// World names are offered only while the first argument after commandDepth is being typed,
		// for example at depth 1 with at most two arguments; season names are added at every
		// position.
		if(arguments.length <= 1 + commandDepth){
			CommonProxy proxy = SeasonsMod.proxy;
			Iterator<abw> iter = proxy.worldData.getWorlds();
			String named;
			while(iter.hasNext()){
				abw world = iter.next();
				named = world.N().k();
				// Several worlds can share a name across dimensions, so each name is added only
				// once.
				if(!ret.contains(named))ret.add(named);
			}
		}
		ret.add("Spring");
		ret.add("Summer");
		ret.add("Autumn");
		ret.add("Winter");
		return ret;
	}

	@Override
	public void processCommand(ad sender, String[] arguments, int commandDepth) {
		int totArgs = arguments.length;
		// remArgs counts only the arguments after this subcommand; for example, depth 1 with
		// arguments "season", "World", "0", "Winter" gives 3.
		int remArgs = totArgs - commandDepth;
		if(remArgs==0 || arguments[commandDepth].equalsIgnoreCase("help") || arguments[commandDepth].equals("?")){
			this.sendToPlayer(sender, this.getCommandUsage(sender), "%n");
			sender.a(cv.e(this.getCommandUsage(sender)));
			return;
		}else if(remArgs > 3){
			sender.a(cv.e("too many arguments"));
			sender.a(cv.e(getCommandUsage(sender)));
			return;
		}
		// The season is always the last argument, whatever comes before it.
		String last = arguments[totArgs-1];
		String season = null;
		{
			String[] allS = ClientWorld.seasons;
			// The match ignores case but stores the array's own spelling, so "WINTER" becomes the
			// entry it matched. There is no break, so a later match replaces an earlier one.
			for(int cur = 0; cur < allS.length; cur++)
				if(allS[cur].equalsIgnoreCase(last))season=allS[cur];
		}
		if(season == null){
			sender.a(cv.e("bad season input"));
			this.sendToPlayer(sender, this.getCommandUsage(sender), "%n");
			return;
		}
		
		WorldlyLocation info = WorldlyLocation.getWorldlyInfo(sender);
		abw world = info.world;
		
		// -100 stands for the case where the sender has no world; only dimensions read from the
		// sender's world or parsed from an argument replace it.
		int dim = -100;
		if(world != null) dim = world.t.i;
		
		try {
			als Winfo;
			// With two arguments, the first is tried as a dimension number; if it is not a number,
			// it is used as a world name.
			if(remArgs == 2){
				String sub = arguments[commandDepth];
				try{
					// A numeric first argument keeps the sender's world name and searches for that
					// name at the given dimension. If the sender has no world, world.N() throws,
					// and the outer catch handles it.
					dim = Integer.parseInt(sub);
					String WorldName = world.N().k();
					Iterator<abw> iter = SeasonsMod.proxy.worldData.getWorlds();
					boolean notFound = true;
					while(iter.hasNext()){
						abw next = iter.next();
						Winfo = next.N();
						if(Winfo.k().equals(WorldName))
							if(next.t.i == dim){
								world = next;
								notFound = false;
								break;
							}
					}
					if(notFound){
						sender.a(cv.e("no given World with that dimension"));
						sender.a(cv.e(this.getCommandUsage(sender)));
						return;
					}
				}catch (NumberFormatException notNum){
					
					// A world name alone is matched at the sender's current dimension; for
					// example, "MyWorld Spring" sent from dimension 0 looks for MyWorld in
					// dimension 0.
					Iterator<abw> iter = SeasonsMod.proxy.worldData.getWorlds();
					boolean notFound = true;
					while(iter.hasNext()){
						abw next = iter.next();
						Winfo = next.N();
						if(Winfo.k().equals(sub))
							if(next.t.i == dim){
								world = next;
								notFound = false;
								break;
							}
					}
					if(notFound){
						sender.a(cv.e("no given World with that dimension"));
						sender.a(cv.e(this.getCommandUsage(sender)));
						return;
					}
				}
			}else if(remArgs == 3){
				// With three arguments the order is world name, dimension, season, and the
				// dimension must parse as an integer before any search is made.
				String dimText = arguments[commandDepth+1];
				try{
					dim = Integer.parseInt(dimText);
				}catch (NumberFormatException stillnotNum){
					sender.a(cv.e("invalid dimension"));
					sender.a(cv.e(getCommandUsage(sender)));
					return;
				}
				String sub = arguments[commandDepth];
				Iterator<abw> iter = SeasonsMod.proxy.worldData.getWorlds();
				boolean notFound = true;
				while(iter.hasNext()){
					abw next = iter.next();
					Winfo = next.N();
					if(Winfo.k().equals(sub))
						if(next.t.i == dim){
							world = next;
							notFound = false;
							break;
						}
				}
				if(notFound){
					sender.a(cv.e("no given World with that dimension"));
					sender.a(cv.e(this.getCommandUsage(sender)));
					return;
				}
			}
		}catch (NullPointerException e){
			sender.a(cv.e("you must specify a world, as you are not in one"));
			return;
		}
		// This case is reached when only a season is given and the sender has no world of its own.
		if(world == null){
			sender.a(cv.e("you must specify a world, as you are not in one"));
			return;
		}
		
		// The resolved world's settings take the matched season first, so that the confirmation
		// and the sendUpdates call both reflect the new value.
		ClientWorld wDat = SeasonsMod.proxy.worldData.findSettings(world);
		wDat.currentSeason = season;
		als Winfo = world.N();
		z.a(sender, "changed the season in world '"+Winfo.k()+"', dim "+world.t.i+", to "+ season);
		
		wDat.sendUpdates(world, true);
	}
	
}
