// Stand-in for FML's GameRegistry: keeps the shaped recipes added by mods.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import unnamed.ye;

public class GameRegistry {
	/** Each entry: the output stack followed by the recipe's pattern and keys. */
	public static final List<Object[]> recipes = new ArrayList<Object[]>();

	public static void addRecipe(ye output, Object... recipe) {
		Object[] entry = new Object[recipe.length + 1];
		entry[0] = output;
		System.arraycopy(recipe, 0, entry, 1, recipe.length);
		// Only stored, unlike FML, which registers it for crafting.
		recipes.add(entry);
	}
}
