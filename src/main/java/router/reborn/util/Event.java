/*
 * Client event handlers. When the crosshair is on a block whose tile is a
 * TileEntityInventoryCable, the default highlight is cancelled and the cable is flagged to draw
 * itself as selected. lastPos remembers the flagged block so its flag can be cleared when the
 * target moves or leaves. An overlay handler draws the held itemToolPickaxe's icon and mode label
 * near the top-left corner, unless certain HUD mods are loaded or the config turns it off. Helpers
 * draw outlined boxes, textured quads and item icons through direct GL state changes.
 */
package router.reborn.util;

import codechicken.multipart.TileMultipart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import router.reborn.cfg;
import router.reborn.block.BlockMultipartCable;
import router.reborn.block.cableUtil;
import router.reborn.item.itemToolPickaxe;
import router.reborn.tileentity.IInventoryCable;
import router.reborn.tileentity.TileEntityInventoryCable;

public class Event {

	private  class lastPosition {
		public int  blockX;
		public int  blockY;
		public int  blockZ;
		
	}
	
	
	public static float xMin=0;
	public static float yMin=0;
	public static float zMin=0;
	public static float xMax=0;
	public static float yMax=0;
	public static float zMax=0;
	
	
	private static boolean inited=false;

	/**
	 * Coordinates of the cable currently flagged as selected; null when none is.
	 */
	private lastPosition lastPos;
	
	
	@SubscribeEvent
	public void onDrawBlockHighlight(DrawBlockHighlightEvent e) {

		
		
		
		
		// Only block hits on a TileEntityInventoryCable take this branch; every other target,
		// misses included, falls to the reset branch below.
		if (e.target.field_72313_a.equals(MovingObjectPosition.MovingObjectType.BLOCK)
				&& e.player.field_70170_p.func_175625_s(new BlockPos(e.target.func_178782_a().func_177958_n(), e.target.func_178782_a()
						.func_177956_o(), e.target.func_178782_a().func_177952_p())) instanceof TileEntityInventoryCable) {
			// Cancelling stops the default outline from being drawn on cable blocks.
			e.setCanceled(true);
				
			// Flags change only when the target differs from lastPos, so staying on one cable does
			// no work per event.
			if (lastPos == null || lastPos.blockX != e.target.func_178782_a().func_177958_n() || lastPos.blockY != e.target.func_178782_a().func_177956_o()
					|| lastPos.blockZ != e.target.func_178782_a().func_177952_p()) {
				
				
					IInventoryCable tile = (TileEntityInventoryCable) e.player.field_70170_p.func_175625_s(new BlockPos(e.target.func_178782_a().func_177958_n(), e.target.func_178782_a().func_177956_o(), e.target.func_178782_a().func_177952_p()));
					tile.setSelectedRender(true);
					// The old position is looked up again through the world; if that block no
					// longer has a tile, resetTile receives null and does nothing.
					if(lastPos!=null) {
						resetTile(e.player.field_70170_p.func_175625_s(new BlockPos(lastPos.blockX, lastPos.blockY, lastPos.blockZ)));
					}
					lastPos=new lastPosition();
					lastPos.blockX = e.target.func_178782_a().func_177958_n();
					lastPos.blockY = e.target.func_178782_a().func_177956_o();
					lastPos.blockZ = e.target.func_178782_a().func_177952_p();
					
			}
		} else if (lastPos != null) {
			

			resetTile(e.player.field_70170_p.func_175625_s(new BlockPos(lastPos.blockX, lastPos.blockY, lastPos.blockZ)));
			lastPos = null;

		}

	}
	
	/**
	 * Clears the selected flag on a plain cable tile, or, when ForgeMultipart is loaded, on the
	 * cable found inside a multipart tile; a null tile or a multipart with no cable is left alone.
	 */
	private void resetTile(TileEntity tile) {
		

		if (tile == null)
			return;

		if (tile instanceof IInventoryCable) {
			((IInventoryCable) tile).setSelectedRender(false);
		}
		if (Loader.isModLoaded("ForgeMultipart") && tile instanceof TileMultipart) {
			BlockMultipartCable cable = cableUtil.GetCableTileFromMultipart((TileMultipart) tile);
			if (cable != null) {
				cable.setSelectedRender(false);
			}
		}
	}

	
	public static void drawOutlinedBoundingBox(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0f);
		GL11.glLineWidth(2f);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDepthMask(false);

		RenderGlobal.func_147590_a(AxisAlignedBB.func_178781_a((double) minX, (double) minY, (double) minZ, (double) maxX, (double) maxY, (double) maxZ), -1);

		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		GL11.glDisable(GL11.GL_BLEND);
	
	}

	@SubscribeEvent
	public void onRenderWorldLastEvent(RenderWorldLastEvent e) {

		
	}

	
	
	public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height)
    {
        // 0.00390625 is 1/256, so texel positions on a 256-wide texture become 0 to 1 UVs; e.g.
        // textureX 128 gives u 0.5.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        tessellator.func_178180_c().func_178970_b();
        tessellator.func_178180_c().func_178985_a((double)(x + 0), (double)(y + height), this.zLevel, (double)((float)(textureX + 0) * uScale), (double)((float)(textureY + height) * vScale));
        tessellator.func_178180_c().func_178985_a((double)(x + width), (double)(y + height), this.zLevel, (double)((float)(textureX + width) * uScale), (double)((float)(textureY + height) * vScale));
        tessellator.func_178180_c().func_178985_a((double)(x + width), (double)(y + 0), this.zLevel, (double)((float)(textureX + width) * uScale), (double)((float)(textureY + 0) * vScale));
        tessellator.func_178180_c().func_178985_a((double)(x + 0), (double)(y + 0), this.zLevel, (double)((float)(textureX + 0) * uScale), (double)((float)(textureY + 0) * vScale));
        tessellator.func_78381_a();
    }
	
	public void drawIconAt(int x, int y, ItemStack item) {
		
		Minecraft.func_71410_x().func_175599_af().func_180450_b(item, x, y);

		// Lighting is left disabled after the icon is drawn, so callers continue with lighting
		// off.
		GL11.glDisable(GL11.GL_LIGHTING);
    }
	
	/**
	 * Depth given to every vertex of drawTexturedModalRect; it stays 0 unless set elsewhere.
	 */
	double zLevel = 0;
	
	@SubscribeEvent
	public void renderPickaxeOverlay(RenderGameOverlayEvent.Pre event) {
		// No overlay is drawn when rpghud is loaded, or when tukmc_Vz is loaded without
		// borderlands.
		if(Loader.isModLoaded("rpghud")) {
			return;
		}
		if(Loader.isModLoaded("tukmc_Vz") && !Loader.isModLoaded("borderlands")) {
			return;
		}
		
		try {
			// Only the TEXT overlay element triggers drawing, and only while the config flag is
			// on.
			if(event.type != RenderGameOverlayEvent.ElementType.TEXT  || !cfg.enablepickaxeoverlay) {
				return;
			}
			ItemStack stack = Minecraft.func_71410_x() .field_71439_g.func_71045_bC();
	
			if (stack != null) {
				Item item = stack.func_77973_b();
				if (stack != null && item instanceof itemToolPickaxe) {
					itemToolPickaxe itm = (itemToolPickaxe) item;
					Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
					// Mode 0 shows "single", 1 shows "3x3" and any other value "5x5", behind the
					// green formatting code.
					String message = "§a" + (itm.getCurrentMode(stack) == 0 ? "single" : (itm.getCurrentMode(stack) == 1 ? "3x3" : "5x5"));
	
					// When this player check is true, a second, light purple "single" line is
					// added below.
					String message2 = Minecraft.func_71410_x().field_71439_g.func_70093_af() ? "§dsingle" : "";
	
					
					int width = Minecraft.func_71410_x().func_175598_ae().func_78716_a().func_78256_a(message);
					// Each line is centred on x = 28 by subtracting half its width, e.g. a
					// 30-pixel label starts at 13. The second line sits 10 lower, at y 37.
					Minecraft.func_71410_x().func_175598_ae().func_78716_a().func_175063_a(message, 28 - (width / 2), 27, -1);
					if(message2.length() > 0) {
						int width2 = Minecraft.func_71410_x().func_175598_ae().func_78716_a().func_78256_a(message2);
						Minecraft.func_71410_x().func_175598_ae().func_78716_a().func_175063_a(message2, 28 - (width2 / 2), 37, -1);
					}
					
					// The held item's icon goes at (20, 10), above the labels, which start at y
					// 27.
					drawIconAt(20, 10, stack);
					
				}
			}
		}catch(Exception e) {
			
		}
	}
	
}
