// Stand-in for FML's network Player: a player that packets can be sent to.
package cpw.mods.fml.common.network;

public interface Player {
}
