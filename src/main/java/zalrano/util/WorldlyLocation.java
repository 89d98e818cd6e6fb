/*
 * Pairs a world with double coordinates and builds one from a command sender; the int constructor
 * just widens its arguments.
 */
package zalrano.util;

import net.minecraft.server.MinecraftServer;

import unnamed.abw;
import unnamed.ad;
import unnamed.asp;
import unnamed.kh;
import unnamed.nn;

public class WorldlyLocation {
    public abw world;
    public double fx,fy,fz;
    public WorldlyLocation(abw world, int x, int y, int z) {
        this.world = world;
        this.fx = x;
        this.fy = y;
        this.fz = z;
    }
    public WorldlyLocation(abw world, double x, double y, double z){
        this.world = world;
        this.fx = x;
        this.fy = y;
        this.fz = z;
    }
    /**
     * asp is checked before nn, so a sender matching both takes the az and l, m, n branch; kh and
     * MinecraftServer give a null world at 0, 0, 0, and any other sender yields null.
     */
    public static WorldlyLocation getWorldlyInfo(ad sender) {
        WorldlyLocation ret = null;
        if (sender instanceof asp) {
            asp sending = (asp)sender;
            ret = new WorldlyLocation(sending.az(), sending.l, sending.m, sending.n);
        }
        else if (sender instanceof kh) {
            ret = new WorldlyLocation(null, 0, 0, 0);
        }
        else if (sender instanceof MinecraftServer) {
            ret = new WorldlyLocation(null, 0, 0, 0);
        }
        else if (sender instanceof nn) {
            nn sending = (nn)sender;
            ret = new WorldlyLocation(sending.q, sending.u, sending.v, sending.w);
        }
        return ret;
    }
}
