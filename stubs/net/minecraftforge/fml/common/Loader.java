// Stand-in for FML's Loader: loads a mod class and a coremod as Forge does, and knows which mods are loaded.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Loader {
	private static final Loader INSTANCE = new Loader();

	/** Host: ids of the loaded mods (the host adds other mods' ids). */
	public final Set<String> loadedMods = new HashSet<String>();
	private final List<Object> mods = new ArrayList<Object>();

	public static Loader instance() {
		return INSTANCE;
	}

	public static boolean isModLoaded(String modid) {
		return INSTANCE.loadedMods.contains(modid);
	}

	/** Host: constructs the @Mod class, fills its @Mod.Instance field and runs its pre-init handler. */
	public void loadMod(Class<?> modClass, File configDir) {
		String modid = modClass.getAnnotation(Mod.class).modid();
		try {
			Object mod = modClass.getDeclaredConstructor().newInstance();
			for (Field f : modClass.getDeclaredFields()) {
				if (f.isAnnotationPresent(Mod.Instance.class)) f.set(mod, mod);
			}
			loadedMods.add(modid);
			mods.add(mod);
			dispatch(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Host: hands the coremod the game directory, then registers its class transformers. */
	public void loadCoremod(Class<? extends IFMLLoadingPlugin> pluginClass, File mcLocation) {
		try {
			IFMLLoadingPlugin plugin = pluginClass.getDeclaredConstructor().newInstance();
			plugin.injectData(Collections.<String, Object>singletonMap("mcLocation", mcLocation));
			for (String name : plugin.getASMTransformerClass()) {
				LaunchClassLoader.registerTransformer(name);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Host: hands a state event to the @Mod.EventHandler methods of every loaded mod. */
	public void fireEvent(Object event) {
		for (Object mod : mods) dispatch(mod, event);
	}

	private static void dispatch(Object mod, Object event) {
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(mod, event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
