/*
 * Coremod hook. injectData reads the config from config/routerreborn.cfg under the game directory,
 * so cfg holds the file's values before the mod's own preInit. getASMTransformerClass names the
 * one transformer.
 */
package router.reborn.asm;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import router.reborn.RouterReborn;

/**
 * Coremod plugin: reads the config, then hands EnderQuarryTransformer to the launcher.
 */
public class RouterRebornLoadingPlugin implements IFMLLoadingPlugin {

	@Override
	public String[] getASMTransformerClass() {
		return new String[] { EnderQuarryTransformer.class.getName() };
	}

	@Override
	public void injectData(Map<String, Object> data) {
		try {
			RouterReborn.readConfig(new File((File) data.get("mcLocation"), "config/routerreborn.cfg"));
		} catch (IOException e) {
			// Wrapped because injectData cannot declare the checked IOException.
			throw new UncheckedIOException(e);
		}
	}
}
