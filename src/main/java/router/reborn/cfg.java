/*
 * Static settings shared across the mod. readConfig overwrites them from the file, using these
 * starting values for missing keys and writing them out when no file exists. bcloaded is never
 * read from the file. preInit sets it from whether BuildCraft is loaded.
 */
package router.reborn;

/**
 * Settings read from the config file by RouterReborn.readConfig; the values here are the defaults.
 */
public class cfg {
	public static int tickrate = 10;
	public static int scan_tickrate = 200;
	public static int threadLimit = 2;
	public static int machinesprtick = 1;
	/**
	 * Starts empty; readConfig replaces it with the comma-split value from the file.
	 */
	public static String[] Blacklist = new String[0];
	public static boolean newRouterEnabled = true;
	public static boolean oldRouterEnabled = true;
	public static boolean pickaxecanplacetorches = true;
	public static boolean enablepickaxeoverlay = true;
	public static boolean enableEnderQuarryASM = true;
	public static double enderHole = 1.0;
	public static double enderSilkTouch = 1.5;
	public static double enderFortune1 = 2.0;
	public static double enderFortune2 = 4.0;
	public static double enderFortune3 = 8.0;
	public static double enderSpeed1 = 1.5;
	public static double enderSpeed2 = 2.0;
	public static double enderSpeed3 = 4.0;
	public static double enderPump = 1.0;
	public static boolean bcloaded = false;
}
