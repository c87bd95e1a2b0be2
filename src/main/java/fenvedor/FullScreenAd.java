/*
 * Fetches full-screen banner ads through GetAddsData on a background polling loop, shows the
 * current ad with a click button and a close button, and switches the game's My state when the
 * user opens or dismisses it. Ads arrive in adsReceived and pass through a two-slot queue: addImg1
 * receives an ad, which moves into addImg whenever that slot is empty. OpenAd and CancelAd clear
 * addImg, which lets a later poll fetch again. LoadImages must run, and addImg must be set, before
 * DrawFullScreenAd or pointerReleased are used.
 */
package fenvedor;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

	GetAddsData getAds;

	public static Image addImg = null, addImg1 = null, click, close, click1,
			close1;
	String addURL1 = "", addURL = "";

	Midlet aMidlet;
	int SelectedMenu = 1, MaxMenuItem = 2, ScreenW, ScreenH;

	public FullScreenAd(Midlet midlet) {
		aMidlet = midlet;
		getAds = new GetAddsData(aMidlet, Constants.MLID, My.ScreenW, My.ScreenH,
				this, Constants.AppStore, "true");
		getAdd();
	}

	public void getAdd() {
		(new Thread(new Runnable() {
			public void run() {
				// Polls forever every 10 seconds; exceptions are ignored so the loop keeps
				// running.
				while (true) {
					try {
						getAd();
						Thread.sleep(10000);
					} catch (Exception ee) {

					}
				}
			}
		})).start();
	}

	public void getAd() {
		// Requests a new banner only while at least one slot is free.
		if (addImg == null || addImg1 == null) {
			getAds.getAdsBannerInThread();
			System.out.println("IN GETAD");
		}
	}

	/**
	 * 
	 * @param w
	 *            Screen Width
	 * @param h
	 *            Screen Height
	 */
	public void LoadImages(int w, int h) {
		ScreenH = h;
		ScreenW = w;
		try {
			// All four button images are forced to 50x50; if loading fails they stay null and the
			// error is only logged.
			click = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/click.png"), 50, 50);
			close = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/close.png"), 50, 50);
			click1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/click1.png"), 50, 50);
			close1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/close1.png"), 50, 50);
		} catch (Exception ee) {
			System.out.println("Full Screen Ad Image Load Error");
		}

	}

	public void DrawFullScreenAd(Graphics g) {
		System.out.println("IN AD DRAW");
		g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER
				| Graphics.VCENTER);
		// When SelectedMenu is 1 the click and close1 images are shown; otherwise click1 and close
		// are shown.
		if (SelectedMenu == 1) {
			// Each button is vertically centred on an edge of the ad. With ScreenH 320, an ad 200
			// tall and 50-pixel buttons, click spans 235–285 around the ad bottom at 260, and
			// close spans 35–85 around the ad top at 60.
			g.drawImage(click, ScreenW,
					(ScreenH + addImg.getHeight() - click.getHeight()) / 2,
					Graphics.RIGHT | Graphics.TOP);
			g.drawImage(close1, 0,
					(ScreenH - addImg.getHeight() + click.getHeight()) / 2,
					Graphics.LEFT | Graphics.BOTTOM);
		} else {
			g.drawImage(click1, ScreenW,
					(ScreenH + addImg.getHeight() - click.getHeight()) / 2,
					Graphics.RIGHT | Graphics.TOP);
			g.drawImage(close, 0,
					(ScreenH - addImg.getHeight() + click.getHeight()) / 2,
					Graphics.LEFT | Graphics.BOTTOM);
		}

	}

	/**
	 * Handle KeyPress Events
	 * 
	 * @param keyCode
	 */
	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		}
	}

	/**
	 * Handle Up Key Events
	 */
	public void HandleUp() {
		// With only two items, up and down both just toggle the selection.
		if (SelectedMenu == 1) {
			SelectedMenu = 2;
		} else {
			SelectedMenu = 1;
		}
	}

	/**
	 * Handle Down Key Events
	 */
	public void HandleDown() {
		if (SelectedMenu == 1) {
			SelectedMenu = 2;
		} else {
			SelectedMenu = 1;
		}
	}

	/**
	 * Handle OK Key Events
	 */
	public void HandelOKKey() {
		if (SelectedMenu == 1) {
			OpenAd();
		} else {
			CancelAd();
		}
	}

	/**
	 * Handle Left Key Events
	 */
	public void HandleLeft() {

	}

	/**
	 * Handle Right Key Events
	 */
	public void HandleRight() {

	}

	/**
	 * pointerReleased
	 * 
	 * @param x
	 * @param y
	 */
	public void pointerReleased(int x, int y) {
		// With the same numbers, the click hit area is the last button width at the right edge and
		// y from 235 to 260.
		if (x < ScreenW
				&& x > ScreenW - click.getWidth()
				&& y > (ScreenH + addImg.getHeight() - click.getHeight()) / 2
				&& y < (ScreenH + addImg.getHeight()) / 2) {
			System.out.println("open URL");
			OpenAd();
			return;
		}
		// With the same numbers, the close hit area is y from 35 to 110; any other tap in the top
		// or bottom 50 pixels, shifted by AdsHeightDisplacement, opens the ad.
		if (x < close1.getWidth()
				&& x > 0
				&& y > (ScreenH - addImg.getHeight() - click.getHeight()) / 2
				&& y < (ScreenH - addImg.getHeight()) / 2 + click.getHeight()) {
			CancelAd();
		} else if (y >= ScreenH - 50 + My.AdsHeightDisplacement) {
			OpenAd();
		} else if (y < 50 - My.AdsHeightDisplacement) {
			OpenAd();
		}

	}

	/**
	 * Open URL from addURL
	 */
	public void OpenAd() {
		try {
			// The game is put on the game screen and paused before leaving for the browser.
			My.CurrentScreen = My.GScreen;
			My.boolforGameStart = false;
			My.boolforPause = true;
			aMidlet.platformRequest(addURL);
			// The ad is cleared only if platformRequest did not throw.
			addImg = null;
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Close Ad Page when Exit Page
	 */
	public void CancelAd() {
		My.CurrentScreen = My.GScreen;
		// Dismissing the ad resumes the game and flags the next level.
		My.boolforGameStart = true;
		My.nextlevel = true;
		addImg = null;
	}

	public void adsReceived(Vector vector) {
		if (addImg1 == null) {
			// The vector carries the image at index 0 and the URL at index 1.
			addImg1 = (Image) vector.elementAt(0);
			addURL1 = (String) vector.elementAt(1);
		}
		// Promotes the waiting ad into the shown slot and empties the receiving slot.
		if (addImg1 != null && addImg == null) {
			addImg = addImg1;
			addURL = addURL1;
			addImg1 = null;
			addURL1 = "";
		}
		System.out.println("addImg :" + addImg);
		System.out.println("addImg1 :" + addImg1);

	}

	public void adsReceivedError(int errorCode) {
	}
}
