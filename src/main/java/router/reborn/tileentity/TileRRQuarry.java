package router.reborn.tileentity;

import buildcraft.factory.TileQuarry;

public class TileRRQuarry extends TileQuarry {
	
	// runs the quarry logic twice per tick
	@Override
	public void func_145845_h() {
		// Calling the parent update twice doubles the quarry's work on every tick.
		super.func_145845_h();
		super.func_145845_h();
	}
	
	@Override
	public void moveHead(double instantSpeed) {
		// Head movement is passed on at ten times the requested speed.
		super.moveHead(instantSpeed*10);
	}

}
