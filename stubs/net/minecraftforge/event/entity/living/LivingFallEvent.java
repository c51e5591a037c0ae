// Stand-in for Forge's LivingFallEvent: a living entity lands after falling a distance.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingFallEvent extends Event {
	public final Entity entity;
	public float distance;

	public LivingFallEvent(Entity entity, float distance) {
		this.entity = entity;
		this.distance = distance;
	}
}
