/*
 * Cycles the hero frame index 0, 1, 2, 0 on each timer tick.
 */
package fenvedor;

import java.util.TimerTask;

class GameAnimation2 extends TimerTask {
	Actor ac;

	public GameAnimation2(Actor AC) {
		this.ac = AC;

	}

	public void run() {

		// For Player Counting It
		if (ac.frame_of_hero4 == 0) {
			ac.frame_of_hero4 = 1;
		} else if (ac.frame_of_hero4 == 1) {
			ac.frame_of_hero4 = 2;
		} else if (ac.frame_of_hero4 == 2) {
			// Any value outside 0 to 2 is left unchanged.
			ac.frame_of_hero4 = 0;
		}
	}
}
