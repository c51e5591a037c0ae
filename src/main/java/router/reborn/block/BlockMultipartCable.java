/*
 * Forge Multipart part for the inventory cable. It keeps a per-side connection state in
 * RenderSide, which sets the selection bounds and is read by the dynamic renderer. On the client,
 * update() rebuilds that state once every 20 world ticks by probing the six neighbours through
 * cableUtil. invalidateConvertedTile seeds the state from the TileEntityInventoryCable at the same
 * position when a placed block becomes a part. drawHighlight flags the cable part under the cursor
 * as selected, and activate lets a sneaking player harvest the part with a wrench or hammer on the
 * server.
 */
package router.reborn.block;

import buildcraft.api.tools.IToolWrench;

import codechicken.lib.raytracer.ExtendedMOP;
import codechicken.lib.raytracer.RayTracer;
import codechicken.lib.vec.Cuboid6;
import codechicken.lib.vec.Vector3;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;
import codechicken.multipart.minecraft.McMetaPart;

import cofh.api.item.IToolHammer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.common.util.ForgeDirection;

import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.tileentity.IInventoryCable;
import router.reborn.tileentity.TileEntityInventoryCable;
import router.reborn.tileentity.render.InventoryCableRenderer;

public class BlockMultipartCable extends McMetaPart implements IInventoryCable {

    /**
     * Per-side connection state read by getBounds, renderSide() and the renderer; update() fills a
     * new record each time and compares it with the last.
     */
    public IInventoryCable.clsRenderSide RenderSide = new IInventoryCable.clsRenderSide();
    private boolean renderSelected = false;
    /**
     * Only assigned on the client in onWorldJoin, and renderDynamic depends on it being set.
     */
    InventoryCableRenderer render;

    /**
     * Each side with no connection pulls its face in to the core, giving a bounding box that
     * covers the central cube plus an arm for each connected side.
     */
    @Override
    public Cuboid6 getBounds() {
        float minx;
        float maxx;
        float miny;
        float maxy;
        float minz;
        float maxz;

        // Near faces use 0.36 and far faces 0.63. With all sides NONE the box is 0.36..0.63 on
        // every axis; with only East connected, minx becomes 0.0, so x spans 0.0..0.63.
        float core = 0.36F;

        // East
        if (RenderSide.East == invType.NONE) minx = core;
        else minx = 0.0F;

        // West
        if (RenderSide.West == invType.NONE) maxx = 0.63F;
        else maxx = 1.0F;

        // Bottom
        if (RenderSide.Bottom == invType.NONE) miny = core;
        else miny = 0.0F;

        // Top
        if (RenderSide.Top == invType.NONE) maxy = 0.63F;
        else maxy = 1.0F;

        // South
        if (RenderSide.South == invType.NONE) minz = core;
        else minz = 0.0F;

        // North
        if (RenderSide.North == invType.NONE) maxz = 0.63F;
        else maxz = 1.0F;

        return new Cuboid6((double) minx, (double) miny, (double) minz, (double) maxx, (double) maxy, (double) maxz);

    }

    @Override
    public Block getBlock() {
        return RouterReborn.RouterCable;
    }

    @Override
    public String getType() {
        return "RouterReborn|InventoryCable";
    }

    @Override
    public void invalidateConvertedTile() {
        // Reads the side state of the block tile at this position so the part keeps its
        // connections after conversion; the cast assumes that tile is a TileEntityInventoryCable.
        TileEntityInventoryCable tile = (TileEntityInventoryCable)world().func_147438_o(x(), y(), z());
        RenderSide = tile.RenderSide;

    }

    @Override
    public boolean getSelectedRender() {
        return this.renderSelected;
    }

    @Override
    public void setSelectedRender(boolean val) {
        this.renderSelected = val;
    }

    @Override
    public clsRenderSide renderSide() {
        return RenderSide;
    }

    @Override
    public boolean doesTick() {
        return true;
    }

    /**
     * Runs only on the client and only when world time is a multiple of 20, so the six neighbour
     * lookups happen once a second rather than every tick.
     */
    @Override
    public void update() {
        if (world() == null) return;
        if (!world().field_72995_K) return;
        if ((world().func_82737_E() % 20) != 0) return;

        // tmp to compare to see if we need to refresh the block
        IInventoryCable.clsRenderSide tmpRender = RenderSide;
        RenderSide = new IInventoryCable.clsRenderSide();

        TileEntity neighbor;

        // X is east-west axis Positive is west
        // Y is up-down axis

        // South is -Z direction
        // North is +Z direction

        // check for cableness and inventory

        // South
        neighbor = world().func_147438_o(x(), y(), z() - 1);
        // Each side starts from what cableUtil finds at the neighbour. It is then forced to NONE
        // if either the neighbour's cover or this part's own tile cover blocks the connection, so
        // both checks must pass for a side to stay connected.
        RenderSide.South = cableUtil.checkBlockInvCableAt(neighbor);
        // South
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.SOUTH.ordinal())) RenderSide.South =
                IInventoryCable.invType.NONE;
        // North
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.NORTH.ordinal())) RenderSide.South =
                IInventoryCable.invType.NONE;

        // North
        neighbor = world().func_147438_o(x(), y(), z() + 1);
        RenderSide.North = cableUtil.checkBlockInvCableAt(neighbor);
        // North
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.NORTH.ordinal())) RenderSide.North =
                IInventoryCable.invType.NONE;
        // South
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.SOUTH.ordinal())) RenderSide.North =
                IInventoryCable.invType.NONE;

        // Up == Top
        neighbor = world().func_147438_o(x(), y() + 1, z());
        RenderSide.Top = cableUtil.checkBlockInvCableAt(neighbor);
        // BOTTOM
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.DOWN.ordinal())) RenderSide.Top =
                IInventoryCable.invType.NONE;
        // TOP
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.UP.ordinal())) RenderSide.Top =
                IInventoryCable.invType.NONE;

        // Down == Bottom
        neighbor = world().func_147438_o(x(), y() - 1, z());
        RenderSide.Bottom = cableUtil.checkBlockInvCableAt(neighbor);
        // TOP
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.UP.ordinal())) RenderSide.Bottom =
                IInventoryCable.invType.NONE;
        // BOTTOM
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.DOWN.ordinal())) RenderSide.Bottom =
                IInventoryCable.invType.NONE;

        // East
        neighbor = world().func_147438_o(x() - 1, y(), z());
        RenderSide.East = cableUtil.checkBlockInvCableAt(neighbor);
        // EAST
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.EAST.ordinal())) RenderSide.East =
                IInventoryCable.invType.NONE;
        // WEST
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.WEST.ordinal())) RenderSide.East =
                IInventoryCable.invType.NONE;

        // West
        neighbor = world().func_147438_o(x() + 1, y(), z());
        RenderSide.West = cableUtil.checkBlockInvCableAt(neighbor);
        // West
        if (!cableUtil.canConnectThrewCover(neighbor, ForgeDirection.WEST.ordinal())) RenderSide.West =
                IInventoryCable.invType.NONE;
        // EAST
        if (!cableUtil.canConnectThrewCover(this.tile(), ForgeDirection.EAST.ordinal())) RenderSide.West =
                IInventoryCable.invType.NONE;

        // did it change?
        if (!tmpRender.equals(RenderSide)) world().func_147471_g(x(), y(), z());
    }

    @Override
    public void renderDynamic(Vector3 pos, float frame, int pass) {
        // Delegates all drawing to the client-side renderer, passing this part as the cable so its
        // RenderSide and selection flag drive the output.
        this.render.renderCable(this, pos.x, pos.y, pos.z, 0.0F);
    }

    @Override
    public void onWorldJoin() {
        // The renderer only exists on the client
        if (world().field_72995_K) {
            this.render = new InventoryCableRenderer();
            render.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
        }
    }

    @Override
    public boolean renderStatic(Vector3 pos, int pass) {
        // Returning false leaves the cable with no static geometry; everything is drawn through
        // renderDynamic.
        return false;
    }

    private BlockMultipartCable last = null;

    @Override
    public boolean drawHighlight(MovingObjectPosition hit, EntityPlayer player, float frame) {

        // Re-traces from the player's view to find the exact sub-part under the cursor, since the
        // hit passed in may not identify the part.
        ExtendedMOP retraced = (ExtendedMOP) RayTracer.retraceBlock(this.world(), player, this.x(), this.y(), this.z());

        if (retraced != null) {
            // Mark the cable part under the cursor as selected
            TileEntity tile = world().func_147438_o(retraced.field_72311_b, retraced.field_72312_c, retraced.field_72309_d);
            if (tile instanceof TileMultipart) {
                // subHit indexes the multipart's part list, so the flag is set on the part
                // actually looked at, which may differ from this one.
                TMultiPart part = ((TileMultipart)tile).jPartList().get(retraced.subHit);
                if (part instanceof BlockMultipartCable) {
                    ((BlockMultipartCable)part).renderSelected = true;
                    // Returning true skips the default outline; nothing here clears the flag
                    // again, so setSelectedRender is the way to reset it.
                    return true;
                }
            }
        }

        return super.drawHighlight(hit, player, frame);
    }

    /**
     * Collision always uses the full block, whatever the connected sides, unlike the tighter
     * selection box from getBounds.
     */
    public Iterable<Cuboid6> getCollisionBoxes() {
        List<Cuboid6> list = new ArrayList<Cuboid6>();

        list.add(new Cuboid6(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));

        return list;

    }

    @Override
    public boolean activate(EntityPlayer player, MovingObjectPosition hit, ItemStack item) {
        // Only a sneaking player on the server can harvest this way, so the part is not removed
        // client-side.
        if (player.func_70093_af() && !world().field_72995_K) {
            ItemStack held = player.func_71045_bC();
            if (held != null) {
                Item heldItem = held.func_77973_b();
                // The wrench type only counts when cfg.bcloaded is set, while any IToolHammer
                // always qualifies; any other item falls through to the default activation.
                if ( (cfg.bcloaded && heldItem instanceof IToolWrench) || heldItem instanceof IToolHammer) {
                    // Sneak-click with a wrench or hammer removes the part
                    harvest(hit, player);
                    return true;
                }
            }
        }
        return super.activate(player, hit, item);
    }

}
