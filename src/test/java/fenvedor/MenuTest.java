/*
 * Drives the menu canvas of the running MIDlet through its key and pointer handlers. It checks the
 * selection moving and wrapping across the two ad bars, taps mapped to items, the disclaimer, help
 * and about screens, the orientation message on a resized screen, and the house banner that fills
 * in when ads fail. Each test starts on the menu's main screen through GameHost.menu. Ad links are
 * checked through the platform requests that GameHost records.
 */
package fenvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.function.Consumer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** Jobs 2, 3, 4, 5, 14 and 15: the menu, its screens and its ad banners. */
public class MenuTest {

    /**
     * Two different links for the top and bottom bars, so a recorded request shows which bar was
     * chosen.
     */
    private static final String TOP_AD = "http://localhost/top";
    private static final String BOTTOM_AD = "http://localhost/bottom";

    private MenuCanvas menu;

    @Before
    public void toTheMenu() {
        menu = GameHost.menu().MC;
    }

    /** Gives the two ad bars links of their own, as the ad network may. */
    private static void tellAdLinksApart() {
        MenuCanvas.addURL = TOP_AD;
        MenuCanvas.addURL1 = BOTTOM_AD;
        // Clearing the recorded links first matters because waitForLink only checks that the list
        // contains the link, so a request left over from an earlier step could end the wait too
        // early.
        GameHost.openedLinks.clear();
    }

    private void open(int item) {
        menu.selectedMenu = item;
        menu.keyPressed(-5);
    }

    /** The colour painted near the screen's top left corner. */
    private static int cornerColour(Consumer<Graphics> canvas) {
        Image screen = GameHost.painted(canvas);
        int[] pixel = new int[1];
        // Reads the one pixel at (5, 5), then drops the alpha byte so the result compares as plain
        // RGB.
        screen.getRGB(pixel, 0, 1, 5, 5, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    @Test
    public void upAndDownWrapThroughTheAdBarsOkOpensTheAdLinkOrTheItem() {
        menu.selectedMenu = 1;
        // From item 1, key -1 steps to 0, the top bar, and then wraps to 6, the bottom bar, so the
        // selection runs over seven places, 0 to 6.
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
        tellAdLinksApart();
        menu.keyPressed(-5);
        GameHost.waitForLink(BOTTOM_AD);
        // Key -2 from 6 wraps back to 0, and OK on 0 asks for the top bar's link.
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        tellAdLinksApart();
        menu.keyPressed(-5);
        GameHost.waitForLink(TOP_AD);

        // Three steps of -2 from 0 land on item 3, which OK opens as the help screen.
        for (int i = 0; i < 3; i++) {
            menu.keyPressed(-2);
        }
        menu.keyPressed(-5);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void tapsOpenTheItemDrawnThereOrAskForTheAdBarsLinks() {
        // Item n starts at StartPosYMenuItem + (n - 1) * itemHeight; for example, item 3 starts
        // two itemHeights below the first.
        int itemHeight = menu.OneMenuHight + menu.MenuGap;
        for (int item = 1; item <= 5; item++) {
            int top = menu.StartPosYMenuItem + (item - 1) * itemHeight;
            menu.calculateSelectionitem(120, top);
            assertEquals(item, menu.selectedMenu);
            // Both the first and the last pixel row of an item select it.
            menu.calculateSelectionitem(120, top + menu.OneMenuHight - 1);
            assertEquals(item, menu.selectedMenu);
        }
        // Row 0 falls on the top bar (0), and row 399, the last row of the 400-row screen, falls
        // on the bottom bar (6).
        menu.calculateSelectionitem(120, 0);
        assertEquals(0, menu.selectedMenu);
        menu.calculateSelectionitem(120, 399);
        assertEquals(6, menu.selectedMenu);

        tellAdLinksApart();
        // One tap is just above the first item and one is where a sixth item would start. Neither
        // starts a game, changes screen or asks for a link.
        menu.pointerPressed(120, menu.StartPosYMenuItem - 1);
        menu.pointerPressed(120, menu.StartPosYMenuItem + 5 * itemHeight);
        assertEquals("taps on no item start no game", 1, Midlet.ScreenNo);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        assertEquals("and open no ad", 0, GameHost.openedLinks.size());

        // One pixel into item 4's slot opens the about screen.
        menu.pointerPressed(120, menu.StartPosYMenuItem + 3 * itemHeight + 1);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
        // Puts the menu back on its main screen by hand, so the tap at y 10 lands on the main
        // screen's top bar.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        tellAdLinksApart();
        menu.pointerPressed(120, 10);
        GameHost.waitForLink(TOP_AD);
    }

    @Test
    public void disclaimerOkOpensTheBottomAdATapTheAdTappedAndBackByKeyOrTapReturns() {
        open(2);
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
        GameHost.painted(menu::paint);
        // OK on the disclaimer asks for the bottom bar's link. It is read from addURL1 as it
        // stands, because tellAdLinksApart has not run yet in this test.
        menu.keyPressed(-5);
        GameHost.waitForLink(MenuCanvas.addURL1);
        tellAdLinksApart();
        // The disclaimer reacts to pointerReleased: a release at y 10 opens the top link, and key
        // -7 goes back.
        menu.pointerReleased(120, 10);
        GameHost.waitForLink(TOP_AD);
        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);

        open(2);
        // A release at (235, 395), the bottom right corner where the back image is drawn, also
        // returns to the main screen.
        menu.pointerReleased(235, 395);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void helpOpensATapOnTheTopAdOpensItsLinkAndBackReturns() {
        open(3);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        GameHost.painted(menu::paint);
        tellAdLinksApart();
        menu.pointerReleased(120, 10);
        GameHost.waitForLink(TOP_AD);
        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void aboutPicksTopAdPrivacyLinkOrBottomAdAndBackReturns() {
        open(4);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
        GameHost.painted(menu::paint);
        // About starts on the privacy link. Key -1 steps to the top ad and then the bottom ad, and
        // -2 steps back the same way.
        menu.keyPressed(-5);
        GameHost.waitForLink(Constants.HyperLink);
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        GameHost.waitForLink(MenuCanvas.addURL);
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        GameHost.waitForLink(MenuCanvas.addURL1);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        GameHost.waitForLink(Constants.HyperLink);

        menu.keyPressed(-7);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageUntilTheSizeIsBack() {
        // At 400 x 240 the paint fills the corner with 0x191919 and the down key leaves the
        // selection at 1. Back at 240 x 400, the key moves it again.
        menu.sizeChanged(400, 240);
        assertEquals(0x191919, cornerColour(menu::paint));
        menu.selectedMenu = 1;
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 400);
        menu.keyPressed(-2);
        assertEquals(2, menu.selectedMenu);

        // The game canvas shows the same message and stops play. Key -7 afterwards takes the game
        // back to the menu.
        My game = GameHost.startGame();
        game.sizeChanged(400, 240);
        assertEquals(0x191919, cornerColour(game::paint));
        assertFalse(My.boolforGameStart);
        game.sizeChanged(240, 400);
        game.keyPressed(-7);
    }

    @Test
    public void withoutAnAdTheHouseBannerStandsInUntilTheBannersAreAskedForAgain() {
        // An ad error puts the canvas's own tempImg into both bars and the house link into both
        // URLs.
        menu.adsReceivedError(0);
        assertSame(menu.tempImg, MenuCanvas.addImg);
        assertSame(menu.tempImg, MenuCanvas.addImg1);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL1);

        // The banners are asked for again without any call from the test. The wait ends once
        // addImg is another image, and the URL must then differ from the house link.
        GameHost.waitFor("the banners to be asked for again", () -> MenuCanvas.addImg != menu.tempImg);
        assertFalse("http://www.studio.example/".equals(MenuCanvas.addURL));
    }
}
