package fenvedor;

import java.util.TimerTask;

//Animates the loading text while waiting for the ad and gives up after 30 ticks..
class WrapperAnimation extends TimerTask
{

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc)
    {
        this.lc = lc;
    }

    public void run()
    {
        lc.count++;
        // Timeout after 30 ticks of 500 ms. The repaint below still runs on the tick that ends the
        // timer.
        if (lc.count >= 30)
        {
            if (lc.isOnStart)
        {
            lc.aMidlet.startMainApp();
        } else
        {
            lc.aMidlet.midpStop();
        }
            lc.endTimer();

        }
        lc.repaint();
        lc.serviceRepaints();
    }
}
