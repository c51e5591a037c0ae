// Stand-in for Minecraft's EntityPlayer: name, inventory, capabilities, containers and received chat; its items tick with the world.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;

public class EntityPlayer extends EntityLivingBase {
	private final String name;
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71069_bz = new Container() {
		public boolean func_75145_c(EntityPlayer player) {
			return true;
		}
	};
	public Container field_71070_bA = field_71069_bz;
	/** Host reads: the chat lines this player received. */
	public List<IChatComponent> chat = new ArrayList<IChatComponent>();

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	/** Host: one tick of the carried items (Item.func_77663_a for main slots, onArmorTick for armour). */
	public void tick() {
		for (int i = 0; i < field_71071_by.field_70462_a.length; i++) {
			ItemStack stack = field_71071_by.field_70462_a[i];
			if (stack != null) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
		}
		for (ItemStack stack : field_71071_by.field_70460_b) {
			if (stack != null) stack.func_77973_b().onArmorTick(field_70170_p, this, stack);
		}
	}

	public void func_145747_a(IChatComponent message) {
		chat.add(message);
	}

	public IChatComponent func_145748_c_() {
		return new ChatComponentText(name);
	}

	public String getDisplayName() {
		return name;
	}

	public ItemStack func_71045_bC() {
		return field_71071_by.func_70448_g();
	}

	public ItemStack func_71124_b(int slot) {
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	public boolean func_175151_a(BlockPos pos, EnumFacing side, ItemStack stack) {
		return true;
	}

	public float func_70047_e() {
		return 1.62F;
	}

	public void func_71016_p() {
	}

	/** Host: the player lands after falling distance blocks; returns the fall damage taken (none when allowed to fly or the fall event is canceled). */
	public int fall(float distance) {
		if (field_71075_bZ.field_75101_c) {
			MinecraftForge.EVENT_BUS.post(new PlayerFlyableFallEvent(this, distance));
			return 0;
		}
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (MinecraftForge.EVENT_BUS.post(event)) return 0;
		return Math.max(0, (int) Math.ceil(event.distance - 3.0F));
	}
}
