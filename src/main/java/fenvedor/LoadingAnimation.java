package fenvedor;

import java.util.TimerTask;

/**
 * Timer task that calls mypaint on the given LoadingCanvas at each run.
 */
class LoadingAnimation extends TimerTask {
	LoadingCanvas lc;

	public LoadingAnimation(LoadingCanvas lc) {
		this.lc = lc;
	}

	public void run() {
		lc.mypaint();
	}

}
