// Stand-in for Forge's DrawBlockHighlightEvent: posted before the outline of the looked-at block is drawn; cancel skips it.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DrawBlockHighlightEvent extends Event {
	public final EntityPlayer player;
	public final MovingObjectPosition target;

	public DrawBlockHighlightEvent(EntityPlayer player, MovingObjectPosition target) {
		this.player = player;
		this.target = target;
	}
}
