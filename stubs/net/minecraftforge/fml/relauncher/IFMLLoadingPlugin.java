// Stand-in for FML's IFMLLoadingPlugin: a coremod's entry point naming its class transformers.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
	String[] getASMTransformerClass();

	void injectData(Map<String, Object> data);
}
