/*
 * Loads three strip images scaled to fractions of the screen, cuts them into five sprites with
 * their own frame sequences, and paints the one chosen by the game canvas's spriteNo at a shared
 * position. loadActor must run before setInitials2 or setActor, since both read the images or
 * sprites it builds. startTimer2 starts one recurring timer that runs GameAnimation2 every 200 ms
 * after a 50 ms delay.
 */
package fenvedor;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 *  Holds the hero's images and sprites and paints the sprite
 *  selected by the game canvas.
 */
public class Actor {
	// The Actors' Images
	public Image Actor;
	public Image Actor2;
	public Image Actor3;
	// List of their sprites.
	public Sprite Hero1;
	public Sprite Hero2;
	public Sprite Hero3;
	public Sprite Hero4;
	public Sprite Hero5;
	/**
	 * Game canvas whose spriteNo selects which sprite setActor paints.
	 */
	My gc;
	Enemy enemy;
	Timer timer; // used to control the animation on the hero
	/**
	 * Static, so every instance shares it; setActor applies it to Hero4 on each paint and it must
	 * stay 0 to 2, or Sprite.setFrame throws.
	 */
	public static int frame_of_hero4 = 0;

	/**
	 * Indexes into the 8-frame walking strip: this sequence uses the first half and
	 * frame_sequence2 the second half.
	 */
	public int[] frame_sequence1 = { 0, 1, 2, 3 };

	public int[] frame_sequence2 = { 4, 5, 6, 7 };

	public int[] frame_sequence3 = { 0, 1 };

	public int[] frame_sequence5 = { 0, 2 };
	
	public int[] frame_sequence4 = { 0, 1,2 };

	int i;

	// initial position.
	int x_of_hero;
	int y_of_hero;
	/**
	 * Reset to 0 by setInitials2.
	 */
	int frame_no;// frame number in the sequence

	public Actor(My GC) {
		// initialization

		gc = GC;
	}

	public void setInitials2() {

		// The left edge sits one frame width left of center; with ScreenW 240 a frame is (int)(240
		// * 0.14166666) = 33 px, so x is 120 - 33 = 87.
		x_of_hero = My.ScreenW / 2 - Actor.getWidth()/8;
		frame_no = 0;
		// Stands the hero above the bottom ad; with ScreenH 320, frame height 50 and ad height 40,
		// y is 320 - 40 - 75 - 8 = 197.
		y_of_hero = My.ScreenH - MenuCanvas.addImg.getHeight() - Actor.getHeight()*3/2
				- (Actor.getHeight() / 6);
	}

	void loadActor() {
		// try loading the image
		try {
			// Width is frame count times per-frame width, so dividing by the same count in the
			// Sprite constructor yields frames of that width.
			Actor = LoadingCanvas.scaleImage(Image.createImage("/res/item/Hamerer.png"), 8 * (int) (My.ScreenW * 0.14166666), (int) (My.ScreenH * 0.15625));
			Actor2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/herohit.png"), 4 * (int) (My.ScreenW * 0.3125), (int) (My.ScreenH * 0.15625));
			Actor3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/hammer2.png"), 3 * (int) (My.ScreenW * 0.3125), (int) (My.ScreenH * 0.15625));

			Hero1 = new Sprite(Actor,Actor.getWidth()/8,Actor.getHeight());
			Hero2 = new Sprite(Actor,Actor.getWidth()/8,Actor.getHeight());
			Hero3 = new Sprite(Actor2,Actor2.getWidth()/4,Actor2.getHeight());
			Hero5 = new Sprite(Actor2,Actor2.getWidth()/4,Actor2.getHeight());
			Hero4 = new Sprite(Actor3,Actor3.getWidth()/3,Actor.getHeight());
			
			Hero1.setFrameSequence(frame_sequence1);
			Hero2.setFrameSequence(frame_sequence2);
			Hero3.setFrameSequence(frame_sequence3);
			Hero4.setFrameSequence(frame_sequence4);
			Hero5.setFrameSequence(frame_sequence5);
	
			
		} catch (Exception e) {
			// don't do anything.
		}
	}

	/**
	 * Only the sprite matching spriteNo is shown and painted; a spriteNo outside 1 to 5 paints
	 * nothing.
	 */
	public void setActor(Graphics g) {

		if (gc.spriteNo == 1) {
			
			
			Hero1.setVisible(true);
			Hero2.setVisible(false);
			Hero3.setVisible(false);
			Hero4.setVisible(false);
			Hero5.setVisible(false);
			Hero1.setPosition(x_of_hero, y_of_hero);
			Hero1.paint(g);

		} else if (gc.spriteNo == 2) {
			Hero1.setVisible(false);
			Hero2.setVisible(true);
			Hero3.setVisible(false);
			Hero4.setVisible(false);
			Hero5.setVisible(false);
			Hero2.setPosition(x_of_hero, y_of_hero);
			Hero2.paint(g);

		}

		else if (gc.spriteNo == 3) {
			Hero1.setVisible(false);
			Hero2.setVisible(false);
			Hero5.setVisible(false);
			Hero3.setVisible(true);
			Hero4.setVisible(false);
			Hero3.setPosition(x_of_hero, y_of_hero);
			Hero3.paint(g);

		}
		else if (gc.spriteNo == 4) {
			Hero1.setVisible(false);
			Hero2.setVisible(false);
			Hero5.setVisible(false);
			Hero3.setVisible(false);
			Hero4.setVisible(true);
			// Hero4's frame comes from the shared static index instead of being advanced here.
			Hero4.setFrame(frame_of_hero4);
			Hero4.setPosition(x_of_hero, y_of_hero);
			Hero4.paint(g);

		}
		else if (gc.spriteNo == 5) {
			Hero1.setVisible(false);
			Hero2.setVisible(false);
			Hero5.setVisible(true);
			Hero3.setVisible(false);
			Hero4.setVisible(false);
			Hero5.setPosition(x_of_hero, y_of_hero);
			Hero5.paint(g);

		}

	}

	// our recurring Timer is created here.
	public void startTimer2() {
		// The null check keeps repeated calls from starting a second timer.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new GameAnimation2(this), 50, 200);
			// now our timer will run the task.
		}
	}


}
