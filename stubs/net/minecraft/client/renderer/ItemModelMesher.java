// Stand-in for Minecraft's ItemModelMesher: item models by item and metadata; a model json missing from the resources is an error.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	/** Host: the registered models, by item, then metadata. */
	public final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	public void func_178086_a(Item item, int meta, ModelResourceLocation model) {
		String[] name = model.toString().split(":", 2);
		String json = "/assets/" + name[0] + "/models/item/" + name[1] + ".json";
		if (ItemModelMesher.class.getResource(json) == null) throw new IllegalStateException("missing item model " + json);
		if (!models.containsKey(item)) models.put(item, new HashMap<Integer, ModelResourceLocation>());
		models.get(item).put(meta, model);
	}
}
