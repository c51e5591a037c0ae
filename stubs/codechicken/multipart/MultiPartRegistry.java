// Stand-in for ForgeMultipart's MultiPartRegistry: keeps the part factories (by type name) and block converters that mods register.
package codechicken.multipart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codechicken.lib.vec.BlockCoord;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class MultiPartRegistry {
	public interface IPartFactory {
		TMultiPart createPart(String name, boolean client);
	}

	public interface IPartConverter {
		Iterable<Block> blockTypes();

		TMultiPart convert(World world, BlockCoord pos);
	}

	private static final Map<String, IPartFactory> factories = new HashMap<String, IPartFactory>();
	private static final List<IPartConverter> converters = new ArrayList<IPartConverter>();

	public static void registerParts(IPartFactory factory, String[] parts) {
		for (String name : parts) factories.put(name, factory);
	}

	public static void registerConverter(IPartConverter converter) {
		converters.add(converter);
	}

	/** Host: a new part of the named type, made by the factory registered for it (null if none is). */
	public static TMultiPart createPart(String name, boolean client) {
		IPartFactory factory = factories.get(name);
		return factory == null ? null : factory.createPart(name, client);
	}

	/** Host: the part that a converter registered for the block at pos makes of it, or null when none takes that block. */
	public static TMultiPart convertBlock(World world, BlockPos pos) {
		Block block = world.func_180495_p(pos).func_177230_c();
		for (IPartConverter converter : converters) {
			for (Block type : converter.blockTypes()) {
				if (type == block) return converter.convert(world, new BlockCoord(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
			}
		}
		return null;
	}
}
