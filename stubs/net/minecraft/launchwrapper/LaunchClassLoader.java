// Stand-in for launchwrapper's LaunchClassLoader: loads a class by name through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader {
	private static final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	public static void registerTransformer(String transformerClassName) {
		try {
			transformers.add((IClassTransformer) Class.forName(transformerClassName).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Host: reads the class's bytes from the classpath, runs every transformer and defines the result in a fresh loader. */
	public static Class<?> loadClass(final String name) throws ClassNotFoundException {
		ClassLoader parent = LaunchClassLoader.class.getClassLoader();
		byte[] bytes;
		try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			bytes = in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
		for (IClassTransformer t : transformers) bytes = t.transform(name, name, bytes);
		final byte[] result = bytes;
		return new ClassLoader(parent) {
			Class<?> define() {
				return defineClass(name, result, 0, result.length);
			}
		}.define();
	}
}
