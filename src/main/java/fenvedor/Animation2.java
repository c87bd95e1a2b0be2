package fenvedor;

import java.util.TimerTask;

class Animation2 extends TimerTask
{ // advances the result counter and repaints
	ResultCanvas lc;
	public Animation2(ResultCanvas lc)
	{
		this.lc=lc;
	}
	public void run() 
	{ 
		ResultCanvas.counter1++;
		lc.mypaint();
	}
}
