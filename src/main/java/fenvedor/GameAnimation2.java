package fenvedor;

import java.util.TimerTask;

class GameAnimation2 extends TimerTask {
	Actor ac;

	public GameAnimation2(Actor AC) {
		this.ac = AC;

	}

	public void run() {

		// For Player Counting It
		if (ac.pq == 0) {
			ac.pq = 1;
		} else if (ac.pq == 1) {
			ac.pq = 2;
		} else if (ac.pq == 2) {
			ac.pq = 0;
		}
	}
}
