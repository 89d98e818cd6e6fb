/*
 * Nests further sub-commands under a sub-command, so commands form a tree of any depth. It
 * registers with its own holder like any SubCommand_base. Its children register with it through
 * _addCommand and receive its full Pname as their parent string. processCommand and
 * addTabCompletionOptions read args[level] as the child's name and recurse with level+1.
 */
package zalrano.util.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.ad;

public class SubCommand_Compound extends SubCommand_base implements ICommandHolder {

    public SubCommand_Compound(ICommandHolder addTo, String name, String... aliases){
        super(addTo, name, aliases);
    }

    @Override
    public String getCommandUsage(ad sender){
        return "/"+getCommandName();
    }

    /**
     * Unlike the top-level help there is no header line. If the sender may use none of the
     * children, the text is a single refusal line instead of an empty message.
     */
    public String getUsedCommandUsage(ad sender){
        String base = "/"+getCommandName();

        StringBuilder builder = new StringBuilder();
        Iterator<SubCommand_base> iter = subCommands.iterator();
        while(iter.hasNext()){
            SubCommand_base next = iter.next();
            if(next.canCommandSenderUseCommand(sender)){
                builder.append("%n").append(base + " "+next.name);
            }
        }
        if(builder.length() == 0){
            builder.append("Sorry, but you don't have access to any of these sub commands (").append(getCommandName()).append(')');
        }

        return builder.toString();
    }

    @Override
    public boolean canCommandSenderUseCommand(ad sender){
        // Always true, so permission is checked only on each child in StartCommandProcess.
        return true;
    }
    private ArrayList<SubCommand_base> subCommands = new ArrayList<SubCommand_base>();

    @Override
    public SubCommand_base getSub(String called){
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

    @Override
    public boolean _addCommand(SubCommand_base add){
        subCommands.add(add);
        Collections.sort(subCommands);
        add._setParentString(Pname());
        return false;
    }

    @Override
    public LinkedList<String> addTabCompletionOptions(ad sender, String[] args, int level){
        // Completion goes to a child only when more arguments follow the one at level. For
        // example, with level 1 and args {"a","b","c"}, "b" selects the child, which completes at
        // level 2, and an unknown child yields an empty list.
        if(args.length > 1+level){
            //got sub command, hand over to it
            SubCommand_base called = getSub(args[level]);
            if(called == null)
                return new LinkedList<String>();
            return called.addTabCompletionOptions(sender, args, level+1);
        }else{
            //tab complete on sub commands
            LinkedList<String> temp = new LinkedList<String>();
            Iterator<SubCommand_base> iter = Collections.synchronizedList(subCommands).iterator();
            while(iter.hasNext()){
                SubCommand_base next = iter.next();
                if(next.canCommandSenderUseCommand(sender)){
                    temp.addAll(next.getNameList());
                }
            }
            return temp;
        }
    }

    @Override
    public void processCommand(ad sender, String[] args, int level){
        // args[level] names the child; when it is absent or unknown, the usage list is sent split
        // on %n.
        if(args.length > level){
            String sub = args[level];
            SubCommand_base called = this.getSub(sub);
            if(called!=null){
                called.StartCommandProcess(sender, args, level+1);
            }else{
                sendToPlayer(sender, getUsedCommandUsage(sender), "%n");
            }
        }else{
            sendToPlayer(sender, getUsedCommandUsage(sender), "%n");
        }
    }

}
