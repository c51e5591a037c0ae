// Helpers for the pickaxe's area mining and the barrel's item matching.
package router.reborn.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

import router.reborn.item.itemToolPickaxe;

public class util {

	// Traces range blocks from the player's eyes along the view; liquids stop it only when asked.
	public static MovingObjectPosition raytraceFromEntity(World world, EntityPlayer player, boolean liquids, double range) {
		double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
		double x = player.field_70165_t, y = player.field_70163_u + player.func_70047_e(), z = player.field_70161_v;
		Vec3 end = new Vec3(x - Math.sin(yaw) * Math.cos(pitch) * range, y - Math.sin(pitch) * range, z + Math.cos(yaw) * Math.cos(pitch) * range);
		return world.func_72901_a(new Vec3(x, y, z), end, liquids);
	}

	// Breaks a block next to the mined one (refX/refY/refZ) with the held pickaxe: harvest check, drops, durability.
	public static void breakExtraBlock(World world, BlockPos pos, int sidehit, EntityPlayer player, int refX, int refY, int refZ) {
		if (!world.func_175623_d(pos)) {
			itemToolPickaxe.checkBlocksAndHarvest(player, pos, EnumFacing.func_82600_a(sidehit));
		}
	}

	// True when the two stacks share an ore dictionary name.
	public static boolean CheckOreDict(ItemStack a, ItemStack b) {
		for (int ida : OreDictionary.getOreIDs(a)) {
			for (int idb : OreDictionary.getOreIDs(b)) {
				if (ida == idb) return true;
			}
		}
		return false;
	}
}
