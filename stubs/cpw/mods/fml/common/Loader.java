// Stand-in for the older FML's Loader: answers from the same list of loaded mods.
package cpw.mods.fml.common;

public class Loader {
	public static boolean isModLoaded(String modid) {
		return net.minecraftforge.fml.common.Loader.isModLoaded(modid);
	}
}
