/*
 * Opens the real menu's exit item and confirms through the exit ad's Exit command, then checks
 * that the MIDlet context goes away and that each of the four menu and game timers refuses new
 * tasks.
 */
package fenvedor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import java.util.Timer;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 13: Exit shows the exit ad, whose Exit ends the MIDlet and its timers. */
public class ExitTest {

    @Test
    public void menuExitShowsTheExitAdWhoseExitEndsTheMidlet() {
        Midlet midlet = GameHost.menu();
        // Item 5 confirmed with key -5 brings up the exit ad, which the test then reads from the
        // menu's wrapperAd.
        midlet.MC.selectedMenu = 5;
        midlet.MC.keyPressed(-5);
        WrapperAd exitAd = midlet.MC.wrapperAd;
        GameHost.waitFor("the exit ad with Exit", () -> GameHost.current() == exitAd && exitAd.exit != null);
        assertNotNull(exitAd.Click);

        exitAd.commandAction(exitAd.exit, exitAd);
        GameHost.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(midlet) == null);
        for (Timer timer : new Timer[] { midlet.MC.AnimationTimer, midlet.GC.timer, midlet.GC.actor.timer, midlet.GC.enemy.timer1 }) {
            // A cancelled java.util.Timer rejects schedule with IllegalStateException, and a fresh
            // Animation task is used each time, so the throw comes from the timer's state.
            assertThrows("its timers are cancelled", IllegalStateException.class,
                    () -> timer.schedule(new Animation(midlet.MC), 0));
        }
    }
}
