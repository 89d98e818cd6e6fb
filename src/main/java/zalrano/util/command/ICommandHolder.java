/*
 * Lets top-level commands and sub-commands both accept, look up and name child sub-commands.
 */
package zalrano.util.command;

public interface ICommandHolder {
    public boolean _addCommand(SubCommand_base add);
    public SubCommand_base getSub(String called);
    public String getCommandName();
}
