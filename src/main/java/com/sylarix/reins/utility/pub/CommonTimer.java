/*
 * Routes all one-shot and repeating TimerTask scheduling through one static Timer, so every task
 * runs in turn on its single background thread.
 */
package com.sylarix.reins.utility.pub;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CommonTimer {
	private static final Timer timer = new Timer();

	public static void schedule(TimerTask task, long delay) throws IllegalArgumentException {
		timer.schedule(task, delay);
	}

	public static void schedule(TimerTask task, Date time) throws IllegalArgumentException {
		timer.schedule(task, time);
	}
	
	public static void schedule(TimerTask task, long delay, long period) throws IllegalArgumentException{
		 timer.schedule(task, delay, period);
	}

	public static void schedule(TimerTask task, Date firstTime, long period) throws IllegalArgumentException{
		timer.schedule(task, firstTime, period);
	}
	
	/**
	 * Permanently stops the shared timer; any later schedule call throws IllegalStateException.
	 */
	public static void cancel() {
		timer.cancel();
	}
}
