package fenvedor;

import static org.junit.Assert.fail;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the real Midlet once in this JVM, in MicroEmulator's headless host, and waits on its state. */
class GameHost {

    /**
     * The listener takes links only from messages that begin with exactly this text. The link is
     * everything after it.
     */
    private static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";

    /** The links the phone was asked to open (platformRequest), in order. */
    static final Vector<String> openedLinks = new Vector<String>();

    /**
     * Only the first call starts the host. Later calls return the running instance, so every test
     * class shares one MIDlet and whatever state earlier tests left in it.
     */
    static synchronized Midlet start() {
        if (Midlet.instance == null) {
            // The listener is added before the host starts, so a link asked for during start-up is
            // not missed.
            Message.addListener((level, title, text, throwable) -> {
                if (text.startsWith(URL_REQUEST)) {
                    openedLinks.add(text.substring(URL_REQUEST.length()));
                }
            });
            // 240 by 400 is the size that painted() creates and that every tap and pixel
            // coordinate in the tests assumes.
            Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "400", "fenvedor.Midlet" });
        }
        return Midlet.instance;
    }

    static Displayable current() {
        return Display.getDisplay(Midlet.instance).getCurrent();
    }

    static void show(Displayable displayable) {
        Display.getDisplay(Midlet.instance).setCurrent(displayable);
        waitForScreen("the screen to be shown", displayable);
    }

    /** Waits until the screen is shown and the one it replaced has been told it is hidden. */
    static void waitForScreen(String what, Displayable displayable) {
        waitFor(what, () -> current() == displayable);
        AtomicBoolean settled = new AtomicBoolean();
        // The serial call runs on the display's event thread behind the events already queued. Its
        // run is taken as the sign that the screen change has been fully handled.
        Display.getDisplay(Midlet.instance).callSerially(() -> settled.set(true));
        waitFor(what + " to settle", settled::get);
    }

    static void waitFor(String what, BooleanSupplier condition) {
        if (!within(60000, condition)) {
            fail("timed out waiting for " + what);
        }
    }

    /** Whether the condition comes true within the time given. */
    static boolean within(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so a condition that is already true
        // returns at once, even with millis 0.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** The screen as the canvas paints it now. */
    static Image painted(Consumer<Graphics> canvas) {
        Image screen = Image.createImage(240, 400);
        canvas.accept(screen.getGraphics());
        return screen;
    }

    /** Waits until the phone is asked to open the link. */
    static void waitForLink(String link) {
        waitFor("a request to open " + link, () -> openedLinks.contains(link));
        // Clearing after each match keeps an earlier request from satisfying a later wait for the
        // same link.
        openedLinks.clear();
    }

    /** The menu's main screen, with the start ad skipped the first time. */
    static Midlet menu() {
        Midlet midlet = start();
        // ScreenNo 0 is taken to mean the start ad is still up. Only then is it skipped. Later
        // calls go straight to the menu.
        if (Midlet.ScreenNo == 0) {
            waitFor("the start ad", () -> midlet.wrapperAd.Skip != null);
            midlet.wrapperAd.commandAction(midlet.wrapperAd.Skip, midlet.wrapperAd);
            waitForScreen("the menu after loading", midlet.MC);
        }
        // Setting the sub-screen back lets each test start on the main list, whatever the test
        // before it left open.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        midlet.StartMenuScreen();
        waitForScreen("the menu", midlet.MC);
        return midlet;
    }

    /** Starts a new game from the menu and waits until "ready" is over. */
    static My startGame() {
        Midlet midlet = menu();
        midlet.GC.selectedMenu = 1;
        midlet.MC.selectedMenu = 1;
        midlet.MC.keyPressed(-5);
        waitForScreen("the game screen", midlet.GC);
        waitFor("ready to be over", () -> midlet.GC.boolforlevel1);
        return midlet.GC;
    }
}
