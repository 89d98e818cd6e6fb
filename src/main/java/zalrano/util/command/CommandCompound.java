/*
 * Dispatches a top-level command to named sub-commands. Each SubCommand_base registers itself
 * through _addCommand, which keeps the list sorted by primary name and gives the sub-command this
 * command's name as its parent. On execution, the first argument is matched case-insensitively
 * against every name and alias, and the call is passed on at level 1. An unknown or missing first
 * argument prints the help text instead. Tab completion either lists the names the sender may use
 * or goes to the matched sub-command.
 */
package zalrano.util.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ad;
import unnamed.z;

/**Contains multiple commands listed under the name, requires one of the sub-commands to be called, or else it displays the correct usage.<br>
 * There is no Permission Node associated to this or any of the Holder type instances, only the sub commands.<br>
 */
public class CommandCompound extends z implements ICommandHolder{
    public String Pname(){
        return c();
    }

    public CommandCompound(String name, String... aliases){
        this.name = name;
        this.aliases = new ArrayList<String>(aliases.length);
        for(String eachalias:aliases){
            this.aliases.add(eachalias);
        }
    }

    @Override
    public boolean _addCommand(SubCommand_base add){
        subCommands.add(add);
        Collections.sort(subCommands);
        // Sorting on each add keeps subCommands in name order, so getSub and the help listing both
        // walk them alphabetically. The parent string set here is what the sub-command's Pname and
        // permission name are built from.
        add._setParentString(this.Pname());
        return false;
    }

    @Override
    public SubCommand_base getSub(String called){
        // Returns the first sub-command, in sorted order, that has any name or alias equal to
        // called, ignoring case. If two sub-commands share a name, the earlier one wins, and null
        // means no match.
        Iterator<SubCommand_base> iter = Collections.unmodifiableList(subCommands).iterator();
        while(iter.hasNext()){
            SubCommand_base next = iter.next();
            Iterator<String> iter2 = next.getNames();
            while(iter2.hasNext()){
                if(iter2.next().equalsIgnoreCase(called))
                    return next;
            }
        }
        return null;
    }
    private ArrayList<SubCommand_base> subCommands = new ArrayList<SubCommand_base>();
    private String name;
    private List<String> aliases;

    @Override
    public String c(){
        return this.name;
    }

    @Override
    public String getCommandName(){
        return c();
    }

    @Override
    public List b(){
        return this.aliases;
    }

    @Override
    public void b(ad sender, String[] args){
        if(args.length > 0){
            String sub = args[0];
            SubCommand_base called = this.getSub(sub);
            if(called==null){
                SubCommand_base.sendToPlayer(sender, getUsedCommandUsage(sender), "%n");
            }else{
                // Level 1 tells the sub-command that args[0] was used up here, and
                // StartCommandProcess checks the sender's permission before processing.
                called.StartCommandProcess(sender, args, 1);
            }
        }else{
            SubCommand_base.sendToPlayer(sender, getUsedCommandUsage(sender), "%n");
        }
    }

    @Override
    public List a(ad sender, String[] args){
        // With two or more arguments, args[0] picks the sub-command, whose options are passed
        // through a(args, ...) and sorted. For example, {"give","st"} asks getSub("give") for
        // options, and the result is null if that sub-command is unknown or the sender may not use
        // it.
        if(args.length > 1){
            SubCommand_base command = getSub(args[0]);
            if(command != null && command.canCommandSenderUseCommand(sender)){
                List<String> poss = command.addTabCompletionOptions(sender, args, 1);
                List<String> maybes = a(args, poss.toArray(new String[0]));
                Collections.sort(maybes);
                return maybes;
            }else{
                return null;
            }
        }else{
            //tab complete on sub command
            LinkedList<String> temp = new LinkedList<String>();
            // Only the first argument is being typed, so every name and alias of each sub-command
            // the sender may use is offered.
            Iterator<SubCommand_base> iter = Collections.synchronizedList(subCommands).iterator();
            while(iter.hasNext()){
                SubCommand_base next = iter.next();
                if(next.canCommandSenderUseCommand(sender)){
                    temp.addAll(next.getNameList());
                }
            }
            List<String> maybes = a(args, temp.toArray(new String[0]));
            Collections.sort(maybes);
            return maybes;
        }
    }

    @Override
    public boolean a(ad sender){
        return true;
    }

    @Override
    public String c(ad sender){
        return "/"+c();
    }

    /**
     * Builds the help text with %n as a line marker, which sendToPlayer later splits into separate
     * messages. Only sub-commands the sender may use are listed: a command "foo" with sub-command
     * "bar" adds the line "/foo bar".
     */
    public String getUsedCommandUsage(ad sender){
        String base = "/"+c();

        StringBuilder builder = new StringBuilder();
        builder.append("Help menu for ").append(base).append("%n");
        builder.append("(most sub-commands have their own help menus and have tab-completion)").append("%n");
        Iterator<SubCommand_base> iter = subCommands.iterator();
        while(iter.hasNext()){
            SubCommand_base next = iter.next();
            if(next.canCommandSenderUseCommand(sender)){
                builder.append("%n").append(base + " "+next.name);
            }
        }

        return builder.toString();
    }
}
