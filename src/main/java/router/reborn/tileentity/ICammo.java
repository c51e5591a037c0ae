// Camouflage contract of routers and cables: the block stack they show, set or cleared by itmCamouflage.
package router.reborn.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface ICammo
{
    ItemStack getCammo();
    void setCammo(ItemStack stack, EntityPlayer player);
}
