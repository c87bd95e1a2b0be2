/*
 * Plays the real game canvas from the menu through its key, pointer and timer paths. It covers
 * moving the hero, hammer hits that score, monster contact that costs life, the switch to level 2,
 * game over, the win, the full-screen ad, pausing and the ad bars. The helpers move a monster by
 * setting its x to the hero's x, then wait on the static game state (score, count, level flags)
 * that the running game updates. Because that state is shared and static, each test starts a new
 * game through GameHost.startGame.
 */
package fenvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.Consumer;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Jobs 6 to 12: play through the real game canvas, its monsters and its hero. */
public class PlayTest {

    /** Puts a monster on the hero, swinging the hammer to the left, and waits for the hit. */
    static void hit(My game) {
        // The score is read first, so the wait ends on the next increase. Key 52 is pressed and
        // released to face the hammer left, and key 53 is held while the monster is moved onto the
        // hero. Releasing 53 after the hit ends the swing.
        double score = My.score;
        game.keyPressed(52);
        game.keyReleased(52);
        game.keyPressed(53);
        game.enemy.x_for_remover = game.actor.x_of_hero;
        GameHost.waitFor("a hammer hit", () -> My.score > score);
        game.keyReleased(53);
    }

    /** Puts a monster on the hero and waits for the life it costs. */
    static int contact(My game) {
        // Returns how far count, the life, fell from its value before the monster was moved on.
        // The wait ends at the first drop seen, which the tests check as a multiple of 2 in level
        // 1 and of 3 in level 2.
        int life = My.count;
        game.enemy.x_for_remover = game.actor.x_of_hero;
        GameHost.waitFor("the monster to touch the hero", () -> My.count < life);
        return life - My.count;
    }

    /**
     * Shows the hero as the sprite given with monster 0, 1 or 2 on him and the others away,
     * runs the contact checks and returns the life they take.
     */
    static int lifeLost(My game, int sprite, int monster, Consumer<Graphics> contactChecks) {
        // Draws onto an off-screen 240 x 400 image, so the sprites take their places without the
        // display.
        Graphics g = Image.createImage(240, 400).getGraphics();
        game.spriteNo = sprite;
        game.actor.setActor(g);
        // Ten pixels right of the hero's x counts as on him. Monsters 0 and 1, when not chosen,
        // are parked at x 0, and monster 2 at x 215.
        int onHero = game.actor.x_of_hero + 10;
        game.enemy.x_for_remover = monster == 0 ? onHero : 0;
        game.enemy.x_for_remover1 = monster == 1 ? onHero : 0;
        game.enemy.x_for_remover2 = monster == 2 ? onHero : 215;
        // Drawing the hero and the monsters first puts them where contactChecks compares them.
        game.enemy.Enemy1(g);
        game.enemy.Enemy2(g);
        int life = My.count;
        contactChecks.accept(g);
        // The drop in count is the life that this one call of the checks took.
        return life - My.count;
    }

    /** The middle of the rows that the drawing paints, on a blank screen. */
    static int middleRow(Consumer<Graphics> drawing) {
        // Scans the column at x 120 from both ends for the first and last non-white pixels, on an
        // image that starts white. It returns their midpoint rounded up; for example, rows 190 to
        // 209 give (190 + 209 + 1) / 2 = 200.
        Image screen = GameHost.painted(drawing);
        int[] column = new int[400];
        screen.getRGB(column, 0, 1, 120, 0, 1, 400);
        int first = 0, last = 399;
        while ((column[first] & 0xFFFFFF) == 0xFFFFFF) {
            first++;
        }
        while ((column[last] & 0xFFFFFF) == 0xFFFFFF) {
            last--;
        }
        return (first + last + 1) / 2;
    }

    /** Reaches score 10 in level 1 and closes the full-screen ad if it comes. */
    static void toLevel2(My game) {
        // Score 9 plus one hit gives 10, which ends level 1.
        My.score = 9;
        hit(game);
        // Either the full-screen ad comes up, or nextlevel is set at once.
        GameHost.waitFor("the level to finish", () -> My.CurrentScreen == My.FSAScreen || My.nextlevel);
        if (My.CurrentScreen == My.FSAScreen) {
            // Choice 2 of the full-screen ad closes it. One -2 step moves there from choice 1
            // before OK.
            if (game.fsa.SelectedMenu != 2) {
                game.keyPressed(-2);
            }
            game.keyPressed(-5);
        }
        // Level 2 has begun once boolforLevel2 and boolforGameStart are both true.
        GameHost.waitFor("level 2", () -> My.boolforLevel2 && My.boolforGameStart);
    }

    @Test
    public void level1KeysMoveTheHeroHammerHitsScoreAndContactCostsLife() {
        My game = GameHost.startGame();
        int x = game.actor.x_of_hero;
        // Key 54 moves the hero right and key 52 moves him left while held. Each key is released
        // before the next, so one move does not run into the other.
        game.keyPressed(54);
        GameHost.waitFor("the hero to move right", () -> game.actor.x_of_hero > x);
        game.keyReleased(54);
        game.keyPressed(52);
        GameHost.waitFor("the hero to move left", () -> game.actor.x_of_hero < x);
        game.keyReleased(52);

        double score = My.score;
        hit(game);
        assertEquals(score + 1, My.score, 0);
        // The monster that was hit is pushed back to the left of the hero.
        assertTrue("the monster hit goes back", game.enemy.x_for_remover < game.actor.x_of_hero);

        int lost = contact(game);
        // Contact in level 1 takes life in steps of 2.
        assertEquals(0, lost % 2);
    }

    @Test
    public void eachMonsterOnTheHeroCostsLifeUnlessTheHammerSwingsItsWay() {
        My game = GameHost.startGame();
        // Pausing with -1 first keeps the game's own loop from moving the sprites between the
        // placing here and the checks.
        game.keyPressed(-1);
        GameHost.waitForScreen("the game to pause, so that only the test moves the sprites", game);
        // With swing 5, monster 1 costs life. With swing 3, monster 2 costs life but monster 0
        // costs none. Collision2 takes 2 per contact and CollisionforLevel2 takes 3.
        int swingRight = 5, swingLeft = 3;
        assertEquals(2, lifeLost(game, swingRight, 1, game::Collision2));
        assertEquals(2, lifeLost(game, swingLeft, 2, game::Collision2));
        assertEquals(0, lifeLost(game, swingLeft, 0, game::Collision2));
        assertEquals(3, lifeLost(game, swingRight, 1, game::CollisionforLevel2));
        assertEquals(3, lifeLost(game, swingLeft, 2, game::CollisionforLevel2));
        assertEquals(0, lifeLost(game, swingLeft, 0, game::CollisionforLevel2));
    }

    @Test
    public void readyLevelFinishedAndNextLevelAreDrawnInTheMiddleOfTheScreen() {
        My game = GameHost.startGame();
        // The ready text and the next-level text are each centred on row 200 of the 400-row
        // screen.
        assertEquals(200, middleRow(game::drawReady));
        assertEquals(200, middleRow(game::drawNextLevel));
        // LevelSwitching is drawn with count1 at 0 and boolforLevels set. The flag is cleared
        // before the assert, so the shared static flag does not leak into later tests.
        My.count1 = 0;
        My.boolforLevels = true;
        int middle = middleRow(game::LevelSwitching);
        My.boolforLevels = false;
        assertEquals(200, middle);
    }

    @Test
    public void scoreTenFinishesLevel1AndLevel2RefillsLifeAndContactCostsMore() {
        My game = GameHost.startGame();
        // Life is halved first, so the refill at level 2 shows as count rising above MaxLife / 2.
        My.count = My.MaxLife / 2;
        toLevel2(game);
        assertFalse(game.boolforlevel1);
        GameHost.waitFor("the life bar to be refilled", () -> My.count > My.MaxLife / 2);
        // Contact in level 2 costs a multiple of 3.
        assertEquals(0, contact(game) % 3);
    }

    @Test
    public void lifeAtZeroEndsTheGameAndKeepsTheBestScoreForTheNextGame() {
        My game = GameHost.startGame();
        // A score above the stored best, plus one hit, makes a new best. It is cut to int to match
        // the whole-number text that is stored.
        My.score = My.MAXscore + 1;
        hit(game);
        int score = (int) My.score;
        // With life at 1, a single contact ends the game.
        My.count = 1;
        contact(game);
        GameHost.waitFor("game over", () -> My.boolforGameOver && !My.boolforGameStart);
        assertFalse(My.boolwin);
        GameHost.waitFor("the best score to be written", () -> ("" + score).equals(rms_counter.Get("MAXscore")));

        // Clearing the best score in memory shows that the next game reads it back from the record
        // store.
        My.MAXscore = 0;
        GameHost.startGame();
        assertEquals(score, My.MAXscore, 0);
    }

    @Test
    public void score40WinsTheGame() {
        My game = GameHost.startGame();
        toLevel2(game);
        // In level 2, score 39 plus one hit reaches 40, the win.
        My.score = 39;
        hit(game);
        GameHost.waitFor("the win", () -> My.boolwin && !My.boolforGameStart);
    }

    @Test
    public void tapsOnTheButtonsMoveAndFireUntilReleasedAndTheBackImageReturnsToTheMenu() {
        My game = GameHost.startGame();
        int x = game.actor.x_of_hero;
        // Taps at y 330 work the control buttons: x 230 moves right, x 10 moves left and x 120
        // fires. Each button acts from press until release.
        game.pointerPressed(230, 330);
        GameHost.waitFor("the hero to move right", () -> game.actor.x_of_hero > x + 4);
        game.pointerReleased(230, 330);
        int stopped = game.actor.x_of_hero;
        game.pointerPressed(10, 330);
        GameHost.waitFor("the hero to move left", () -> game.actor.x_of_hero < stopped);
        game.pointerReleased(10, 330);
        game.pointerPressed(120, 330);
        assertTrue(game.boolforFire);
        game.pointerReleased(120, 330);
        assertFalse(game.boolforFire);

        // Taps at y 10 and y 360 open the top and bottom bars' links. A tap at (235, 395) on the
        // back image returns to the menu.
        game.pointerPressed(120, 10);
        GameHost.waitForLink(MenuCanvas.addURL);
        game.pointerPressed(120, 360);
        GameHost.waitForLink(MenuCanvas.addURL1);
        game.pointerPressed(235, 395);
        GameHost.waitForScreen("the menu", Midlet.instance.MC);
    }

    @Test
    public void hiddenGameComesBackPausedWhenTheMidletRestartsAndOkResumesIt() throws Exception {
        My game = GameHost.startGame();
        // Showing another screen hides the game, which pauses it.
        GameHost.show(new Form("a call"));
        assertTrue(My.boolforPause);

        // Calling startApp again brings the game screen back, still stopped until OK resumes it.
        MIDletBridge.getMIDletAccess(Midlet.instance).startApp();
        GameHost.waitForScreen("the game screen", game);
        assertFalse(My.boolforGameStart);
        game.keyPressed(-5);
        assertTrue(My.boolforGameStart);
        assertFalse(My.boolforPause);
    }

    @Test
    public void fullScreenAdTogglesClickAndCloseClickOpensItsLinkAndCloseGoesOnToTheNextLevel() {
        My game = GameHost.startGame();
        // The full-screen ad arrives once the game has started, sized to the screen's 400-pixel
        // height.
        GameHost.waitFor("a full-screen ad", () -> FullScreenAd.addImg != null);
        Image ad = FullScreenAd.addImg;
        assertEquals("the ad asked for the screen's size", 400, ad.getHeight());
        // Setting the ad screen by hand lets the keys act on it without waiting for a level to
        // end.
        My.CurrentScreen = My.FSAScreen;
        int selected = game.fsa.SelectedMenu;
        game.keyPressed(-1);
        // There are two choices, 1 and 2, so -1 toggles to 3 - selected and -2 toggles back.
        assertEquals(3 - selected, game.fsa.SelectedMenu);
        game.keyPressed(-2);
        assertEquals(selected, game.fsa.SelectedMenu);
        // OK on choice 1 opens the ad's link and returns to the game screen, paused.
        if (selected != 1) {
            game.keyPressed(-2);
        }
        game.keyPressed(-5);
        GameHost.waitForLink(game.fsa.addURL);
        assertEquals(My.GScreen, My.CurrentScreen);
        assertTrue(My.boolforPause);
        assertFalse(My.boolforGameStart);

        // The image is put back, and a release at (25, 30) closes the ad and goes on to the next
        // level.
        FullScreenAd.addImg = ad;
        My.CurrentScreen = My.FSAScreen;
        game.pointerReleased(25, 30);
        assertEquals(My.GScreen, My.CurrentScreen);
        assertTrue(My.nextlevel);
    }

    @Test
    public void upAndDownMoveFocusOntoTheAdBarsAndPauseOkOpensTheirLinksAndBackReturnsToTheMenu() {
        My game = GameHost.startGame();
        // Key -1 moves focus onto the top bar (0) and pauses, so OK opens the top link.
        game.keyPressed(-1);
        assertEquals(0, game.selectedMenu);
        assertTrue(My.boolforPause);
        assertFalse(My.boolforGameStart);
        game.keyPressed(-5);
        GameHost.waitForLink(MenuCanvas.addURL);

        // Key -2 from the top bar returns focus to the game and resumes it. A second -2 reaches
        // the bottom bar and pauses again, and a third wraps back to 0.
        game.keyPressed(-2);
        assertTrue(My.boolforGameStart);
        assertFalse(My.boolforPause);
        game.keyPressed(-2);
        assertTrue(My.boolforPause);
        game.keyPressed(-5);
        GameHost.waitForLink(MenuCanvas.addURL1);
        game.keyPressed(-2);
        assertEquals(0, game.selectedMenu);

        game.keyPressed(-7);
        GameHost.waitForScreen("the menu", Midlet.instance.MC);
    }

    @Test
    public void anAdWithoutImageOrAnAdErrorLeavesTheHouseBannerUnderTheControls() {
        My game = GameHost.startGame();
        // An answer with no image in its first element and a link in its second.
        Vector noImage = new Vector();
        noImage.addElement(null);
        noImage.addElement("http://localhost/ad");
        game.adsReceived(noImage);
        game.drawControls(Image.createImage(240, 400).getGraphics());
        // After both the imageless answer and the error, the bottom bar keeps the 50-pixel-high
        // house banner.
        assertEquals(50, MenuCanvas.addImg1.getHeight());
        game.adsReceivedError(0);
        game.drawControls(Image.createImage(240, 400).getGraphics());
        assertEquals(50, MenuCanvas.addImg1.getHeight());
    }
}
