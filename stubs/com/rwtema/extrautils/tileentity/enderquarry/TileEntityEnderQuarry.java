// Stand-in for ExtraUtilities' TileEntityEnderQuarry: the static fields its initializer sets and the transformer rewrites.
package com.rwtema.extrautils.tileentity.enderquarry;

import java.util.Random;

import com.rwtema.extrautils.helper.XURandom;

import net.minecraft.tileentity.TileEntity;

public class TileEntityEnderQuarry extends TileEntity {
	public static Random rand = XURandom.getInstance();
	public static boolean disableSelfChunkLoading = false;
	public static int baseDrain = 1800;
	public static float hardnessDrain = 200;
	// 0 no upgrade, 1-9 the upgrades, 10-15 unused; kept on one line so <clinit> reads newarray, dup, iconst_0 with nothing between
	public static double[] powerMultipliers = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0 };
}
