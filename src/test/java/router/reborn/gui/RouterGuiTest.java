package router.reborn.gui;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.gui.router.GuiRouter;
import router.reborn.tileentity.routerTile;

public class RouterGuiTest extends HostTest {
	static final BlockPos R = new BlockPos(0, 64, 0);

	@Test
	public void open() {
		routerTile r = place(R, RouterReborn.Router);
		place(R.func_177972_a(EnumFacing.EAST), Blocks.field_150486_ae);
		r.upgBandwidth = true;
		r.upgItemFilter = true;
		host.tick(1);
		assertTrue(rightClick(R, EnumFacing.UP, null));
		Object s = Minecraft.func_71410_x().field_71462_r;
		System.out.println("SCREEN " + s);
		routerTile c = (routerTile) host.client.func_175625_s(R);
		System.out.println("client " + c.upgBandwidth + " " + c.mcList);
	}
}
