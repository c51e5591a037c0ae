package router.reborn.block;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cofh.api.item.IToolHammer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.TileEntityBarrel;

public class BarrelTest extends HostTest {
	static class Hammer extends Item implements IToolHammer {
		public boolean doesSneakBypassUse(World world, BlockPos pos, EntityPlayer player) {
			return true;
		}
	}

	final BlockPos at = new BlockPos(0, 64, 0);

	ItemStack cobble(int n) {
		return new ItemStack(Blocks.field_150347_e, n);
	}

	@Test
	public void explore() {
		TileEntityBarrel barrel = place(at, RouterReborn.barrel);
		EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
		player.field_71071_by.field_70462_a[5] = cobble(64);
		player.field_71071_by.field_70462_a[20] = cobble(30);
		rightClick(at, EnumFacing.UP, cobble(64));
		System.out.println("after 1: " + barrel.getTotalItemCount() + " hand " + player.field_71071_by.func_70448_g());
		host.tick(2);
		rightClick(at, EnumFacing.UP, null);
		System.out.println("after 2: " + barrel.getTotalItemCount() + " s5 " + player.field_71071_by.field_70462_a[5] + " s20 " + player.field_71071_by.field_70462_a[20]
				+ " client s5 " + client.field_71071_by.field_70462_a[5]);
		host.tick(25);
		TileEntityBarrel cb = (TileEntityBarrel) host.client.func_175625_s(at);
		System.out.println("client overlay " + cb.getOverlay() + " count " + cb.getTotalItemCount());
		player.field_71134_c.onBlockClicked(at, EnumFacing.UP);
		System.out.println("left: " + barrel.getTotalItemCount() + " hand " + player.field_71071_by.func_70448_g());
		player.field_71134_c.onBlockClicked(at, EnumFacing.UP);
		System.out.println("left swallowed: " + barrel.getTotalItemCount() + " hand " + player.field_71071_by.func_70448_g());
		host.tick(3);
		player.sneaking = true;
		player.field_71134_c.onBlockClicked(at, EnumFacing.UP);
		System.out.println("left sneak: " + barrel.getTotalItemCount() + " hand " + player.field_71071_by.func_70448_g());
		player.field_71071_by.field_70462_a[0] = null;
		rightClick(at, EnumFacing.UP, null);
		System.out.println("locked " + barrel.isLocked);
		rightClick(at, EnumFacing.UP, new ItemStack(new Hammer()));
		System.out.println("block " + world.func_180495_p(at).func_177230_c() + " ents " + world.loadedEntityList);
		ItemStack drop = ((EntityItem) world.loadedEntityList.get(0)).func_92059_d();
		System.out.println("drop " + drop + " " + drop.func_77978_p());
		List<String> tip = new ArrayList<String>();
		drop.func_77973_b().func_77624_a(drop, player, tip, false);
		System.out.println("tip " + tip);
		player.sneaking = false;
		rightClick(at.func_177977_b(), EnumFacing.UP, drop);
		barrel = (TileEntityBarrel) world.func_175625_s(at);
		System.out.println("replaced " + world.func_180495_p(at).func_177230_c() + " " + (barrel == null ? null : barrel.getTotalItemCount() + " " + barrel.isLocked));
		player.sneaking = true;
		rightClick(at, EnumFacing.UP, new ItemStack(RouterReborn.barrel, 1, 2));
		System.out.println("upgraded meta " + world.func_72805_g(0, 64, 0) + " hand " + player.field_71071_by.func_70448_g() + " limit " + barrel.getItemLimit());
		player.sneaking = false;
		player.field_71134_c.tryHarvestBlock(at);
		System.out.println("broken: ents " + world.loadedEntityList);
	}
}
