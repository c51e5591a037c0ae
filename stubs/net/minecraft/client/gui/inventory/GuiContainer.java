// Stand-in for Minecraft's GuiContainer: a screen over a Container, centred by its size, drawing its layers.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * A container screen that draws its background, buttons and foreground, but not its slots or
 * hovered item as the game's does.
 */
public abstract class GuiContainer extends GuiScreen {
	public Container field_147002_h;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i, field_147009_r, 0);
		func_146979_b(mouseX, mouseY);
		GL11.glPopMatrix();
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
		pointX -= field_147003_i;
		pointY -= field_147009_r;
		return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
	}

	/** Buttons first; a click over a slot (16x16) goes, by its index, to the open container of this client's player on the server. */
	@Override
	protected void func_73864_a(int x, int y, int mouseButton) {
		// Unlike the game, which sends slot clicks through the player controller, a click here
		// goes straight to the matching player's server-side container.
		super.func_73864_a(x, y, mouseButton);
		for (int i = 0; i < field_147002_h.field_75151_b.size(); i++) {
			Slot slot = field_147002_h.field_75151_b.get(i);
			if (!func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, x, y)) continue;
			for (EntityPlayerMP p : MinecraftServer.func_71276_C().players) {
				if (p.field_71135_a.clientPlayer() == field_146297_k.field_71439_g) p.field_71070_bA.slotClick(i, mouseButton, p);
			}
			return;
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Escape or the inventory key (E) closes a container screen
		if (keyCode != Keyboard.KEY_ESCAPE && keyCode != 18) return;
		if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.field_71070_bA = field_146297_k.field_71439_g.field_71069_bz;
		field_146297_k.func_147108_a(null);
	}
}
