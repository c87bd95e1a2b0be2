/*
 * Shows a fixed disclaimer paragraph word-wrapped to the canvas width, with yellow separator lines
 * for the ad banners and a back button, and routes keys and taps from its owning MenuCanvas to ad
 * links or back to the main menu screen. draw re-wraps the text through getTextRows on every call
 * and stacks the rows downward by font height. pointerReleased sorts taps into the bottom ad band,
 * the top ad band and the back-button corner. The bottom band goes through keyPressed, so a tap
 * there and the OK key share the same link-opening path.
 */
package fenvedor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
	public MenuCanvas GC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int Disclaimerj,Disclaimery;
	String DisclaimerText = ""
			+ "This app is for fun and entertainment purpose only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	String[] Disclaimerarray;
	Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);

	public DisclamerScreen(MenuCanvas GC) {
		this.GC = GC;
	}

	void draw(Graphics g) {
		g.setColor(255, 255, 255);
		// Wrapping is redone every frame, using the full canvas width even though rows are drawn
		// from x=2.
		Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont,
				screenW);
		// Rows start 55 pixels down, shifted up by the ad height displacement, and each row then
		// moves down by the font height.
		Disclaimery = 55-GC.AdsHeightDisplacement;
		Disclaimerj = 0;
		g.setFont(DisclaimerFont);
		while (Disclaimerj < Disclaimerarray.length) {
			g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
			Disclaimery += DisclaimerFont.getHeight();
			Disclaimerj++;
		}
		drawAdd(g);
		drawBack(g);
	}

	private void drawAdd(Graphics g) {
		try {
			if (GC.addImg != null) {
				g.setColor(246,234,46);
				// A 2-pixel line just below the top banner, drawn only when that banner image
				// exists; any exception is swallowed so the rest of the frame still draws.
				g.fillRect(0, GC.AdsHight-GC.AdsHeightDisplacement, screenW, 2);
			}
			if (GC.addImg1 != null) {
				g.setColor(246,234,46);
				g.fillRect(0, screenH - GC.AdsHight - 2+GC.AdsHeightDisplacement, screenW, 2);
			}
		} catch (Exception e) {
		}
	}

	void drawBack(Graphics g) {
		// These coordinates put the back image in the bottom-right corner even though the anchor
		// is TOP|LEFT.
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(),
					Graphics.TOP | Graphics.LEFT);
	}

	void loadImage() {
	}

	protected void keyPressed(int keyCode) {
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
	private void HandleUp() {
	}

	/**
	 * Handle Down Key Events
	 */
	private void HandleDown() {

	}

	/**
	 * Handle OK Key Events
	 */
	private void HandelOKKey() {
		try {
			// Opens the second ad URL through the MIDlet; a failure is only logged.
			GC.AppMidlet.platformRequest(GC.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	/**
	 * Handle Left Key Events
	 */
	private void HandleLeft() {

	}

	/**
	 * Handle Right Key Events
	 */
	private void HandleRight() {
		// The right soft key returns to the main menu screen.
		GC.Currentscreen = GC.MScreen;
	}

	/**
	 * Select Item at given location
	 * 
	 * @param x
	 *            :int
	 * @param y
	 *            :int
	 */
	void calculateSelectionitem(int x, int y) {
		if (y < GC.AdsHight){
			System.out.println("Top ADS");
		}else if(y>= screenH - GC.AdsHight){
			System.out.println("Bottum ADS");
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) {
		// The bottom ad strip is tested as two overlapping rectangles that both leave out the
		// back-button corner, so a tap there falls through to the last branch.
		if (((x > 0 && x < screenW) && y > screenH - GC.AdsHight && y < screenH
				- LoadingCanvas.back.getHeight())
				|| (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH
						- GC.AdsHight && y < screenH)) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW) && y > 0 && y < GC.AdsHight) {
			GC.openTopURl();
		} else if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			GC.Currentscreen = GC.MScreen;
		}
	}

	protected void pointerDragged(int x, int y) {
		
	}

	/**
	 * Greedy word wrap that splits at spaces and appends words to the current row while the
	 * running width stays within rowWidth, counting one space width between words; otherwise it
	 * stores the row and starts a new one with the word. Example: rowWidth 100, space 5 and three
	 * 40-pixel words give 40, then 40+5+40=85 which fits, then 85+5+40=130 which exceeds, so the
	 * rows are "w1 w2" and "w3". A word wider than rowWidth still gets a row of its own, and an
	 * empty string yields an empty array.
	 */
	public static String[] getTextRows(String sText, Font font, int rowWidth) {
		char SPACE = ' ';
		String NEXTCHAR = "";
		String NOSPACE = "!";

		Vector vecTextRows = new Vector();
		StringBuffer rowText = new StringBuffer();
		int fromIndex = 0;
		int spaceIndex = sText.indexOf(SPACE);
		// With no space at all, the whole text is treated as one word.
		if (spaceIndex == -1) {
			spaceIndex = sText.length();
		}
		int rowFilledWidth = 0;
		int wordWidth = 0;
		int spaceWidth = font.stringWidth(" ");
		String word = null;

		while (spaceIndex != -1) {
			word = sText.substring(fromIndex, spaceIndex);
			// When the character after a space is read as "!", the word before it ends its row,
			// and fromIndex later skips past the "!".
			if (spaceIndex < sText.length() - 3) {
				NEXTCHAR = sText.substring(spaceIndex + 1, spaceIndex + 2);
			}
			NEXTCHAR.trim();
			wordWidth = font.stringWidth(word);
			rowFilledWidth += wordWidth;
			if (rowText.length() > 0) {
				rowFilledWidth += spaceWidth;
			}

			if ((rowText.length() > 0 && rowFilledWidth > rowWidth)
					|| NOSPACE.equalsIgnoreCase(NEXTCHAR)) {
				if (NOSPACE.equalsIgnoreCase(NEXTCHAR)) {
					rowText.append(word);
				}
				vecTextRows.addElement(rowText.toString());
				rowText.setLength(0);
				if (!NOSPACE.equalsIgnoreCase(NEXTCHAR)) {
					rowText.append(word);
				}
				// The new row's width starts at the carried word alone, with no space.
				rowFilledWidth = wordWidth;
			} else {
				if (rowText.length() > 0) {
					rowText.append(SPACE);
				}
				rowText.append(word);
			}

			// The last word's end was set to the text length, so the loop stops after processing
			// it.
			if (spaceIndex == sText.length()) {
				break;
			}
			if (NOSPACE.equalsIgnoreCase(NEXTCHAR)) {
				fromIndex = spaceIndex + 2;
			} else {
				fromIndex = spaceIndex + 1;
			}
			spaceIndex = sText.indexOf(SPACE, fromIndex);
			if (spaceIndex == -1) {
				spaceIndex = sText.length();
			}
		}

		if (rowText.length() > 0) {
			vecTextRows.addElement(rowText.toString());
		}

		String[] textRows = new String[vecTextRows.size()];
		vecTextRows.copyInto(textRows);

		return textRows;
	}
}
