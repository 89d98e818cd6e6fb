// Stand-in for Forge's IShearable: a block that shears can harvest.
package net.minecraftforge.common;

import java.util.ArrayList;

import unnamed.abw;
import unnamed.ye;

public interface IShearable {
	boolean isShearable(ye item, abw world, int x, int y, int z);

	ArrayList<ye> onSheared(ye item, abw world, int x, int y, int z, int fortune);
}
