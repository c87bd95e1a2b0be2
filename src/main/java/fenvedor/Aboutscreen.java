/*
 * Draws an about page and lets the user pick among three targets: the top ad strip (index 0), the
 * privacy-policy line (1) and the bottom ad strip (MaxItem + 1, which is 2). Up and down keys
 * cycle SelectedItem through the range computed once in the constructor. OK, or a pointer release
 * in a target band, opens the chosen address through the midlet's platformRequest. The right soft
 * key, or a tap on the back image, returns the owning canvas to its main screen.
 */
package fenvedor;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	/**
	 * Owning canvas; it supplies screen size, ad images and URLs, the midlet and the
	 * current-screen switch.
	 */
	public MenuCanvas GC;
	int screenH;
	int screenW;
	/**
	 * Drawing and the pointer hit tests both use this font's height, so changing it moves the text
	 * rows and the touch bands together.
	 */
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	// ---------------For Keys Controller------

	int SelectedItem = 1;
	/**
	 * Only one content item, the link, exists, so the bottom ad takes index MaxItem + 1.
	 */
	int MaxItem = 1;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	// whether the top and bottom ad slots can be selected
	boolean isAsdOn[] = { true, true };

	public Aboutscreen(MenuCanvas GC) {
		this.GC = GC;
		this.screenH = GC.getHeight();
		this.screenW = GC.getWidth();
		selectedMenuMinMaxValue();
	}

	/**
	 * Sets the wrap range from which ad slots are selectable; with both flags true the range is 0
	 * to 2, with both false it is 1 to 1.
	 */
	void selectedMenuMinMaxValue() {
		if (isAsdOn[0] == true) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAsdOn[1] == true) {
			selectedMenuMaxValue = MaxItem + 1;
		} else {
			selectedMenuMaxValue = MaxItem;
		}
	}

	/**
	 * Size is re-read every frame; rows start 5 px below the top ad and step by font height + 5,
	 * and the factor jumps from 0 to 2, leaving a blank row.
	 */
	void draw(Graphics g) {
		screenH = GC.getHeight();
		screenW = GC.getWidth();

		g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		g.drawString("Road Monster", screenW / 2, GC.addImg.getHeight() + 5,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Version: 1.0.0", screenW / 2, GC.addImg.getHeight() + 5
				+ (2 * (Aboutfont.getHeight() + 5)), Graphics.TOP
				| Graphics.HCENTER);

		g.drawString("Developed By:", screenW / 2, GC.addImg.getHeight() + 5
				+ (3 * (Aboutfont.getHeight() + 5)), Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Example Studio", screenW / 2, GC.addImg.getHeight() + 5
				+ (4 * (Aboutfont.getHeight() + 5)), Graphics.TOP
				| Graphics.HCENTER);

		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);

	}

	/**
	 * The link row is one font line (plus 5) directly above the bottom ad, the same band that
	 * calculateSelectionitem and pointerReleased test.
	 */
	private void drawHyperLink(Graphics g) {
		g.setColor(255, 255, 255);
		g.drawString("Read Privacy policy", (screenW / 2), screenH
				- GC.addImg.getHeight() - (Aboutfont.getHeight() + 5),
				Graphics.TOP | Graphics.HCENTER);

	}

	// draws the selection marker under the selected item
	private void drawAdd(Graphics g) {

		// Any exception, such as a null addImg reaching the last branch, only skips the marker for
		// this frame.
		try {
			if (GC.addImg != null && SelectedItem == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, GC.addImg.getHeight()
						- GC.AdsHeightDisplacement, screenW, 2);
			}

			else if (GC.addImg1 != null && SelectedItem == MaxItem + 1) {
				g.setColor(246, 234, 46);
				// The bottom marker sits 2 px above the bottom strip and is measured with the top
				// ad's height.
				g.fillRect(0, (screenH - GC.addImg.getHeight()) - 2
						+ GC.AdsHeightDisplacement, screenW, 2);
			} else {
				// No color is set here, so the underline keeps the white set by drawHyperLink,
				// since drawBack changes no color.
				g.fillRect((screenW / 2) - (Aboutfont.stringWidth("Read Privacy policy")/2), screenH - GC.addImg.getHeight() - 5, Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
		} catch (Exception e) {
		}

	}

	void drawBack(Graphics g) {
		// Subtracting the image size pins the back image to the bottom-right corner.
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(), Graphics.TOP
						| Graphics.LEFT);
	}
	
	void loadImage(){
	}

	// ---------------------------Keys Action-------------------------
	protected void keyPressed(int keyCode) {

		// Other key codes are ignored, and the left soft key does nothing.
		switch (keyCode) {
		case Constants.DOWN_KEY:
			HandleDown();
			break;

		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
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
	 * Wraps below the minimum to the maximum; from 0 with both ads on, 0 becomes -1, then 2.
	 */
	private void HandleUp() {
		SelectedItem--;
		if (SelectedItem < selectedMenuMinValue) {
			SelectedItem = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {

		SelectedItem++;
		if (SelectedItem > selectedMenuMaxValue) {
			SelectedItem = selectedMenuMinValue;
		}

	}

	/**
	 * Each address opens only for its own index; a failed request is printed and the screen stays.
	 */
	private void HandelOKKey() {

		if (SelectedItem == 0) {
			try {
				GC.AppMidlet.platformRequest(GC.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} else if (SelectedItem == 1) {
			try {
				GC.AppMidlet.platformRequest(Constants.HyperLink);
			} catch (Exception ee) {
				System.out.println("Add");
			}

		}

		else if (SelectedItem == MaxItem + 1) {
			try {
				GC.AppMidlet.platformRequest(GC.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
	}

	private void HandleLeft() {
	}

	/**
	 * Switching Currentscreen hands drawing and input back to the canvas's main screen.
	 */
	private void HandleRight() {
		GC.Currentscreen = GC.MScreen;
	}

	void calculateSelectionitem(int x, int y) {
		// Picks the item by vertical band only; with screenH 320, ad height 40 and font height 12
		// the link band is y 263 to 279, and a y outside all bands leaves the selection unchanged.
		if (y < GC.addImg.getHeight()) {
			System.out.println("Top ADS");
			SelectedItem = 0;
		}

		else if (y >= screenH - GC.addImg.getHeight()) {
			System.out.println("Bottum ADS");
			SelectedItem = 2;
		} else if (y >= screenH - GC.addImg.getHeight()
				- (Aboutfont.getHeight() + 5) && y < screenH - GC.addImg.getHeight()) {
			System.out.println("HyperLink");
			SelectedItem = 1;
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) {
		// Order matters: the first two branches cover the bottom ad band except the back image
		// corner, which falls through to the last branch unless it also lies in the top-ad band.
		if ((x > 0 && x < screenW)
				&& (y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth())
				&& (y > screenH - GC.addImg.getHeight() && y < screenH)) {
			keyPressed(Constants.OK_KEY);
		}else if (y >= screenH - GC.addImg.getHeight()
				- (Aboutfont.getHeight() + 5) && y < screenH - GC.addImg.getHeight()) {
			keyPressed(Constants.OK_KEY);
		}
		else if ((x > 0 && x < screenW)
				&& (y > 0 && y < GC.addImg.getHeight())) {
			keyPressed(Constants.OK_KEY);
		} else if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			GC.Currentscreen = GC.MScreen;
		}
		
	}

	/**
	 * Drags are ignored.
	 */
	protected void pointerDragged(int x, int y) {
	}

}
