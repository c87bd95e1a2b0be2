/*
 * Timer task that repaints the menu canvas and puts fallback images and links in place of missing
 * ads.
 */
package fenvedor;

import java.util.TimerTask;

class Animation extends TimerTask
{ // repaints the menu and refreshes the ads periodically
	MenuCanvas lc;
	int adscount=1;
	public Animation(MenuCanvas lc)
	{
		this.lc=lc;
	}
	public void run() 
	{ 
		lc.mypaint();
		if(lc.addImg==null){
			lc.addImg=lc.tempImg;
			lc.addURL="http://www.studio.example/";
		}
			
		if(lc.addImg1==null){
			lc.addImg1=lc.tempImg;
			lc.addURL1="http://www.studio.example/";
		}
			
		// Since adscount starts at 1, getAdd runs on every 25th tick.
		if(adscount%25==0){
			lc.getAdd();
			adscount=0;
		}
		adscount++;
	}
}
