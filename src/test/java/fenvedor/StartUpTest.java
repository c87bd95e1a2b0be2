/*
 * Follows the start-up path in name order, which the class's method-order annotation sets. The
 * first test takes the start ad through Skip and the loading screen to the menu. The later tests
 * set the ad up again themselves to try its other endings: an answer without an ad, an ad error,
 * the 30-tick wait that gives up, and an answer that arrives before its wait timer starts.
 */
package fenvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Job 1: the start ad, the loading screen and the way on to the menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartUpTest {

    @BeforeClass
    public static void startTheMidlet() {
        GameHost.start();
    }

    @Test
    public void a_startAdSkipGoesThroughLoadingToTheMenu() {
        Midlet midlet = Midlet.instance;
        WrapperAd ad = midlet.wrapperAd;
        GameHost.waitFor("the start ad with Skip", () -> GameHost.current() == ad && ad.Skip != null);
        assertNotNull(ad.addImg);
        assertNotNull(ad.Click);

        // Skip leads to the loading screen, which goes on to the menu with no key pressed.
        ad.commandAction(ad.Skip, ad);
        GameHost.waitForScreen("the loading screen", midlet.lc);
        GameHost.waitForScreen("the menu, by itself", midlet.MC);
        assertEquals(1, Midlet.ScreenNo);
        // By the time the menu shows, it has asked for its banners.
        assertEquals("the banners the menu asked for", "http://localhost/ad", MenuCanvas.addURL);
    }

    @Test
    public void b_startAdAnsweredWithoutAnAdGoesStraightOn() {
        WrapperAd ad = Midlet.instance.wrapperAd;
        // An answer with a null image and an empty link counts as no ad.
        Vector noAd = new Vector();
        noAd.addElement(null);
        noAd.addElement("");
        GameHost.show(ad);
        ad.adsReceived(noAd);
        GameHost.waitForScreen("the menu after an answer without an ad", Midlet.instance.MC);

        GameHost.show(ad);
        ad.adsReceivedError(0);
        GameHost.waitForScreen("the menu after adsReceivedError", Midlet.instance.MC);
    }

    @Test
    public void c_waitingForTheStartAdGivesUpAfter30Ticks() {
        WrapperAd ad = Midlet.instance.wrapperAd;
        // Resetting count makes the wait start from zero, and it gives up at 30 ticks.
        ad.count = 0;
        GameHost.show(ad);
        ad.startTimer();
        GameHost.waitForScreen("the wait to give up", Midlet.instance.MC);
        assertEquals(30, ad.count);
    }

    @Test
    public void d_adAnsweredBeforeTheWaitStartsLeavesNoTimerToGiveUpLater() {
        AtomicBoolean answered = new AtomicBoolean();
        // A subclass that holds startTimer for up to a second, until adsReceived has run. This
        // puts the answer ahead of the timer's start.
        WrapperAd ad = new WrapperAd(Midlet.instance) {
            public void adsReceived(Vector vector) {
                super.adsReceived(vector);
                answered.set(true);
            }

            // an ad service so quick that its answer is in before the waiting timer could start
            public void startTimer() {
                GameHost.within(1000, answered::get);
                super.startTimer();
            }
        };
        ad.AdsForm(true);
        GameHost.waitFor("the ad", answered::get);
        // No timer is left once the answer came first.
        assertNull(ad.Wrappertimer);
    }
}
