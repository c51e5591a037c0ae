// Stand-in for FML's GameRegistry: registers blocks (with their item block), items and tile entities in the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static Block registerBlock(Block block, String name) {
		return registerBlock(block, ItemBlock.class, name);
	}

	/**
	 * A null item class makes this stub throw, unlike Forge, which then registers the block with
	 * no item.
	 */
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
		Block.register(name, block);
		try {
			Item.register(name, itemclass.getConstructor(Block.class).newInstance(block));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return block;
	}

	public static Item registerItem(Item item, String name) {
		Item.register(name, item);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.register(tileEntityClass, id);
	}
}
