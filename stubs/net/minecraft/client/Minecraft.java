// Stand-in for Minecraft's client: one instance holding the client world, player, screen and renderers the host sets.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A client that keeps a fixed screen size and always hands it to a newly shown screen.
 */
public class Minecraft {
	private static Minecraft instance;

	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public MovingObjectPosition field_71476_x;
	public GuiScreen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	/** Host: scaled screen size handed to a displayed screen. */
	public int displayWidth = 427;
	public int displayHeight = 240;
	private final TextureManager textureManager = new TextureManager();
	private final RenderManager renderManager = new RenderManager(field_71466_p);
	private final RenderItem renderItem = new RenderItem();

	public static Minecraft func_71410_x() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public RenderManager func_175598_ae() {
		return renderManager;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}

	public void func_147108_a(GuiScreen screen) {
		// Unlike the game, the old screen is not told it is closing, and null shows no main menu.
		field_71462_r = screen;
		if (screen != null) screen.setWorldAndResolution(this, displayWidth, displayHeight);
	}
}
