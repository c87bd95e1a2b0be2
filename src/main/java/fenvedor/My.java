/*
 * Runs a two-level action game on a full-screen canvas, with ad banners drawn across its top and
 * bottom edges. A timer schedules GameAnimation every 100 ms, and paint() sends each frame either
 * to the game section or to a full-screen ad, depending on the static CurrentScreen. Key and touch
 * input only set flags. Each frame, command() reads those flags to move the hero, and the
 * collision methods test Enemy sprites against Actor's hero sprites to raise the score or shrink
 * the life bar. Many of these flags and counters are static and shared with other classes. The
 * best score is stored through rms_counter under "MAXscore", and the ad library's callbacks fill
 * MC's banner images and URLs.
 */
package fenvedor;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Implements AddsResponce so the ad library can deliver banner data through adsReceived or report
 * failure through adsReceivedError.
 */
class My extends Canvas implements AddsResponce {

    /**
     * Bounds of selectedMenu, set by selectedMenuMinMaxValue: 0 is the top banner, MaxMenuItem is
     * the game itself and MaxMenuItem + 1 is the bottom banner.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;

    public MenuCanvas MC;
    public Enemy enemy;
    public Actor actor;
    FullScreenAd fsa;

    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;

    Timer timer;
    int spriteNo;

    /**
     * Screen ids compared with CurrentScreen in paint, keyPressed and the pointer handlers;
     * LevelSwitching moves CurrentScreen to FSAScreen when a full-screen ad image is ready.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;

    private Midlet mymidlet;
    /**
     * Kept as a double but only ever changed by whole steps of 1, so the exact checks score % 10
     * == 0 and score == 40 do match.
     */
    public static double score = 0.0;
    public static double MAXscore = 0.0;
    public static boolean boolwin = false;

    /**
     * Cleared by sizeChanged when the canvas size differs from the built-in constants; paint then
     * shows only the orientation notice.
     */
    boolean screen_size = true;

    public static boolean nextlevel = false;
    public static boolean boolforLevels;
    public static boolean boolforGameOver;

    /**
     * MaxMenuItem is the menu index that means the game has focus; while selectedMenu equals it
     * the game runs unpaused.
     */
    public int MaxMenuItem = 1;
    public int selectedMenu = 1;

    /**
     * Vertical shift applied to the banners on short screens, so part of each banner lies past the
     * screen edge.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Index 0 allows the top banner and index 1 the bottom banner to be selected with UP/DOWN.
     */
    public static boolean[] isAsdOn = { true, true };

    /**
     * The screen size in portrait order, with the shorter side as width, handed to the full-screen
     * ad loader.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;

    private Image Background1;
    // Fallback image used when no ad could be fetched
    private Image tempImg;
    String str_score = "";
    /**
     * Makes Level2 reset the life bar on its first frame only; setInitials sets it back to true.
     */
    private boolean boolforsettingcounter;

    /**
     * The order matters: enemy and actor take this canvas before their images load, all images
     * load before any timer starts, and the menu bounds are computed last from isAsdOn. LoadImage
     * reads mymidlet.MC.tempImg, so the midlet's MC must already exist when this runs.
     */
    public My(Midlet mymidlet) {
        this.mymidlet = mymidlet;
        fsa = new FullScreenAd(mymidlet);

        setFullScreenMode(true);

        // For example, a 320x240 landscape screen has ScreenH 240 and gets a displacement of 15,
        // while a 240x320 screen gets 0.
        if (ScreenH <= 240)
            AdsHeightDisplacement = 15;
        else
            AdsHeightDisplacement = 0;

        // For example, a 320x240 screen gives tempScreenW 240 and tempScreenH 320; a portrait
        // screen is copied unchanged.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }

        enemy = new Enemy(this);
        actor = new Actor(this);

        LoadImage();
        enemy.loadAlien();

        actor.loadActor();

        startTimer();
        actor.startTimer2();
        enemy.startTimer1();
        selectedMenuMinMaxValue();
    }

    /**
     * Scales each image to a fixed fraction of the screen, and the int cast truncates. On a
     * 240x320 screen, ready.png becomes 200x80 and each control button becomes 36x33, because 240
     * * 0.15416666 is just under 37.
     */
    public void LoadImage() {
        try {
            tempImg = mymidlet.MC.tempImg;
            Background1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/bg.png"), ScreenW, ScreenH);
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"), (int) (ScreenW * 0.8333333333333334), (int) (ScreenH * 0.25));
            GameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"), (int) (ScreenW * 0.8333333),
                    (int) (ScreenH * 0.3125));
            imgwin = LoadingCanvas.scaleImage(Image.createImage("/res/item/win.png"), (int) (ScreenW * 0.8333333),
                    (int) (ScreenH * 0.3125));
            Levelnext = LoadingCanvas.scaleImage(Image.createImage("/res/item/nextlevel.png"),
                    (int) (ScreenW * 0.8333333), (int) (ScreenH * 0.3125));
            imgLeft = LoadingCanvas.scaleImage(Image.createImage("/res/item/left.png"), (int) (ScreenW * 0.1541666666),
                    (int) (ScreenH * 0.103125));
            imgRight = LoadingCanvas.scaleImage(Image.createImage("/res/item/right.png"), (int) (ScreenW * 0.15416666),
                    (int) (ScreenH * 0.103125));
            imgOK = LoadingCanvas.scaleImage(Image.createImage("/res/item/ok.png"), (int) (ScreenW * 0.15416666),
                    (int) (ScreenH * 0.103125));
            LevelFinish = LoadingCanvas.scaleImage(Image.createImage("/res/item/levelfinish.png"),
                    (int) (ScreenW * 0.8333333), (int) (ScreenH * 0.3125));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int) (ScreenW * 0.8333333333333334),
                    (int) (ScreenH * 0.25));
        } catch (Exception ex) {
            System.out.println("Exception is=" + ex);
        }

        fsa.LoadImages(tempScreenW, tempScreenH);
    }

    /**
     * Resets one play session. The life bar count starts at half the screen width, and minus is
     * one fifth of that. With ScreenW 240 that gives count 120, MaxLife 120 and minus 24. Score
     * restarts at 1, not 0. The level flags are all cleared here and boolforready is set, so no
     * level logic runs until other code changes them.
     */
    public void setInitials() {
        adWaitCount = 0;
        score = 1;
        count1 = 0;
        boolwin = false;
        boolforPause = false;
        boolforready = true;
        count = 2 * ScreenW / 4;
        MaxLife = 2 * ScreenW / 4;
        minus = count / 5;
        boolforRight = false;
        boolforLeft = false;
        boolforFire = false;
        boolforresult = false;
        boolforlevel1 = false;
        boolforLevel2 = false;
        boolforLevels = false;
        boolforGameStart = true;
        boolforsettingcounter = true;
        nextlevel = false;
        boolforGameOver = false;
        enemy.setInitials1();
        actor.setInitials2();
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no record yet; if parsing fails, MAXscore keeps whatever
        // value it already held.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Integer.parseInt(str_score);
            } catch (Exception e) {
            }
        }
    }

    /**
     * With both banners allowed and MaxMenuItem 1, the selectable range is 0..2; with both off it
     * shrinks to 1..1.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0] == true)
            selectedMenuMinValue = 0;
        else
            selectedMenuMinValue = 1;

        if (isAsdOn[1] == true)
            selectedMenuMaxValue = MaxMenuItem + 1;
        else
            selectedMenuMaxValue = MaxMenuItem;
    }

    private Image imgReady;
    private Image GameOver;
    private Image imgwin;
    private Image LevelFinish;
    private Image Levelnext;
    /**
     * The life bar in pixels: count is the current fill width, MaxLife the outline width and minus
     * the width of one segment. These fields are static, so other classes can read them.
     */
    static int count;
    static int MaxLife = 0;
    static int minus = 0;
    /**
     * While true, Gamesection draws the ready image and skips level logic, but command() still
     * moves the hero.
     */
    boolean boolforready;
    boolean boolforlevel1;
    boolean boolforcollision;
    private boolean boolforLeft = false;
    private boolean boolforresult;
    public boolean boolforFire = false;
    private boolean boolforRight;

    private Image imgLeft;
    private Image imgRight;
    private Image imgOK;
    /**
     * Record which direction key was released last, so that fire picks the matching attack sprite.
     */
    private boolean boolforleftHit;
    private boolean boolforrighthit;
    public static boolean boolforLevel2;
    public static boolean boolforGameStart;

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2 - imgReady.getWidth() / 2, ScreenH / 2 - imgReady.getHeight() / 2,
                Graphics.TOP | Graphics.LEFT);
    }

    public static boolean boolforPause;
    private Image imgPause;

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2,
                Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Runs once per frame while the game is started. Left has priority over right, and right over
     * fire. Each move is 4 px per frame and wraps around the screen. The wrap limit is the screen
     * width minus one eighth of the actor image width. If fire is held but no direction has been
     * released yet, neither attack branch runs, and spriteNo and all frames stay as they were.
     */
    public void command() {
        if (boolforLeft) {
            spriteNo = 1;
            actor.x_of_hero = actor.x_of_hero - 4;
            // Leaving the left edge jumps the hero to the far right; for example, with ScreenW 240
            // and a 256 px actor image it lands at x 208.
            if (actor.x_of_hero <= 0) {
                actor.x_of_hero = ScreenW - actor.Actor.getWidth() / 8;
            }
            actor.Hero1.nextFrame();
        } else if (boolforRight) {
            spriteNo = 2;
            actor.x_of_hero = (actor.x_of_hero + 4);
            if (actor.x_of_hero >= ScreenW - actor.Actor.getWidth() / 8) {
                actor.x_of_hero = 0;
            }
            actor.Hero2.nextFrame();
        } else if (boolforFire) {
            // Right release gives Hero5 and left release gives Hero3; a key press clears the other
            // flag, so only the latest direction stays set.
            if (boolforrighthit) {
                spriteNo = 5;
                actor.Hero5.nextFrame();
            } else if (boolforleftHit) {
                spriteNo = 3;
                actor.Hero3.nextFrame();
            }
        } else {
            spriteNo = 4;
            actor.Hero4.nextFrame();
        }
    }

    /**
     * Sits just above the bottom banner: its y is the banner's top edge, ScreenH minus the banner
     * height plus the displacement, minus the button height.
     */
    public void drawLeft(Graphics g) {
        g.drawImage(imgLeft, 0,
                ScreenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement - imgLeft.getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    public void drawRight(Graphics g) {
        g.drawImage(imgRight, ScreenW - imgRight.getWidth(),
                ScreenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement - imgRight.getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    public void drawOk(Graphics g) {
        g.drawImage(imgOK, ScreenW / 2 - imgOK.getWidth() / 2,
                ScreenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement - imgOK.getHeight(),
                Graphics.TOP | Graphics.LEFT);
    }

    public void drawControls(Graphics g) {
        drawLeft(g);
        drawRight(g);
        drawOk(g);
    }

    /**
     * The platform calls this when the canvas is hidden. The game is paused and resumes only
     * through OK, menu focus or a touch outside the controls.
     */
    protected void hideNotify() {
        super.hideNotify();
        boolforGameStart = false;
        boolforPause = true;
    }

    /**
     * Level 1 scoring. Remover or Remover1 touching the left attack sprite Hero3 scores, and so
     * does Remover2 touching the right attack sprite Hero5. The enemy that hit is moved back to
     * its start. The else-if chain scores at most one enemy per frame. Score starts at 1, so the
     * 9th hit reaches 10 and sets boolforLevels, which ends the level.
     */
    public void Collision(Graphics g) {

        if (enemy.Remover.collidesWith(actor.Hero3, true)) {
            boolforresult = true;
            enemy.x_for_remover = 0;
            if (boolforresult) {
                score += 1;
                if (score % 10 == 0) {
                    boolforlevel1 = false;
                    boolforLevels = true;
                }
                boolforresult = false;
            }

        } else if (enemy.Remover1.collidesWith(actor.Hero3, true)) {
            boolforresult = true;
            enemy.x_for_remover1 = -30;
            if (boolforresult) {
                score += 1;
            }
            if (score % 10 == 0) {
                boolforlevel1 = false;
                boolforLevels = true;
            }
            boolforresult = false;
        } else if (enemy.Remover2.collidesWith(actor.Hero5, true)) {
            boolforresult = true;
            enemy.x_for_remover2 = enemy.screenW - enemy.Alien.getWidth() / 8;
            if (boolforresult) {
                score += 1;
            }
            if (score % 10 == 0) {
                boolforlevel1 = false;
                boolforLevels = true;
            }
            boolforresult = false;
        }
    }

    /**
     * Level 1 damage. Each frame of contact takes 2 px off the life bar and pushes the enemy
     * ScreenW / 12 away from the hero. With ScreenW 240 that is 20 px, and 60 contacts empty a 120
     * px bar. Hero3 is left out for Remover and Remover1, and Hero5 for Remover2, because those
     * pairs score in Collision, which runs first.
     */
    public void Collision2(Graphics g) {
        if (enemy.Remover.collidesWith(actor.Hero1, true) || enemy.Remover.collidesWith(actor.Hero2, screen_size)
                || enemy.Remover.collidesWith(actor.Hero4, true) || enemy.Remover.collidesWith(actor.Hero5, true)) {
            count -= 2;
            enemy.x_for_remover = enemy.x_for_remover + ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }
        } else if (enemy.Remover1.collidesWith(actor.Hero1, true) || enemy.Remover1.collidesWith(actor.Hero2, true)
                || enemy.Remover1.collidesWith(actor.Hero4, true) || enemy.Remover1.collidesWith(actor.Hero5, true)) {
            count -= 2;
            enemy.x_for_remover1 = enemy.x_for_remover1 + ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }

        } else if (enemy.Remover2.collidesWith(actor.Hero1, true) || enemy.Remover2.collidesWith(actor.Hero2, true)
                || enemy.Remover2.collidesWith(actor.Hero4, true) || enemy.Remover2.collidesWith(actor.Hero3, true)) {
            count -= 2;
            enemy.x_for_remover2 = enemy.x_for_remover2 - ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }
        }

    }

    /**
     * Level 2 scoring works like level 1's, but without the every-10-points level end.
     */
    public void CollisionforLevel2forScore(Graphics g) {
        if (enemy.Remover.collidesWith(actor.Hero3, true)) {
            boolforresult = true;
            enemy.x_for_remover = 0;
            if (boolforresult) {
                score += 1;
                boolforresult = false;
            }

        } else if (enemy.Remover1.collidesWith(actor.Hero3, true)) {
            enemy.x_for_remover1 = -30;
            boolforresult = true;
            if (boolforresult) {
                score += 1;
                boolforresult = false;
            }
        } else if (enemy.Remover2.collidesWith(actor.Hero5, true)) {
            enemy.x_for_remover2 = enemy.screenW - enemy.Alien.getWidth() / 8;
            boolforresult = true;
            if (boolforresult) {
                score += 1;
                boolforresult = false;
            }
        }
    }

    /**
     * Level 2 damage costs 3 px per contact, so a 120 px bar lasts 40 contacts. The same sprite
     * pairs as in level 1 are left out, because they score instead.
     */
    public void CollisionforLevel2(Graphics g) {
        if (enemy.Remover.collidesWith(actor.Hero1, true) || enemy.Remover.collidesWith(actor.Hero2, screen_size)
                || enemy.Remover.collidesWith(actor.Hero4, true)) {
            count -= 3;
            enemy.x_for_remover = enemy.x_for_remover + ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }
        } else if (enemy.Remover.collidesWith(actor.Hero5, true)) {
            count -= 3;
            enemy.x_for_remover = enemy.x_for_remover + ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }
        } else if (enemy.Remover1.collidesWith(actor.Hero1, true) || enemy.Remover1.collidesWith(actor.Hero2, true)
                || enemy.Remover1.collidesWith(actor.Hero4, true) || enemy.Remover1.collidesWith(actor.Hero5, true)) {
            count -= 3;
            enemy.x_for_remover1 = enemy.x_for_remover1 + ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }

        } else if (enemy.Remover2.collidesWith(actor.Hero1, true) || enemy.Remover2.collidesWith(actor.Hero2, true)
                || enemy.Remover2.collidesWith(actor.Hero4, true) || enemy.Remover2.collidesWith(actor.Hero3, true)) {
            count -= 3;
            enemy.x_for_remover2 = enemy.x_for_remover2 - ScreenW / 12;
            if (count <= 0) {
                boolforGameStart = false;
                boolforGameOver = true;
            }
        }

    }

    /**
     * Draws the enemies and the actor, then runs scoring before damage. A scoring hit therefore
     * resets the enemy's position before the damage checks run.
     */
    public void Level1(Graphics g) {// level1
        enemy.Enemy1(g);
        enemy.Enemy2(g);
        if (boolforLevels == true) {
            g.setColor(255, 255, 255);
            g.drawString("Level 1", ScreenW / 2 - 5, ScreenH / 2, Graphics.TOP | Graphics.LEFT);

        }
        actor.setActor(g);
        Collision(g);
        Collision2(g);
    }

    /**
     * Adds a third enemy and refills the life bar to full on its first frame, using the same
     * values as setInitials.
     */
    public void Level2(Graphics g) {
        if (boolforsettingcounter) {
            count = 2 * ScreenW / 4;
            MaxLife = 2 * ScreenW / 4;
            minus = count / 5;
        }
        boolforsettingcounter = false;
        enemy.Enemy1(g);
        enemy.Enemy2(g);
        enemy.Enemy3(g);
        actor.setActor(g);
        CollisionforLevel2forScore(g);
        CollisionforLevel2(g);
    }

    /**
     * Called on every frame once the game has ended. The record is written at most once per
     * improvement, because MAXscore is raised to score at the same time. Drawing failures, such as
     * a null banner image, are swallowed, and the banners, back button and score text are still
     * drawn after them.
     */
    public void GameOver(Graphics g) {
        try {
            if (score > MAXscore) {
                MAXscore = score;
                rms_counter.Set("MAXscore", "" + (int) MAXscore);
            }

            g.drawImage(Background1, 0, 0, Graphics.LEFT | Graphics.TOP);
            if (!boolwin) {
                g.drawImage(GameOver, ScreenW / 2 - GameOver.getWidth() / 2,
                        MC.addImg.getHeight() + GameOver.getHeight() / 2,
                        Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(imgwin, ScreenW / 2 - GameOver.getWidth() / 2,
                        MC.addImg.getHeight() + GameOver.getHeight() / 2,
                        Graphics.LEFT | Graphics.TOP);
            }
        } catch (Exception ex) {
        }
        drawAdd(g);
        drawBack(g);
        
        g.setColor(255, 0, 0);
        g.drawString("Your Current Score is :" + (int) score, ScreenW / 2, 2 * ScreenH / 3, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Draws the life bar under the top banner. A red fill is count pixels wide, inside a black
     * outline MaxLife wide, with a divider every minus pixels. With MaxLife 120 and minus 24, the
     * loop runs for i = 1..4 and draws dividers at 24, 48, 72 and 96.
     */
    public void Draw_Port_life(Graphics g) {
        int Space = 0;
        int BottumRectBotMargin = MC.addImg1.getHeight();
        g.setColor(255, 0, 0);
        g.fillRect(Space, BottumRectBotMargin, count, (int) (ScreenH * 0.04));
        g.setColor(0, 0, 0);
        g.drawRect(Space, BottumRectBotMargin, MaxLife, (int) (ScreenH * 0.04));
        for (int i = 1; i < MaxLife / minus; i++) {
            g.setColor(0, 0, 0);
            g.drawRect(Space + i * (minus), BottumRectBotMargin, 0, (int) (ScreenH * 0.04));
        }
        drawscore(g);
    }

    public void drawscore(Graphics g) {
        g.setColor(0, 0, 0);
        g.drawString("Score: " + (int) score, 0, MC.addImg.getHeight() + imgLeft.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws layers in this order: background, game logic when started, then the ready, pause and
     * next-level overlays, then the end screen. The banners and back button come last, so they
     * stay on top. A pause clears boolforGameStart on every frame, so logic stays stopped until it
     * is resumed.
     */
    public void Gamesection(Graphics g) {
        g.drawImage(Background1, 0, 0, Graphics.LEFT | Graphics.TOP);
        if (boolforGameStart) {
            command();
            drawControls(g);
            if (!boolforready) {
                if (boolforlevel1) {
                    Level1(g);
                } else if (boolforLevel2) {
                    Level2(g);
                }
                Draw_Port_life(g);
            }
        }
        if (boolforready) {
            drawReady(g);

        }
        if (boolforPause == true) {
            boolforGameStart = false;
            drawPause(g);
        }
        if (nextlevel) {
            drawNextLevel(g);
        }
        checkscore(g);
        LevelSwitching(g);
        drawAdd(g);
        drawBack(g);

    }

    /**
     * Number of frames the level-finished image has been shown; setInitials resets it.
     */
    public static int count1 = 0;

    /**
     * Runs in two phases while a level is finished. First it shows the LevelFinish image for 20
     * frames. Then, for up to 30 more frames, it either switches to the full-screen ad if its
     * image is loaded, or clears boolforLevels and sets nextlevel. Once adWaitCount reaches 30,
     * nothing further happens here.
     */
    public void LevelSwitching(Graphics g) {
        if (boolforLevels == true) {
            if (count1 < 20) {
                boolforGameStart = false;
                g.drawImage(LevelFinish, ScreenW / 2 - LevelFinish.getWidth() / 2, ScreenH / 2 - LevelFinish.getHeight() / 2,
                        Graphics.TOP | Graphics.LEFT);
                count1++;
            } else if (adWaitCount < 30) {
                adWaitCount++;

                if (FullScreenAd.addImg != null) {
                    boolforGameStart = false;
                    CurrentScreen = FSAScreen;
                }else{
                    boolforLevels = false;
                    nextlevel = true;
                }
            }
        }
    }

    void drawNextLevel(Graphics g) {
        g.drawImage(Levelnext, ScreenW / 2 - Levelnext.getWidth() / 2, ScreenH / 2 - Levelnext.getHeight() / 2,
                Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Reaching exactly 40 points counts as a win. Both branches draw the end screen over the
     * current frame, and a win also sets boolwin so the win image is chosen.
     */
    public void checkscore(Graphics g) {
        if (score == 40) {
            boolforGameStart = false;
            boolwin = true;
            GameOver(g);

        }
        if (boolforGameOver) {
            boolforGameStart = false;
            GameOver(g);
        }
    }

    /**
     * The orientation check comes before everything else and also stops the game, so a wrong-sized
     * canvas never runs game logic.
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            boolforGameStart = false;
            showisOrientationChange(g);
            return;
        }
        if (CurrentScreen == GScreen) {
            Gamesection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * The first switch handles the soft key and banner navigation. The second handles movement and
     * fire, each of which only sets a flag for command().
     */
    protected void keyPressedMenu(int keyCode) {
        switch (keyCode) {
        case Constants.RIGHT_SOFT_KEY:
            /***Back key**/
            boolforGameStart = false;
            mymidlet.StartMenuScreen();
            break;
        case Constants.OK_KEY:/***OK key**/
            HandelOKKey();
            break;
        case Constants.UP_KEY:/***UP key**/
            HandleUp();
            break;
        case Constants.DOWN_KEY:/***DOWN key**/
            HandleDown();
            break;
        }

        switch (keyCode) {
        case Constants.FOUR_KEY:/***Left Key**/
            // Pressing left clears the right-release flag, so that after this key is released,
            // fire uses the left attack sprite.
            boolforLeft = true;
            boolforrighthit = false;
            break;

        case Constants.SIX_KEY:/***Right Key**/
            boolforRight = true;
            boolforleftHit = false;
            break;

        case Constants.FIVE_KEY:/***Fire Key**/
            boolforFire = true;
            break;
        }
    }

    /**
     * Repaints synchronously after every key, so the flag change shows at once instead of waiting
     * for the next timer tick.
     */
    protected void keyPressed(int keyCode) {
        if (CurrentScreen == GScreen) {
            keyPressedMenu(keyCode);
        } else if (CurrentScreen == FSAScreen) {
            fsa.keyPressed(keyCode);
        }
        mypaint();
    }

    /**
     * Moving focus off MaxMenuItem pauses the game, and moving onto it resumes it. The pause
     * decision uses the value before wrapping. For example, with range 0..2, UP from 0 gives -1,
     * which pauses, and then wraps to 2.
     */
    private void HandleUp() {
        selectedMenu--;

        if (selectedMenu != MaxMenuItem) {
            boolforGameStart = false;
            boolforPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            boolforGameStart = true;
            boolforPause = false;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    /**
     * Mirror of HandleUp. With range 0..2, DOWN from 2 gives 3, which pauses, and then wraps to 0.
     */
    private void HandleDown() {
        selectedMenu++;

        if (selectedMenu != MaxMenuItem) {
            boolforGameStart = false;
            boolforPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            boolforGameStart = true;
            boolforPause = false;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }

    /**
     * OK on index 0 opens the top banner's URL and OK on MaxMenuItem + 1 opens the bottom one's,
     * each pausing the game first. Any other index resumes play.
     */
    private void HandelOKKey() {

        if (selectedMenu == 0) {
            boolforGameStart = false;
            boolforPause = true;
            openTopURl();
            System.out.println("top url go");
        } else if (selectedMenu == MaxMenuItem + 1) {
            boolforGameStart = false;
            boolforPause = true;
            openBottumURl();
            System.out.println("bottum url go");
        } else {
            boolforGameStart = true;
            boolforPause = false;
        }
    }

    /**
     * Only the game screen reacts to releases. Releasing a direction key stops the movement and
     * records that direction for the next fire.
     */
    protected void keyReleased(int keyCode) {
        if (CurrentScreen == GScreen) {
            switch (keyCode) {
            case Constants.FOUR_KEY:
                boolforLeft = false;
                boolforleftHit = true;
                break;

            case Constants.FIVE_KEY:
                boolforFire = false;
                break;
            case Constants.SIX_KEY:
                boolforRight = false;
                boolforrighthit = true;
                break;
            }
        }
        mypaint();
    }

    /**
     * Paints a yellow highlight behind whichever banner has focus, then draws both banner images
     * over it. Any exception, such as a banner image not yet received, is swallowed and skips the
     * banners for that frame.
     */
    private void drawAdd(Graphics g) {
        try {

            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MC.addImg.getWidth(), MC.addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - MC.addImg1.getHeight() - 2 + MenuCanvas.AdsHeightDisplacement,
                        MC.addImg1.getWidth(), MC.addImg1.getHeight());
            }

            g.drawImage(MC.addImg1, 0, ScreenH - MC.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
            g.drawImage(MC.addImg, 0, -MenuCanvas.AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Draws the back button in the bottom-right corner; its area is also the first region checked
     * by the touch handlers.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(),
                ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Element 0 of the vector is read as the image and element 1 as the URL, and the same pair
     * fills both banners. A null image is replaced by tempImg together with a fixed fallback URL.
     */
    public void adsReceived(Vector adsDetailsV) {
        MC.addImg = (Image) adsDetailsV.elementAt(0);
        MC.addURL = (String) adsDetailsV.elementAt(1);

        MC.addImg1 = (Image) adsDetailsV.elementAt(0);
        MC.addURL1 = (String) adsDetailsV.elementAt(1);

        if (MC.addImg == null) {
            MC.addImg = tempImg;
            MC.addURL = "http://www.adpartner.example/";
        }
        if (MC.addImg1 == null) {
            MC.addImg1 = tempImg;
            MC.addURL1 = "http://www.adpartner.example/";
        }
        mypaint();
    }

    /**
     * On any error code, both banners get the fallback image and URL. Nothing is repainted here,
     * so the change shows on the next frame.
     */
    public void adsReceivedError(int errorcode) {
        try {
            MC.addImg = tempImg;
            MC.addImg1 = tempImg;
            MC.addURL = "http://www.adpartner.example/";
            MC.addURL1 = "http://www.adpartner.example/";

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the platform to open the bottom banner's URL; any failure is ignored, so the game keeps
     * running paused.
     */
    void openBottumURl() {
        try {
            mymidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            mymidlet.platformRequest(MC.addURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Any size other than the built-in canvas constants counts as an orientation change, and
     * changing back to them re-enables the game.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
            screen_size = true;
        else
            screen_size = false;
    }

    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Hit-tests a touch in priority order: the back corner, then the bottom banner strip, then the
     * top banner strip, then the control band, then anywhere else, which resumes play. On a 320 px
     * screen with no displacement, y >= 270 selects the bottom banner and y < 50 the top. With
     * ScreenH 240 and displacement 15, the limits are y >= 205 and y < 35.
     */
    public void calculateSelectionitem(int x, int y) {
        if ((x > (ScreenW - LoadingCanvas.back.getWidth())) &&

                (y > (ScreenH - LoadingCanvas.back.getHeight()))) {
            boolforGameStart = false;
            keyPressed(Constants.RIGHT_SOFT_KEY);
        } else if (y >= (ScreenH - 50 + AdsHeightDisplacement)) {
            selectedMenu = MaxMenuItem + 1;
            keyPressed(Constants.OK_KEY);
        } else if (y < (50 - AdsHeightDisplacement)) {
            selectedMenu = 0;
            keyPressed(Constants.OK_KEY);
        } else {
            // The control band spans twice the button height above the bottom banner's top edge,
            // and each button's horizontal area is taken from the left and OK button widths.
            if ((x > 0) &&
                    (x < imgLeft.getWidth()) &&
                    (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                    (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyPressed(Constants.FOUR_KEY);
            } else if ((x < (ScreenW)) &&
                    (x > (ScreenW - imgLeft.getWidth())) &&
                    (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                    (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyPressed(Constants.SIX_KEY);
            } else if (
                    (x > (ScreenW / 2 - imgOK.getWidth() / 2)) &&
                            (x < (ScreenW / 2 + imgOK.getWidth() / 2)) &&
                            (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                            (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyPressed(Constants.FIVE_KEY);
            } else {
                boolforGameStart = true;
                boolforPause = false;
            }
        }
    }

    // touch------------------------------------------------------------------------------

    protected void pointerPressed(int x, int y) {

        // Touches are handled only on the game screen; on the full-screen ad, only releases are
        // forwarded.
        if (CurrentScreen == GScreen) {

            if ((x > (ScreenW - LoadingCanvas.back.getWidth())) &&
                    (y > (ScreenH - LoadingCanvas.back.getHeight()))) {
                mymidlet.StartMenuScreen();
            } else {
                calculateSelectionitem(x, y);
            }
        }
    }

    /**
     * Uses the same button regions as calculateSelectionitem. A touch press and release therefore
     * act like holding and releasing the matching key. A release outside the region it was pressed
     * in leaves the key flag set.
     */
    protected void pointerReleased(int x, int y) {

        if (CurrentScreen == GScreen) {

            if ((x > 0) &&
                    (x < imgLeft.getWidth()) &&
                    (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                    (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyReleased(Constants.FOUR_KEY);
        }
            else if ((x < (ScreenW)) &&
                    (x > (ScreenW - imgLeft.getWidth())) &&
                    (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                    (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyReleased(Constants.SIX_KEY);
            } else if (
                    (x > (ScreenW / 2 - imgOK.getWidth() / 2)) &&
                            (x < (ScreenW / 2 + imgOK.getWidth() / 2)) &&
                            (y < (ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement)) &&
                            (y > ((ScreenH - MC.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) - imgLeft.getHeight() * 2))) {
                keyReleased(Constants.FIVE_KEY);
            } 
        }
        if (CurrentScreen == FSAScreen) {
            fsa.pointerReleased(x, y);
        }
    }

    /**
     * Creates the timer only once. Later calls do nothing, so repeated calls never stack
     * GameAnimation tasks.
     */
    public void startTimer() {

        if (timer == null) {
            timer = new Timer();
            timer.schedule(new GameAnimation(this), 100, 100);
        }
    }

    /**
     * serviceRepaints blocks until the requested paint has finished, so callers see the frame
     * drawn before they continue.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Number of frames LevelSwitching has waited for the full-screen ad image; it caps that wait
     * at 30, and setInitials resets it.
     */
    public static int adWaitCount;
}
