/*
 * Single-stack item that opens GUI id 2 when used. The server side does the opening, and on the
 * client side the use just returns the stack unchanged. RegisterRenderer binds damage 0 to an
 * inventory model in the routerreborn namespace and reaches the Minecraft client instance, so it
 * belongs on the client side only.
 */
package router.reborn.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

import router.reborn.RouterReborn;

public class itemPortableCrafting extends Item {

    public itemPortableCrafting() {

        func_77637_a(RouterReborn.ueTab);
        func_77655_b("itemportablecraft");
        // Limits the item to stacks of one.
        field_77777_bU = 1;
    }

    public void RegisterRenderer(String modelName) {
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .func_178086_a(this, 0, new ModelResourceLocation("routerreborn:"
                + modelName, "inventory"));
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) {
            return stack;
        }
        // Coordinates are given as 0, 0, 0; FML asks the mod's registered GUI handler for id 2.
        FMLNetworkHandler.openGui(player, RouterReborn.instance, 2,
                world, 0, 0, 0);
        return stack;
    }

}
