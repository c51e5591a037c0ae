package router.reborn;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * One barrel tier: its capacity in stacks, its block metadata and its two icons (top, side).
 */
public class BarrelType {
	private final int compacity;
	private final int meta;
	private IIcon[] textures;

	public BarrelType(int compacity, int meta) {
		this.compacity = compacity;
		this.meta = meta;
	}

	public int getStorageCompacity() {
		return compacity;
	}

	public ItemStack getStack() {
		return new ItemStack(RouterReborn.barrel, 1, meta);
	}

	public void setTextures(IIcon[] textures) {
		this.textures = textures;
	}

	public IIcon[] getTextures() {
		return textures;
	}
}
