/*
 * Zeroes the fall distance for players whose display name matches one fixed pattern while a wrench
 * item is in any of the stacks read at slots 1 to 4. Two Forge event handlers make this happen,
 * and both run the same name and slot check. The living-fall handler also cancels its event, while
 * the flyable-fall handler only clears the distance.
 */
package router.reborn.tileentity.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;

import router.reborn.RouterReborn;

public class CommonEvent {

    // Removes fall damage for one specific player while a wrench sits in any armor slot
    @SubscribeEvent
    public void onLivingFallEvent(LivingFallEvent event) {
        // matches takes a regular expression, so the whole display name must fit the pattern.
        // Other entities and other names fall through untouched.
        if (event.entity instanceof EntityPlayer && ((EntityPlayer) event.entity).getDisplayName().matches("ExampleUser")) {
            final EntityPlayer player = (EntityPlayer) event.entity;
            final ItemStack helmet = player.func_71124_b(1);
            final ItemStack chest = player.func_71124_b(2);
            final ItemStack legs = player.func_71124_b(3);
            final ItemStack boots = player.func_71124_b(4);
            // Each stack is null-checked before func_77973_b is called on it. Any one of the four
            // holding the shared RouterReborn.itemToolWrench is enough, compared with equals.
            if ((helmet != null && helmet.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (chest != null && chest.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (legs != null && legs.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (boots != null && boots.func_77973_b().equals(RouterReborn.itemToolWrench))) {
                // The distance is zeroed and the event is also cancelled, so this fall deals no
                // damage through either route.
                event.distance = 0;
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerFlyableFallEvent(PlayerFlyableFallEvent e) {
        // This is the same name and slot check as the living-fall handler, but here only the
        // distance is reset and the event is not cancelled.
        if (e.entity instanceof EntityPlayer && ((EntityPlayer) e.entity).getDisplayName().matches("ExampleUser")) {
            final EntityPlayer player = (EntityPlayer) e.entity;
            final ItemStack helmet = player.func_71124_b(1);
            final ItemStack chest = player.func_71124_b(2);
            final ItemStack legs = player.func_71124_b(3);
            final ItemStack boots = player.func_71124_b(4);
            if ((helmet != null && helmet.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (chest != null && chest.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (legs != null && legs.func_77973_b().equals(RouterReborn.itemToolWrench))
                || (boots != null && boots.func_77973_b().equals(RouterReborn.itemToolWrench))) {
                e.distance = 0;
            }
        }
    }
}
