/*
 * Repaints each timer tick and counts ticks to leave the ready state for level 1, and the
 * next-level state for level 2.
 */
package fenvedor;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
	My gc;
	int count = 0, count1 = 0, counter = 20, c = 20;

	public GameAnimation(My GC) {
		this.gc = GC;

	}

	public void run() {
		gc.mypaint();
		if (gc.boolforready) {
			count++;
		}
		// With counter at 20, the ready state lasts twenty ticks.
		if (count == counter) {
			gc.boolforready = false;
			gc.boolforlevel1 = true;
			count = 0;
		}
		if (My.nextlevel) {
			count1++;
		}

		if (count1 == 10) {
			My.nextlevel = false;
			My.boolforLevel2 = true;
			My.boolforGameStart = true;
			count1 = 0;
		}

	}
}
