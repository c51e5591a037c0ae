package router.reborn.tileentity.render;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import router.reborn.model.RouterCableModel;
import router.reborn.tileentity.IInventoryCable;

/**
 * Draws a cable from RouterCableModel: the core, an arm for each side that is not NONE, connector
 * plates on CONNECTOR sides, tinted blue while the cable is selected.
 */
public class InventoryCableRenderer extends TileEntitySpecialRenderer {
	ResourceLocation res = new ResourceLocation("routerreborn:textures/blocks/cable/cable.png");
	RouterCableModel model = new RouterCableModel();

	@Override
	public void func_180535_a(TileEntity tile, double x, double y, double z, float partialTicks, int destroyStage) {
		renderCable((IInventoryCable) tile, x, y, z, partialTicks);
	}

	public void renderCable(IInventoryCable cable, double x, double y, double z, float partialTicks) {
		IInventoryCable.clsRenderSide side = cable.renderSide();
		func_147499_a(res);
		GL11.glPushMatrix();
		// Same frame as routerRender: the model's centre (0,16,0) lands on the block centre.
		GL11.glTranslated(x + 0.5, y + 1.5, z + 0.5);
		GL11.glRotatef(180, 0, 0, 1);
		if (cable.getSelectedRender())
			GL11.glColor4f(0.6f, 0.6f, 1.0f, 1.0f);
		model.core.func_78785_a(0.0625f);
		if (side.North != IInventoryCable.invType.NONE) model.North.func_78785_a(0.0625f);
		if (side.South != IInventoryCable.invType.NONE) model.South.func_78785_a(0.0625f);
		if (side.West != IInventoryCable.invType.NONE) model.West.func_78785_a(0.0625f);
		if (side.East != IInventoryCable.invType.NONE) model.East.func_78785_a(0.0625f);
		if (side.Top != IInventoryCable.invType.NONE) model.Top.func_78785_a(0.0625f);
		if (side.Bottom != IInventoryCable.invType.NONE) model.Bottom.func_78785_a(0.0625f);
		// The plates face South (-z) in the model; turn them about the centre to the other sides.
		connector(side.South, 0, 0, 1);
		connector(side.North, 180, 0, 1);
		connector(side.East, -90, 0, 1);
		connector(side.West, 90, 0, 1);
		connector(side.Top, -90, 1, 0);
		connector(side.Bottom, 90, 1, 0);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glPopMatrix();
	}

	private void connector(IInventoryCable.invType type, float angle, float ax, float ay) {
		if (type != IInventoryCable.invType.CONNECTOR)
			return;
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 1, 0);
		GL11.glRotatef(angle, ax, ay, 0);
		GL11.glTranslatef(0, -1, 0);
		model.connector1.func_78785_a(0.0625f);
		model.connector2.func_78785_a(0.0625f);
		GL11.glPopMatrix();
	}
}
