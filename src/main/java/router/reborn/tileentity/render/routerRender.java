/*
 * Draws the router model with its texture at the block position. When slot 0 of the routerTile
 * holds an item, a one-item copy of it is also drawn, turned about Y by the tile's rotation field.
 * Tiles whose block is a routerold are skipped entirely. The EntityItem is a local built fresh on
 * each call, so no item entity persists between frames.
 */
package router.reborn.tileentity.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import router.reborn.block.routerold;
import router.reborn.model.routerModel;
import router.reborn.tileentity.routerTile;

public class routerRender extends TileEntitySpecialRenderer {
ResourceLocation res = null;

	routerModel router = null;

	public routerRender() {

		res =  new ResourceLocation("routerreborn:textures/blocks/router/router.png");


		router=new routerModel();
	}
	protected ResourceLocation getEntityTexture(EntityItem entity)
	{
		
		return res;
	}
	@Override
	public void func_180535_a(TileEntity tile, double x, double y, double z, float partialTicks, int destroyStage) {
		if (tile.func_145838_q() instanceof routerold) {
			return;
		}
		int slot = 0;
		
		EntityItem entItem = null;
		routerTile tileEntity = (routerTile) tile;
	
		if (tileEntity.slots[slot] != null) {

			if (entItem == null) {
				entItem = new EntityItem(tileEntity.func_145831_w(), x, y, z, new ItemStack(tileEntity.func_70301_a(slot).func_77973_b(), 1, tileEntity.slots[slot].func_77952_i()));
			}

			if (entItem != null) {
				if (entItem.func_92059_d().func_77973_b() != tileEntity.func_70301_a(slot).func_77973_b()) {
					entItem = new EntityItem(tileEntity.func_145831_w(), x, y, z, new ItemStack(tileEntity.func_70301_a(slot).func_77973_b(), 1, tileEntity.slots[slot].func_77952_i()));
				}

				// The shown stack is set to a count of 1, so a single item is drawn whatever count
				// the slot holds.
				ItemStack it = tileEntity.func_70301_a(slot).func_77946_l();
				it.field_77994_a = 1;
				entItem.func_92058_a(it);
			}

		} else {
			entItem = null;
		}
		func_147499_a(res);
		GL11.glPushMatrix();
		// Centres on the block and lifts by 1.5, then flips 180 degrees about Z before drawing the
		// model at 0.0625 per model unit.
		GL11.glTranslated(x + 0.5, y + 1.5, z + 0.5);
		
		GL11.glRotatef(180, 0, 0, 1);
		router.func_78088_a(null, 0,0,0, 0, 0, 0.0625f);
		if (entItem != null) {
			entItem.field_70290_d = 0.0f;
			// In the flipped frame, +1.4 on Y moves down, so the item origin lands at world y +
			// 0.1. The second Z rotation undoes the flip so the item is upright before it is
			// turned by the tile's rotation.
			GL11.glTranslated(0, 1.4f, 0);
			GL11.glRotatef(-180, 0, 0, 1);
			GL11.glRotatef(tileEntity.rotation, 0, 1, 0);
				Minecraft.func_71410_x().func_175598_ae().func_78713_a(entItem).func_76986_a(entItem, 0, 0, 0, 0, 0);
		}
		// Matches the push above so the model and item transforms do not leak into later renders.
		GL11.glPopMatrix();

	}
	
	/**
	 * Draws only the model, with no item, passing -0.1 instead of 0 as the model's third argument;
	 * any tile that is not a routerTile is ignored.
	 */
	public void renderItemEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {
			if (tile instanceof routerTile){
			func_147499_a(res);
			GL11.glPushMatrix();
			GL11.glTranslated(x + 0.5, y + 1.5, z + 0.5);
			GL11.glRotatef(180, 0, 0, 1);
			router.func_78088_a(null, 0, 0, -0.1f, 0, 0, 0.0625f);
			GL11.glPopMatrix();
		}
	}
	
}
