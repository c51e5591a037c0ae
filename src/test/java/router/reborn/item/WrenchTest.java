/*
 * Checks behaviour that the wrench grants only to a player named ExamplePlayer: filling a router,
 * allowing flight when worn, and removing fall damage. Each test first shows that the default
 * player gets none of it, then adds an ExamplePlayer to the server or client world and repeats.
 */
package router.reborn.item;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.routerTile;

public class WrenchTest extends HostTest {
	@Test
	public void examplePlayerWrenchFillsRouter() {
		ItemStack wrench = new ItemStack(RouterReborn.itemToolWrench);
		BlockPos at = new BlockPos(0, 64, 0);
		routerTile router = place(at, RouterReborn.Router);
		// With the default player the click fills nothing and installs no upgrade.
		rightClick(at, EnumFacing.UP, wrench);
		assertNull(router.func_70301_a(0));
		assertFalse(router.upgBandwidth);
		// The new player replaces the field that rightClick uses, so the next click is made as
		// ExamplePlayer.
		player = new EntityPlayerMP(world, "ExamplePlayer");
		host.server.addPlayer(player);
		assertTrue(rightClick(at, EnumFacing.UP, wrench));
		// The router's slot 0 gets 64 of its own block, and all six upgrades are set.
		assertEquals(64, router.func_70301_a(0).field_77994_a);
		assertSame(RouterReborn.Router, ((net.minecraft.item.ItemBlock) router.func_70301_a(0).func_77973_b()).field_150939_a);
		assertTrue(router.upgBandwidth && router.upgEject && router.upgItemFilter && router.upgMachineFilter && router.upgNoDelay && router.upgThorow);
	}

	@Test
	public void wornWrenchLetsExamplePlayerFly() {
		ItemStack wrench = new ItemStack(RouterReborn.itemToolWrench);
		EntityPlayer other = Minecraft.func_71410_x().field_71439_g;
		EntityPlayer example = new EntityPlayer(host.client, "ExamplePlayer");
		Minecraft.func_71410_x().field_71439_g = example;
		host.client.field_73010_i.add(example);
		host.client.field_73010_i.add(other);
		// The other player wears a copy in armour slot 0 the whole time, yet must never gain the
		// flag.
		other.field_71071_by.field_70460_b[0] = wrench.func_77946_l();
		for (int slot = 0; slot < 4; slot++) {
			example.field_71071_by.field_70460_b[slot] = wrench;
			host.tick(1);
			// After one tick with the wrench in armour slot `slot`, the flag read from
			// field_75101_c is set, for each of the four slots.
			assertTrue(example.field_71075_bZ.field_75101_c);
			example.field_71071_by.field_70460_b[slot] = null;
			example.field_71071_by.field_70462_a[5] = wrench;
			// Once the wrench moves from armour into main slot 5, twenty ticks clear the flag
			// again.
			host.tick(20);
			assertFalse(example.field_71075_bZ.field_75101_c);
			example.field_71071_by.field_70462_a[5] = null;
		}
		assertFalse(other.field_71075_bZ.field_75101_c);
	}

	@Test
	public void wornWrenchCancelsExamplePlayerFallDamage() {
		ItemStack wrench = new ItemStack(RouterReborn.itemToolWrench);
		player.field_71071_by.field_70460_b[0] = wrench;
		// The default player still takes fall damage while wearing the wrench.
		assertTrue(player.fall(10F) > 0);
		EntityPlayerMP example = new EntityPlayerMP(world, "ExamplePlayer");
		host.server.addPlayer(example);
		assertTrue(example.fall(10F) > 0);
		for (int slot = 0; slot < 4; slot++) {
			example.field_71071_by.field_70460_b[slot] = wrench;
			// ExamplePlayer takes no damage from a 10-block fall with the wrench in any one armour
			// slot.
			assertEquals(0, example.fall(10F));
			example.field_71071_by.field_70460_b[slot] = null;
		}
	}
}
