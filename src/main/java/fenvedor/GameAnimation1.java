/*
 * Timer task that moves each Enemy sprite one pixel per tick and flips both frame counters. Two
 * sprites move right and wrap to 0 or -30 at screenW-25, and one moves left and wraps to
 * screenW-25. At 60 ms per tick that is about 17 pixels per second.
 */
package fenvedor;

import java.util.TimerTask;

class GameAnimation1 extends TimerTask {
	Enemy em;

	public GameAnimation1(Enemy EM) {
		this.em = EM;

	}

	public void run() {

		if (em.x_for_remover < em.screenW - 25) {
			em.x_for_remover++;
		} else
			em.x_for_remover = 0;
		if (em.x_for_remover1 < em.screenW - 25) {
			em.x_for_remover1++;
		} else
			em.x_for_remover1 = -30;
		if (em.x_for_remover2 > 0) {
			em.x_for_remover2--;
		} else
			em.x_for_remover2 = em.screenW - 25;
		// Toggle sprite frames
		if (em.frame_for_remover == 0) {
			em.frame_for_remover = 1;
		} else if (em.frame_for_remover == 1) {
			em.frame_for_remover = 0;
		}
		if (em.frame_for_remover2 == 1) {
			em.frame_for_remover2 = 0;
		} else if (em.frame_for_remover2 == 0) {
			em.frame_for_remover2 = 1;
		}
	}
}
