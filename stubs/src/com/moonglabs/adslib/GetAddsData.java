/*
 * Stand-in for the ad network's library (src.com.moonglabs.adslib), which no
 * registry serves. It asks no network: each request is answered on a thread of
 * its own, as the network would, with a blank ad and a link on localhost.
 * A banner ("false") is width x 50, a full-screen ad ("true") width x height.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    private final int width;
    private final int height;
    private final AddsResponce listener;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
            String store, String fullScreen) {
        this.width = width;
        this.height = "true".equals(fullScreen) ? height : 50;
        this.listener = listener;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, height));
                ad.addElement("http://localhost/ad");
                listener.adsReceived(ad);
            }
        }).start();
    }
}
