/*
 * Checks that using the portable crafting item opens a crafting container on the server and a
 * crafting screen on the client, and that the container is still open after the player moves far
 * away and a tick passes.
 */
package router.reborn.item;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.item.ItemStack;

import router.reborn.HostTest;
import router.reborn.RouterReborn;

/** J15 */
public class PortableCraftingTest extends HostTest {

	@Test
	public void rightClickOpensCraftingGridThatStaysOpenAway() {
		ItemStack stack = new ItemStack(RouterReborn.itemPortableCrafting);
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		player.field_71134_c.tryUseItem(world, stack);
		assertTrue(player.field_71070_bA instanceof ContainerWorkbench);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiCrafting);
		// The player is moved 800 blocks along x, then one tick runs before the container is
		// checked again.
		player.field_70165_t = 800;
		host.tick(1);
		assertTrue(player.field_71070_bA instanceof ContainerWorkbench);
	}
}
