/*
 * Loads the mod in preInit. The config is read first, because the block, item and tile
 * registrations depend on its switches and on whether BuildCraft is loaded. After that it
 * registers the multipart cable, if ForgeMultipart is present, then a network channel with two
 * message ids, the GUI handler and the event handlers, and on the client the renderers.
 * serverStarting adds the reload command. The static fields expose the registered instances so
 * other classes can reach them.
 */
package router.reborn;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

import codechicken.lib.vec.BlockCoord;
import codechicken.multipart.MultiPartRegistry;
import codechicken.multipart.TMultiPart;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import router.reborn.block.BlockBarrel;
import router.reborn.block.BlockMultipartCable;
import router.reborn.block.BlockRRQuarry;
import router.reborn.block.inventoryCable;
import router.reborn.block.router_2;
import router.reborn.block.routerold;
import router.reborn.item.ItemBarrel;
import router.reborn.item.itemPortableCrafting;
import router.reborn.item.itemToolPickaxe;
import router.reborn.item.itemWrench;
import router.reborn.item.itmBandwidth;
import router.reborn.item.itmCamouflage;
import router.reborn.item.itmEJ;
import router.reborn.item.itmITF;
import router.reborn.item.itmMCH;
import router.reborn.item.itmSPD;
import router.reborn.item.itmTH;
import router.reborn.item.itmUpgrade;
import router.reborn.itemBlock.routerItemBlock;
import router.reborn.tileentity.TileEntityBarrel;
import router.reborn.tileentity.TileEntityInventoryCable;
import router.reborn.tileentity.TileRRQuarry;
import router.reborn.tileentity.routerTile;
import router.reborn.tileentity.render.InventoryCableRenderer;
import router.reborn.tileentity.render.routerRender;
import router.reborn.util.CommandRR_ReloadConfig;
import router.reborn.util.CommonEvent;
import router.reborn.util.Event;
import router.reborn.util.ServerEvent;

/**
 * The mod: reads the config, registers blocks, items, tiles, messages, GUIs, events and /rr.
 */
@Mod(modid = "routerreborn")
public class RouterReborn {
	/**
	 * Forge fills this with the loaded instance, and BlockBase passes it on when opening GUIs.
	 */
	@Mod.Instance
	public static RouterReborn instance;

	/**
	 * Set in preInit to the config file Forge suggests.
	 */
	public static File pr;
	public static CreativeTabs ueTab;
	public static SimpleNetworkWrapper network;
	public static ServerEvent eventServer;
	public static ArrayList<routerTile> routers = new ArrayList<routerTile>();

	/**
	 * Both routers are always constructed. The config decides only whether they are registered,
	 * and the client renderer calls below check the same two switches.
	 */
	public static router_2 Router;
	public static routerold RouterOld;
	public static Block RouterCable;
	public static Block barrel;
	public static routerItemBlock itemRouterBlock;
	public static itemWrench itemToolWrench;
	public static itemToolPickaxe itemPickaxe;
	public static itmBandwidth itmBWT;
	public static itmUpgrade itmTH, itmSPD, itmITF, itmMCH, itmEJ;
	public static itmCamouflage itmCamouflage;
	public static itemPortableCrafting itemPortableCrafting;

	/**
	 * Four tiers, each doubling the last: 32, 64, 128 and 256 stacks at metadata 0 to 3.
	 * getBarrels returns this array itself.
	 */
	private static final BarrelType[] barrels = { new BarrelType(32, 0), new BarrelType(64, 1), new BarrelType(128, 2), new BarrelType(256, 3) };

	public static BarrelType[] getBarrels() {
		return barrels;
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws IOException {
		pr = event.getSuggestedConfigurationFile();
		readConfig(pr);
		// bcloaded is not a config key; it is set here after reading, from whether BuildCraft is
		// loaded.
		cfg.bcloaded = Loader.isModLoaded("BuildCraft|Core");
		// The tab icon returns whatever itemToolWrench holds when asked. That field is assigned a
		// few lines below.
		ueTab = new CreativeTabs("routerreborn") {
			public Item func_78016_d() {
				return itemToolWrench;
			}
		};

		Router = new router_2(Material.field_151573_f);
		RouterOld = new routerold(Material.field_151573_f);
		if (cfg.newRouterEnabled) block("router", Router);
		if (cfg.oldRouterEnabled) block("routerold", RouterOld);
		RouterCable = block("cable", new inventoryCable());
		// Registered directly rather than through block() because it needs ItemBarrel as its item
		// class.
		barrel = new BlockBarrel(Material.field_151575_d).func_149663_c("barrel");
		GameRegistry.registerBlock(barrel, ItemBarrel.class, "barrel");
		// The quarry block and its tile are registered only when BuildCraft is loaded.
		if (cfg.bcloaded) block("rrquarry", new BlockRRQuarry().func_149663_c("rrquarry"));

		itemRouterBlock = item("itemrouterblock", new routerItemBlock());
		itemToolWrench = item("itemwrench", new itemWrench());
		// registers itself as "pickaxe"
		itemPickaxe = new itemToolPickaxe(EnumHelper.addToolMaterial("ROUTERREBORN", 3, 1561, 8.0F, 3.0F, 10));
		itmBWT = item("bandwidthupgrade", new itmBandwidth());
		itmTH = item("thoroughupgrade", new itmTH());
		itmSPD = item("speedupgrade", new itmSPD());
		itmITF = item("itemfilterupgrade", new itmITF());
		itmMCH = item("machinefilterupgrade", new itmMCH());
		itmEJ = item("ejectupgrade", new itmEJ());
		itmCamouflage = item("camouflageupgrade", new itmCamouflage());
		itemPortableCrafting = item("itemportablecraft", new itemPortableCrafting());

		// These string ids are stored with saved tiles, so renaming one detaches tiles already
		// saved under the old id.
		GameRegistry.registerTileEntity(routerTile.class, "routerTile");
		GameRegistry.registerTileEntity(TileEntityInventoryCable.class, "TileEntityInventoryCable");
		GameRegistry.registerTileEntity(TileEntityBarrel.class, "TileEntityBarrel");
		if (cfg.bcloaded) GameRegistry.registerTileEntity(TileRRQuarry.class, "TileRRQuarry");
		// Guarded so the multipart classes are only touched when ForgeMultipart is present.
		if (Loader.isModLoaded("ForgeMultipart")) {
			// the cable part by its type name, and a placed cable block turned into it
			MultiPartRegistry.registerParts(new MultiPartRegistry.IPartFactory() {
				public TMultiPart createPart(String name, boolean client) {
					return new BlockMultipartCable();
				}
			}, new String[] { "RouterReborn|InventoryCable" });
			MultiPartRegistry.registerConverter(new MultiPartRegistry.IPartConverter() {
				public Iterable<Block> blockTypes() {
					return Collections.singletonList(RouterCable);
				}

				public TMultiPart convert(World world, BlockCoord pos) {
					return new BlockMultipartCable();
				}
			});
		}

		// Discriminators 0 and 1 must match on both ends. Id 0 is handled on the server and id 1
		// on the client.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("routerreborn");
		network.registerMessage(RouterNetPackage.Handler.class, RouterNetPackage.class, 0, Side.SERVER);
		network.registerMessage(RouterNetClientPackage.Handler.class, RouterNetClientPackage.class, 1, Side.CLIENT);
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());

		eventServer = new ServerEvent();
		MinecraftForge.EVENT_BUS.register(eventServer);
		MinecraftForge.EVENT_BUS.register(new CommonEvent());

		// Renderers and the client event handler are client-only classes, so they are set up only
		// on the client side.
		if (event.getSide() == Side.CLIENT) {
			MinecraftForge.EVENT_BUS.register(new Event());
			ClientRegistry.bindTileEntitySpecialRenderer(routerTile.class, new routerRender());
			ClientRegistry.bindTileEntitySpecialRenderer(TileEntityInventoryCable.class, new InventoryCableRenderer());
			if (cfg.newRouterEnabled) Router.RegisterRenderer("router");
			if (cfg.oldRouterEnabled) RouterOld.RegisterRenderer("routerold");
			itemRouterBlock.RegisterRenderer("itemrouterblock");
			itemToolWrench.RegisterRenderer("itemwrench");
			itemPickaxe.RegisterRenderer("pickaxe");
			itmBWT.RegisterRenderer("bandwidthupgrade");
			itmTH.RegisterRenderer("thoroughupgrade");
			itmSPD.RegisterRenderer("speedupgrade");
			itmITF.RegisterRenderer("itemfilterupgrade");
			itmMCH.RegisterRenderer("machinefilterupgrade");
			itmEJ.RegisterRenderer("ejectupgrade");
			itmCamouflage.RegisterRenderer("camouflageupgrade");
			itemPortableCrafting.RegisterRenderer("itemportablecraft");
		}
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandRR_ReloadConfig(event.getServer()));
	}

	/**
	 * Returns its argument with its concrete type, so each field above can be assigned and
	 * registered in one line.
	 */
	private static <B extends Block> B block(String name, B block) {
		GameRegistry.registerBlock(block, name);
		return block;
	}

	private static <I extends Item> I item(String name, I item) {
		GameRegistry.registerItem(item, name);
		return item;
	}

	/** Reads the config file into cfg; a missing file is written with the current values. */
	public static void readConfig(File file) throws IOException {
		// When the file is missing, p stays empty, so every get below falls back to the current
		// cfg value and records it, which gives a complete file to write.
		Properties p = new Properties();
		boolean exists = file.exists();
		if (exists) {
			try (Reader r = new FileReader(file)) {
				p.load(r);
			}
		}
		// Each key falls back to cfg's current value rather than to a fixed default, so a later
		// call keeps earlier values for missing keys. A non-numeric value such as "tickrate=ten"
		// throws NumberFormatException.
		cfg.tickrate = Integer.parseInt(get(p, "tickrate", cfg.tickrate));
		cfg.scan_tickrate = Integer.parseInt(get(p, "scan_tickrate", cfg.scan_tickrate));
		cfg.threadLimit = Integer.parseInt(get(p, "threadLimit", cfg.threadLimit));
		cfg.machinesprtick = Integer.parseInt(get(p, "machinesprtick", cfg.machinesprtick));
		// The default is the current list joined with commas, and the value is split on commas
		// again, so an entry cannot itself contain a comma.
		cfg.Blacklist = get(p, "Blacklist", String.join(",", cfg.Blacklist)).split(",");
		// parseBoolean treats anything but "true", in any case, as false, so a misspelt value
		// turns the feature off.
		cfg.newRouterEnabled = Boolean.parseBoolean(get(p, "newRouterEnabled", cfg.newRouterEnabled));
		cfg.oldRouterEnabled = Boolean.parseBoolean(get(p, "oldRouterEnabled", cfg.oldRouterEnabled));
		cfg.pickaxecanplacetorches = Boolean.parseBoolean(get(p, "pickaxecanplacetorches", cfg.pickaxecanplacetorches));
		cfg.enablepickaxeoverlay = Boolean.parseBoolean(get(p, "enablepickaxeoverlay", cfg.enablepickaxeoverlay));
		cfg.enableEnderQuarryASM = Boolean.parseBoolean(get(p, "enableEnderQuarryASM", cfg.enableEnderQuarryASM));
		cfg.enderHole = Double.parseDouble(get(p, "enderHole", cfg.enderHole));
		cfg.enderSilkTouch = Double.parseDouble(get(p, "enderSilkTouch", cfg.enderSilkTouch));
		cfg.enderFortune1 = Double.parseDouble(get(p, "enderFortune1", cfg.enderFortune1));
		cfg.enderFortune2 = Double.parseDouble(get(p, "enderFortune2", cfg.enderFortune2));
		cfg.enderFortune3 = Double.parseDouble(get(p, "enderFortune3", cfg.enderFortune3));
		cfg.enderSpeed1 = Double.parseDouble(get(p, "enderSpeed1", cfg.enderSpeed1));
		cfg.enderSpeed2 = Double.parseDouble(get(p, "enderSpeed2", cfg.enderSpeed2));
		cfg.enderSpeed3 = Double.parseDouble(get(p, "enderSpeed3", cfg.enderSpeed3));
		cfg.enderPump = Double.parseDouble(get(p, "enderPump", cfg.enderPump));
		// The file is written only when it did not exist, so an existing file never gains keys
		// added later; their values come from cfg.
		if (!exists) {
			// getAbsoluteFile gives a bare relative name a parent directory to create.
			file.getAbsoluteFile().getParentFile().mkdirs();
			try (Writer w = new FileWriter(file)) {
				p.store(w, "routerreborn");
			}
		}
	}

	private static String get(Properties p, String key, Object def) {
		// Trims the value and stores it back into p, so the written file holds every key in the
		// form it was used.
		String value = p.getProperty(key, String.valueOf(def)).trim();
		p.setProperty(key, value);
		return value;
	}
}
