/*
 * Draws the router block as an item by loading the stack's NBT into one shared fakeRouterTile and
 * passing that tile to a routerItemBlockRenderer. A stack with no NBT draws nothing. If the stored
 * blockID is not a router_2, the stack is drawn as a plain cube. Otherwise it gets the full tile
 * render and, outside the inventory view, the item stored inside.
 */
package router.reborn.tileentity.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import router.reborn.block.router_2;
import router.reborn.tileentity.fakeRouterTile;

public class routerItemBlockTileRenderer implements IItemRenderer {

	routerItemBlockRenderer render;
	/**
	 * One tile instance serves every stack; each call overwrites its state from the stack's NBT
	 * before drawing, so nothing carries over between stacks.
	 */
	private fakeRouterTile tile;
	public routerItemBlockTileRenderer(TileEntitySpecialRenderer render,
			TileEntity tile) {
		this.render = (routerItemBlockRenderer) render;
		this.tile = (fakeRouterTile) tile;
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
			ItemRendererHelper helper) {
		return true;
	}
	public static boolean doneit = false;
	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		NBTTagCompound tag;
		// A dropped item is shifted and shrunk to 0.625 scale, and an inventory icon is lowered
		// slightly; other view types keep the transform the render helper set up.
		if (type == ItemRenderType.ENTITY) {
			GL11.glTranslatef(-0.325f, -0.325f, -0.325f);
			GL11.glScalef(0.625f, 0.625f, 0.625f);
		} else if (type == ItemRenderType.INVENTORY) {
			GL11.glTranslatef(0f, -0.1f, 0f);
		}
		
		
		tag=item.func_77978_p();

		if (tag != null) {
		
			tile.func_145839_a(item.func_77978_p());
			
			Block blk = Block.func_149729_e(item.func_77978_p().func_74762_e("blockID"));

			if(!(blk instanceof router_2)) {
				render.renderStdCube(tile, 0, 0, 0, 0);
				return;
			}
			
			
			
			// Keeps the tile's rotation value bounded: once it reaches 380 it starts again from 0.
			if(tile.rotation>=380) {
				tile.rotation=0;
			}
			render.func_180535_a(tile, 0, 0, 0, 0, 0);
			// The inventory view skips the stored item and draws only the block.
			if (type != ItemRenderType.INVENTORY) {
				 render.RenderItemInside(tile, 0, 0, 0, 0);

			}
		

		}

		
	}
	
}
