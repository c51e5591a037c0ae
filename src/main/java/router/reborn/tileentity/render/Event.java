/*
 * Client-side handlers track which cable block the player is looking at and draw a pickaxe mode
 * overlay on the HUD. onDrawBlockHighlight replaces the usual outline for TileEntityInventoryCable
 * targets and marks the targeted cable as selected. It keeps the cable's coordinates in lastPos so
 * that resetTile can unmark that cable when the target changes or leaves cables.
 * renderPickaxeOverlay draws the held pickaxe's mining mode and its icon near the top-left corner
 * unless certain other mods are loaded. drawOutlinedBoundingBox, drawTexturedModalRect and
 * drawIconAt are standalone drawing helpers.
 */
package router.reborn.tileentity.render;

import codechicken.multipart.TileMultipart;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

import router.reborn.block.cableUtil;
import router.reborn.block.BlockMultipartCable;
import router.reborn.cfg;
import router.reborn.item.itemToolPickaxe;
import router.reborn.tileentity.IInventoryCable;
import router.reborn.tileentity.TileEntityInventoryCable;

public class Event {

    public static float xMin = 0;
    public static float yMin = 0;
    public static float zMin = 0;
    public static float xMax = 0;
    public static float yMax = 0;
    public static float zMax = 0;

    private static boolean inited = false;
    /**
     * Holds the coordinates of the cable last marked selected, or null when none is. It is the
     * only record of which tile must be unmarked later.
     */
    private lastPosition        lastPos;

    private class lastPosition {
        public int blockX;
        public int blockY;
        public int blockZ;
    }

    @SubscribeEvent
    public void onDrawBlockHighlight(DrawBlockHighlightEvent e) {
        // Only block hits whose tile is a TileEntityInventoryCable take this branch, and the
        // vanilla outline is cancelled for them. Every other target goes to the else branch.
        if (e.target.field_72313_a.equals(MovingObjectPosition.MovingObjectType.BLOCK) && e.player.field_70170_p.func_147438_o(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d) instanceof TileEntityInventoryCable) {
            e.setCanceled(true);
            // Work is done only when the target differs from lastPos, so keeping the crosshair on
            // one cable sets its flag just once. The new tile is marked before the old one is
            // reset.
            if (lastPos == null || lastPos.blockX != e.target.field_72311_b || lastPos.blockY != e.target.field_72312_c || lastPos.blockZ != e.target.field_72309_d) {
                final IInventoryCable tile = (TileEntityInventoryCable) e.player.field_70170_p.func_147438_o(e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d);
                tile.setSelectedRender(true);
                if (lastPos != null) {
                    // The previous position is looked up in the world again, so a tile removed
                    // since then yields null, which resetTile ignores.
                    resetTile(e.player.field_70170_p.func_147438_o(lastPos.blockX, lastPos.blockY, lastPos.blockZ));
                }
                lastPos = new lastPosition();
                lastPos.blockX = e.target.field_72311_b;
                lastPos.blockY = e.target.field_72312_c;
                lastPos.blockZ = e.target.field_72309_d;
            }
        } else {
            // Moving off cables clears the last selection once and then forgets it, so later
            // frames skip the lookup.
            if (lastPos != null) {
                resetTile(e.player.field_70170_p.func_147438_o(lastPos.blockX, lastPos.blockY, lastPos.blockZ));
                lastPos = null;
            }
        }
    }

    /**
     * Clears the selection flag on a plain cable tile and, when ForgeMultipart is loaded, on a
     * cable part inside a multipart tile. Null or other tiles are left unchanged.
     */
    private void resetTile(TileEntity tile) {
        if (tile == null) {
            return;
        }
        if (tile instanceof IInventoryCable) {
            ((IInventoryCable) tile).setSelectedRender(false);
        }
        // The TileMultipart instanceof check is reached only when ForgeMultipart is loaded.
        if (Loader.isModLoaded("ForgeMultipart")) {
            if (tile instanceof TileMultipart) {
                final BlockMultipartCable cable = cableUtil.GetCableTileFromMultipart((TileMultipart) tile);
                if (cable != null) {
                    cable.setSelectedRender(false);
                }
            }
        }
    }

    /**
     * Draws a white wireframe box with 2-pixel lines at the given coordinates. Texturing and depth
     * writes are switched off only for the outline and switched back on afterwards, so later
     * rendering still textures and writes depth. Blending is disabled on exit whatever its earlier
     * state.
     */
    public static void drawOutlinedBoundingBox(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glLineWidth(2.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(false);
        RenderGlobal.func_147590_a(AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ), -1);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    @SubscribeEvent
    public void onRenderWorldLastEvent(RenderWorldLastEvent e) {
    }

    /**
     * Draws one quad through the shared Tessellator, with texture coordinates scaled by 1/256 so
     * that pixel offsets map onto a 256-pixel texture. For example, textureX 16 with width 32
     * gives u from 16/256 = 0.0625 to 48/256 = 0.1875.
     */
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        final float uScale = 0.00390625F;
        final float vScale = 0.00390625F;
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The vertices go bottom-left, bottom-right, top-right and then top-left, all at zLevel.
        tessellator.func_78374_a(x + 0, y + height, zLevel, (textureX + 0) * uScale, (textureY + height) * vScale);
        tessellator.func_78374_a(x + width, y + height, zLevel, (textureX + width) * uScale, (textureY + height) * vScale);
        tessellator.func_78374_a(x + width, y + 0, zLevel, (textureX + width) * uScale, (textureY + 0) * vScale);
        tessellator.func_78374_a(x + 0, y + 0, zLevel, (textureX + 0) * uScale, (textureY + 0) * vScale);
        tessellator.func_78381_a();
    }

    /**
     * Renders the stack's icon at the screen position using a new RenderItem on each call, then
     * leaves GL lighting disabled for the text drawn afterwards.
     */
    public void drawIconAt(int x, int y, ItemStack item) {
        final RenderItem itemRender = new RenderItem();
        itemRender.func_82406_b(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().func_110434_K(), item, x, y);
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    /**
     * Sets the depth of the vertices in drawTexturedModalRect and stays at 0 throughout the shown
     * code.
     */
    double zLevel = 0;

    @SubscribeEvent
    public void renderPickaxeOverlay(RenderGameOverlayEvent.Pre event) {
        // Nothing is drawn when rpghud is loaded. Otherwise the overlay runs when tukmc_Vz is
        // absent or borderlands is present.
        if (Loader.isModLoaded("rpghud")) {
            return;
        }
        if (!Loader.isModLoaded("tukmc_Vz") || Loader.isModLoaded("borderlands")) {
            // Only the TEXT pre-render pass draws, so the overlay is drawn once per frame rather
            // than once for each element type.
            if (event.type == RenderGameOverlayEvent.ElementType.TEXT) {
                if (cfg.enablepickaxeoverlay) {
                    final ItemStack stack = Minecraft.func_71410_x().field_71439_g.func_71045_bC();
                    // An empty hand ends the handler before the item is read.
                    if (stack == null) {
                        return;
                    }
                    final Item item = stack.func_77973_b();
                    if (stack != null) {
                        if (item instanceof itemToolPickaxe) {
                            final itemToolPickaxe pickaxe = (itemToolPickaxe) item;
                            Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110576_c);
                            // Mode 0 shows single, mode 1 shows 3x3 and any other value shows 5x5,
                            // each after a formatting prefix. A second line appears only while
                            // func_70093_af returns true.
                            final String message = "§a" + (pickaxe.getCurrentMode(stack) == 0?"single":pickaxe.getCurrentMode(stack) == 1?"3x3":"5x5");
                            final String sneakMessage = (Minecraft.func_71410_x().field_71439_g.func_70093_af()) ? "§dsingle" : "";

                            final int width = Minecraft.func_71410_x().field_71466_p.func_78256_a(message);
                            // The text is centred on x = 28. Division binds before subtraction, so
                            // a message 30 pixels wide starts at 28 - 15 = 13, at y 27.
                            Minecraft.func_71410_x().field_71466_p.func_78261_a(message, 28-width / 2, 27, -1);

                            if (sneakMessage.length() > 0) {
                                final int width2 = Minecraft.func_71410_x().field_71466_p.func_78256_a(sneakMessage);
                                // The second line sits 10 pixels lower, at y 37, and is centred
                                // the same way.
                                Minecraft.func_71410_x().field_71466_p.func_78261_a(sneakMessage, 28-width2 / 2, 27 + 10, -1);
                            }

                            // The held item's icon is drawn at (20, 10), above the text lines.
                            drawIconAt(20, 10, stack);
                        }
                    }
                }
            }
        }
    }
}
