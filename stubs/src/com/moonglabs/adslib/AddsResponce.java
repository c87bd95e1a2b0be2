/*
 * Stand-in for the ad network's library (src.com.moonglabs.adslib), which no
 * registry serves: the callback through which an ad request is answered.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** An ad came: element 0 is its Image, element 1 its link String. */
    void adsReceived(Vector vector);

    /** No ad could be had. */
    void adsReceivedError(int errorCode);
}
