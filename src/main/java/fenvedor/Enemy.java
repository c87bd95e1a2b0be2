/*
 * Holds three sprites that share one two-frame player image and walk along a fixed row near the
 * bottom. Enemy1, Enemy2 and Enemy3 paint them in different pairings. loadAlien must run before
 * setInitials1, which needs the image size and MenuCanvas.addImg. startTimer1 then hands the
 * positions and the static frame counters to GameAnimation1, which advances them on every tick.
 */
package fenvedor;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

	public int x_for_remover, x_for_remover1, x_for_remover2, y_for_remover,
			y_for_remover1, y_for_remover2, y, p;
	My gc;
	int random_selection = 0;
	public boolean boolforalienmovement;
	public Sprite Remover, Remover1, Remover2, Remover3;
	public Image Alien, Alien2;
	public static int frame_for_remover = 0, frame_for_remover2 = 0, bn = 0;
	Timer timer1;
	int screenW, screenH;

	public Enemy(My GC) {
		this.gc = GC;
		screenW = gc.ScreenW;
		screenH = gc.ScreenH;
	}

	public void setInitials1() {

		// The two counters start opposite, so the right-walking and left-walking sprites alternate
		// out of step.
		frame_for_remover2 = 1;
		frame_for_remover = 0;
		x_for_remover = 0;
		x_for_remover1 = -screenW / 8;
		x_for_remover2 = screenW - Alien.getWidth() / 2;
		// The row sits two image heights above the bottom banner.
		y = screenH - MenuCanvas.addImg.getHeight() - 2 * Alien.getHeight();
		System.out.println("value=" + y);
	}

	void loadAlien() {
		try {
			Alien = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/player.png"), 2 * (int) (screenW * 0.10416666), (int) (screenH * 0.0875));
			Remover = new Sprite(Alien, Alien.getWidth() / 2, Alien.getHeight());
			Remover1 = new Sprite(Alien, Alien.getWidth() / 2, Alien
					.getHeight());
			Remover2 = new Sprite(Alien, Alien.getWidth() / 2, Alien
					.getHeight());
		} catch (Exception e) {
		}

	}

	public void Random() {
		Random rand = new Random();
		// Stores 0 or 1 in random_selection.
		random_selection = rand.nextInt(2);
		System.out.println("random is:" + random_selection);

	}

	public void Enemy1(Graphics g) {
		Remover.setFrame(frame_for_remover);
		Remover.setPosition(x_for_remover, y);
		Remover.paint(g);
		Remover1.setFrame(frame_for_remover);
		Remover1.setPosition(x_for_remover1, y);
		Remover1.paint(g);

	}

	public void Enemy3(Graphics g) {
		Remover1.setFrame(frame_for_remover);
		// Adding screenW/8 cancels the starting offset of x_for_remover1, so at the start this
		// sprite is drawn at x=0.
		Remover1.setPosition(x_for_remover1 + screenW / 8, y);
		Remover1.paint(g);
		Remover2.setFrame(frame_for_remover2);
		Remover2.setTransform(Sprite.TRANS_MIRROR);
		Remover2.setPosition(x_for_remover2 + 2 * Alien.getWidth() / 4, y);
		Remover2.paint(g);

	}

	public void Enemy2(Graphics g) {
		Remover2.setFrame(frame_for_remover2);
		Remover2.setTransform(Sprite.TRANS_MIRROR);
		Remover2.setPosition(x_for_remover2, y);
		Remover2.paint(g);
	}

	public void startTimer1() {
		if (timer1 == null) {
			timer1 = new Timer();
			// Only one timer is ever created; its first tick comes after 50 ms and then one every
			// 60 ms.
			timer1.schedule(new GameAnimation1(this), 50, 60);
		}
	}

}
