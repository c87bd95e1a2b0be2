/*
 * Shows the help page on the owner canvas. Each draw wraps the help text to the screen width and
 * draws it inside a clip band between the ad areas. It then advances a scroll offset while the
 * text runs past the bottom band, looping back to the top. Keys and taps open the bottom or top ad
 * link, or set the shared screen selector back to the menu.
 */
package fenvedor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
	public MenuCanvas GC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int Helpj, Helpy;
	/**
	 * Scroll offset in pixels, subtracted from every line's y; nothing resets it on leaving the
	 * page, so reopening help resumes at the same offset.
	 */
	int ReduceHieghtBy = 0;
	String HelpText = "How to use application : !1. Launch application by clicking the app "
			+ " icon. ! 2. Select Start Game to "
			+ " begin. ! 3. Use KEY 4,KEY 6 to move the Boy "
			+ " left,right. ! 4. Press 5 KEY to kill Monsters.";
	String[] Helparray;
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public HelpScreen(MenuCanvas GC) {
		this.GC = GC;

	}

	void draw(Graphics g) {
		Helparray = DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
		Helpy = 55;
		Helpj = 0;
		g.setFont(HelpFont);
		g.setColor(255, 255, 255);

		// The clip band is symmetric around the text area, e.g. with displacement 15 it spans y 40
		// to screenH - 40, so scrolled lines disappear under both ad areas.
		g.setClip(0, 55-GC.AdsHeightDisplacement, screenW, screenH-2*(55-GC.AdsHeightDisplacement));	
		while (Helpj < Helparray.length) {

			g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
			Helpy = Helpy + HelpFont.getHeight();
			Helpj++;

		}
		// scroll the text while it runs past the bottom ad area
		if ((Helpy>screenH-GC.AdsHight+GC.AdsHeightDisplacement)) {
			// Helpy now holds the y just below the last line. Example: screenH 320, AdsHight 50,
			// no displacement and 20 lines of 13 px give 315 > 270, so the offset grows 5 px per
			// draw until 315 minus it drops below 55, at 265, then resets to 0.
			ReduceHieghtBy += 5;
			if (Helpy - ReduceHieghtBy < 55-GC.AdsHeightDisplacement) {
				ReduceHieghtBy = 0;
			}

		}
		g.setClip(0, 0, screenW, screenH);
		drawAdd(g);
		
		drawBack(g);

	}
	
	/**
	 * Draws a 2 px yellow line under the top banner and a black one above the bottom banner, each
	 * only when the matching shared ad image is set.
	 */
	private void drawAdd(Graphics g){
		try {
			if (MenuCanvas.addImg != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, GC.AdsHight-GC.AdsHeightDisplacement, screenW, 2);

			}
			if (MenuCanvas.addImg1 != null) {
				g.setColor(0, 0, 0);
				g.fillRect(0, (screenH - GC.AdsHight)+GC.AdsHeightDisplacement-2, screenW, 2);
			}
		} catch (Exception e) {
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW
				- LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	void loadImage() {

	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;
		default:
			break;
		}
	}

	private void HandleUp() {

	}

	private void HandleDown() {
	}

	private void HandelOKKey() {
		try {
			GC.AppMidlet.platformRequest(GC.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	private void HandleLeft() {
	}

	private void HandleRight() {
		GC.Currentscreen = GC.MScreen;
	}

	void calculateSelectionitem(int x, int y) {

		if (y < GC.AdsHight) {
			System.out.println("Top ADS");
		} else if (y >= screenH - GC.AdsHight) {
			System.out.println("Bottum ADS");
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}

	protected void pointerReleased(int x, int y) {
		// The first two rectangles together cover the bottom ad band minus the back image corner,
		// so a tap there acts as OK; a tap on that corner falls through to the last branch and
		// returns to the menu.
		if ((x > 0 && x < screenW && y > (screenH - GC.AdsHight)
				&& y < screenH - LoadingCanvas.back.getHeight())
				|| (x > 0 && x < (screenW - LoadingCanvas.back.getWidth())
						&& y > (screenH - GC.AdsHight) && y < screenH)) {
			keyPressed(Constants.OK_KEY);
		} else if (x > 0 && x < screenW && y > 0 && y < GC.AdsHight) {
			GC.openTopURl();
		} else if (x > (screenW - LoadingCanvas.back.getWidth())
				&& y > (screenH - LoadingCanvas.back.getHeight())) {
			GC.Currentscreen = GC.MScreen;
		}
	}

	protected void pointerDragged(int x, int y) {

	}

	// splits text into rows that fit the width; "!" after a space forces a line break
	public static String[] getTextRows(String text, Font font, int width) {

		char spaceChar = ' ';
		String nextChar = "";
		String lineBreak = "!";

		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();

		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1) {
			currIndex = text.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");

		String currentToken = null;

		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);

			// nextChar is the character after the space; "!" there closes the row after this
			// token, and the marker is then skipped.
			if (currIndex < text.length() - 3) {
				nextChar = text.substring((currIndex + 1), (currIndex + 2));
			}
			nextChar.trim();

			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;

			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth;
			}

			// An empty row always takes the token, so one word wider than width gets its own row.
			// Example with 30 px tokens, 5 px space and width 60: "aa bb cc" puts "aa" at 30, then
			// "bb" makes 65 > 60, so "aa" is flushed and "bb" starts a row; "cc" does the same,
			// giving three rows.
			if ((currentRowText.length() > 0 && rowWidth > width)
					|| (lineBreak.equalsIgnoreCase(nextChar))) {

				if (lineBreak.equalsIgnoreCase(nextChar)) {
					currentRowText.append(currentToken);
				}

				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);

				if (!lineBreak.equalsIgnoreCase(nextChar)) {
					currentRowText.append(currentToken);
				}
				rowWidth = tokenWidth;

			} else {
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}

			if (currIndex == text.length()) {
				break;
			}

			if (lineBreak.equalsIgnoreCase(nextChar)) {
				prevIndex = currIndex + 2;
			} else {
				prevIndex = currIndex + 1;
			}

			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = text.length();
			}
		}

		if (currentRowText.length() > 0) {

			rowsVector.addElement(currentRowText.toString());
		}

		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);

		return rowsArray;
	}

}
