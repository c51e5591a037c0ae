// Stand-in for the older FML's Side: client or server.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
