// Stand-in for Forge's PlayerFlyableFallEvent: a player allowed to fly lands after falling a distance.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerFlyableFallEvent extends Event {
	public final Entity entity;
	public float distance;

	public PlayerFlyableFallEvent(Entity entity, float distance) {
		this.entity = entity;
		this.distance = distance;
	}
}
