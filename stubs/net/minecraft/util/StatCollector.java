// Stand-in for Minecraft's StatCollector: translates keys from the mod's en_US.lang on the classpath, else gives the key.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
	private static Map<String, String> lang;

	public static synchronized String func_74838_a(String key) {
		if (lang == null) {
			lang = new HashMap<String, String>();
			InputStream in = StatCollector.class.getResourceAsStream("/assets/routerreborn/lang/en_US.lang");
			if (in != null) {
				try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
					for (String line; (line = r.readLine()) != null;) {
						int eq = line.indexOf('=');
						// Values are kept as written, while Minecraft's loader also rewrites
						// numeric specifiers such as %d into %s.
						if (eq > 0 && !line.startsWith("#")) lang.put(line.substring(0, eq), line.substring(eq + 1));
					}
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		String text = lang.get(key);
		return text == null ? key : text;
	}
}
