// Cable helpers: what a neighbouring tile is to a cable, and whether a multipart cover blocks a face.
package router.reborn.block;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.Loader;

import router.reborn.tileentity.IInventoryCable;

public class cableUtil
{
    // The multipart classes are only touched while ForgeMultipart is loaded.
    private static boolean isCable(TileEntity tile){
        return tile instanceof IInventoryCable || (Loader.isModLoaded("ForgeMultipart") && tile instanceof TileMultipart && GetCableTileFromMultipart((TileMultipart) tile) != null);
    }

    public static IInventoryCable.invType checkBlockInvCableAt(TileEntity tile){
        if (isCable(tile)) return IInventoryCable.invType.NORMAL;
        return tile instanceof IInventory ? IInventoryCable.invType.CONNECTOR : IInventoryCable.invType.NONE;
    }

    public static IInventoryCable.invType checkBlockInvCableAt_Inv_scan(TileEntity tile){
        return isCable(tile) ? IInventoryCable.invType.NORMAL : IInventoryCable.invType.NONE;
    }

    // A part in face slot side (0 bottom .. 5 east) of a multipart tile covers that face.
    public static boolean canConnectThrewCover(TileEntity tile, int side){
        return !(Loader.isModLoaded("ForgeMultipart") && tile instanceof TileMultipart && ((TileMultipart) tile).partMap(side) != null);
    }

    public static BlockMultipartCable GetCableTileFromMultipart(TileMultipart tile){
        for (TMultiPart part : tile.jPartList()) {
            if (part instanceof BlockMultipartCable) return (BlockMultipartCable) part;
        }
        return null;
    }
}
