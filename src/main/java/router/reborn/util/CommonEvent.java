/*
 * Forge event handlers that stop fall damage for one player, matched by a fixed display name,
 * while any of the four armor slots holds the mod's wrench item. The living-fall handler zeroes
 * the fall distance and also cancels the event. The flyable-fall handler only zeroes the distance.
 * Both handlers repeat the same name and slot checks.
 */
package router.reborn.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import router.reborn.RouterReborn;

public class CommonEvent {

	@SubscribeEvent
	public void onLivingFallEvent(LivingFallEvent event)
	{
	
		if(event.entity instanceof EntityPlayer) {
		// matches() treats the literal as a regex over the whole display-name text, so only an
		// exact full-name match passes.
		if(((EntityPlayer)event.entity).func_145748_c_().func_150260_c().matches("ExamplePlayer")) {
		
		EntityPlayer player = (EntityPlayer) event.entity;

		// equipment slots 1-4: helmet, chest, legs, boots
		ItemStack helmet = player.func_71124_b(1);
		ItemStack chest = player.func_71124_b(2);
		ItemStack legs = player.func_71124_b(3);
		ItemStack boots = player.func_71124_b(4);
		// Each slot is null-checked before its item is compared, and one matching slot is enough.
		if ((helmet != null && helmet.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (chest != null && chest.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (legs != null && legs.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (boots != null && boots.func_77973_b().equals(RouterReborn.itemToolWrench))) 
		{
			event.distance = 0;
			event.setCanceled(true);
		}
	}
	}
	}

	@SubscribeEvent
	public void onPlayerFlyableFallEvent(PlayerFlyableFallEvent e)
	{
		if(e.entity instanceof EntityPlayer) {
		if(((EntityPlayer)e.entity).func_145748_c_().func_150260_c().matches("ExamplePlayer")) {
			
		EntityPlayer player = (EntityPlayer) e.entity;

		ItemStack helmet = player.func_71124_b(1);
		ItemStack chest = player.func_71124_b(2);
		ItemStack legs = player.func_71124_b(3);
		ItemStack boots = player.func_71124_b(4);
		if ((helmet != null && helmet.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (chest != null && chest.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (legs != null && legs.func_77973_b().equals(RouterReborn.itemToolWrench))
				|| (boots != null && boots.func_77973_b().equals(RouterReborn.itemToolWrench))) 
		{
			// Unlike the living-fall handler, this one does not cancel the event; only the
			// distance is zeroed.
			e.distance=0;
		}
		}
		
		}
	}
}
