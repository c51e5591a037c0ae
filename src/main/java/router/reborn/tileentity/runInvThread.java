package router.reborn.tileentity;

/**
 * One router's transfer step run as a named task, as Threading.ThreadPool queues it.
 */
public class runInvThread extends Thread {
	private final routerTile tile;

	public runInvThread(routerTile tile, String name) {
		super(name);
		this.tile = tile;
	}

	@Override
	public void run() {
		tile.runThreadedUpdate();
	}
}
