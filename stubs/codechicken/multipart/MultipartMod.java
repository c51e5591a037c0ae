// Stand-in for ForgeMultipart as the host loads it: its tile's save id, the renderer that draws a space through its parts, and the part highlight.
package codechicken.multipart;

import codechicken.lib.raytracer.RayTracer;
import codechicken.lib.vec.Vector3;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MultipartMod {
	/** Host: called where the host loads ForgeMultipart. */
	public static void load() {
		TileEntity.register(TileMultipart.class, "savedMultipart");
		TileEntityRendererDispatcher.field_147556_a.renderers.put(TileMultipart.class, new TileEntitySpecialRenderer() {
			@Override
			public void func_180535_a(TileEntity tile, double x, double y, double z, float frame, int destroyStage) {
				for (TMultiPart part : ((TileMultipart) tile).jPartList()) part.renderDynamic(new Vector3(x, y, z), frame, 0);
			}
		});
		MinecraftForge.EVENT_BUS.register(new MultipartMod());
	}

	/** The part under the cursor draws its own highlight; when it does, the block outline is skipped. */
	@SubscribeEvent
	public void onDrawBlockHighlight(DrawBlockHighlightEvent e) {
		if (e.target.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return;
		BlockPos pos = e.target.func_178782_a();
		MovingObjectPosition hit = RayTracer.retraceBlock(e.player.field_70170_p, e.player, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		if (hit == null) return;
		TMultiPart part = ((TileMultipart) e.player.field_70170_p.func_175625_s(pos)).jPartList().get(hit.subHit);
		if (part.drawHighlight(hit, e.player, 0F)) e.setCanceled(true);
	}
}
