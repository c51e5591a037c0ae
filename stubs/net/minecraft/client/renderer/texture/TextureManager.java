// Stand-in for Minecraft's TextureManager: binding loads a texture from the resources once; a missing one is an error.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Set<String> loaded = new HashSet<String>();

	public TextureManager() {
		// the atlases are built by the game, not read from a file
		loaded.add(TextureMap.field_110575_b.toString());
		loaded.add(TextureMap.field_110576_c.toString());
	}

	public void func_110577_a(ResourceLocation texture) {
		String name = texture.toString();
		if (!loaded.contains(name)) {
			String[] part = name.split(":", 2);
			String file = "/assets/" + part[0] + "/" + part[1];
			if (TextureManager.class.getResource(file) == null) throw new IllegalStateException("missing texture " + file);
			loaded.add(name);
		}
	}
}
