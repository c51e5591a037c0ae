/*
 * Queues router tile inventory scan and run tasks on one shared fixed-size executor, which
 * StopAndShutdown ends.
 */
package router.reborn.Threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import router.reborn.cfg;
import router.reborn.tileentity.routerTile;
import router.reborn.tileentity.runInvThread;

public class ThreadPool {
	/**
	 * Sized once from cfg.threadLimit at class load; surplus tasks wait in the queue.
	 */
	static ExecutorService tpes=Executors.newFixedThreadPool(cfg.threadLimit);
	
	/**
	 * Returns the queued task, or null when the executor rejects it, as happens after shutdown.
	 */
	public static Object add(routerTile tile,boolean scan){
		if(scan){
			scanInvThread th=new scanInvThread(tile,"scanInv_"+tile.field_145851_c+"_"+tile.field_145848_d+"_"+tile.field_145849_e);
			try{
				tpes.execute(th);
				return th;
			}catch(RejectedExecutionException e){
				return null;
			}
		}else{
			runInvThread th=new runInvThread(tile,"runInv_"+tile.field_145851_c+"_"+tile.field_145848_d+"_"+tile.field_145849_e);
			try{
				tpes.execute(th);
				return th;
			}catch(RejectedExecutionException e){
				return null;
			}
		}
	}
	
	/**
	 * 
	 * @return true if success
	 */
	public static boolean StopAndShutdown(){
		// shutdownNow interrupts running tasks and drops queued ones.
		if(!tpes.isShutdown())tpes.shutdownNow();
		
		// Polls every 200 ms until termination and ignores interrupts, so true is returned only
		// once every task has ended.
		while (!tpes.isTerminated()) {
	        try {
				Thread.sleep(200);
			} catch (InterruptedException e) {};
	    }
		
		return true;
	}
	
}
