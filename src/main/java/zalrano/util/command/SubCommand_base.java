/*
 * Base for every sub-command. The constructor stores the primary name plus aliases and at once
 * registers the object with its holder, so _addCommand must not rely on subclass fields, which
 * Java has not yet initialised. The holder then sets the parent string, from which the command
 * name, track and dotted permission name are derived.
 */
package zalrano.util.command;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ad;
import unnamed.cv;

public abstract class SubCommand_base implements Comparable<SubCommand_base> {
    public abstract String getCommandUsage(ad sender);

    @Override
    public int compareTo(SubCommand_base o){
        // Orders by primary name only, using String.compareTo, so uppercase names sort before
        // lowercase ones.
        return this.name.compareTo(o.name);
    }

    protected SubCommand_base(ICommandHolder addTo, String name, String... aliases){
        this.name = name;
        this.names.add(name);
        for(String each:aliases)names.add(each);
        addTo._addCommand(this);
    }
    private final LinkedList<String> names = new LinkedList<String>();

    public final Iterator<String> getNames(){
        return Collections.unmodifiableList(names).iterator();
    }

    public final List<String> getNameList(){
        return Collections.unmodifiableList(names);
    }

    public final String name;

    public abstract boolean canCommandSenderUseCommand(ad sender);

    public abstract LinkedList<String> addTabCompletionOptions(ad sender, String[] args, int level);

    /**
     * The entry point holders call: it checks permission first, and on refusal sends one message
     * without calling processCommand.
     */
    protected final void StartCommandProcess(ad sender, String[] args, int level){
        if(!canCommandSenderUseCommand(sender)){
            sendNoPermissionMessage(sender);
            return;
        }
        processCommand(sender, args, level);
    }

    public abstract void processCommand(ad sender, String[] args, int level);
    private String parent;

    protected void _setParentString(String parent){
        this.parent = parent;
    }

    public String Pname(){
        // With a top-level command "foo" as holder and name "bar", this gives "foo bar",
        // getCommandTrack gives "/foo bar" and getPermissionName gives "foo.bar".
        return parent + " "+name;
    }


    public final String getCommandName(){
        return Pname();
    }

    public final String getCommandTrack(){
        return "/"+getCommandName();
    }

    public final String getPermissionName(){
        return getCommandName().replace(" ", ".");
    }

    protected final void sendNoPermissionMessage(ad sender){
        sender.a(cv.d("You do not have permission to use this command."));
    }

    protected static final void sendToPlayer(ad sender, String send, String split){
        // String.split treats split as a regular expression, and each piece is sent as its own
        // message.
        String[] chopped = send.split(split);
        sendToPlayer(sender, chopped);
    }

    protected static final void sendToPlayer(ad sender, String[] send){
        for(String each:send){
            sender.a(cv.d(each));
        }
    }
}
