/*
 * Runs the main menu and hosts the help, about and disclaimer pages on one full-screen canvas. The
 * static Currentscreen picks which page paint draws and which one gets key and pointer input, and
 * the pages set it back to return. Top and bottom banners are fetched in a thread through
 * GetAddsData; the bundled ad image and a default link show until the callbacks replace them. The
 * selection runs from 0 (top banner) through 1 to 5 (menu items) to 6 (bottom banner), and OK acts
 * on it.
 */
package fenvedor;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {
	// ==============================================================
	// Constant
	// ==============================================================
	public static int MScreen = 1;
	public static int HScreen = 2;
	public static int AScreen = 3;
	public static int DScreen = 4;
	public static int MOScreen = 5;
	int AdsHight = 50;
	Timer AnimationTimer;
	public static int Currentscreen = MScreen;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int OneMenuHight = 30;
	int MenuGap = 10;
	int MaxMenuItem = 5;
	int StartPosXMenuItem = screenW / 2;
	/**
	 * Centres the menu block vertically; the constructor recomputes it once the real item image
	 * height is known.
	 */
	int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap
			* (MaxMenuItem - 1)) / 2;
	int selectedMenu = 1;

	// ==============================================================
	// Menu Constants
	// ==============================================================
    /**
     * Constants indicate if Ads is 
     * required at top and bottom of menu
     */
	boolean[] isAsdOn = { true, true };
	static String addURL = "";
	static String addURL1 = "";
	public static Image addImg = null;
	public static Image addImg1 = null;
	Image tempImg;
	/**
	 * Static pixel shift that pushes both banners partly off-screen on short screens; HelpScreen
	 * reads it for its clip band and separators.
	 */
	public static int AdsHeightDisplacement = 0;
	private GetAddsData getAds = null;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	Image[] MenuImage = new Image[MaxMenuItem];
	Image[] MenuImageSelected = new Image[MaxMenuItem];
	Image helpBackGround;
	Image background;
	Midlet AppMidlet;
	private final HelpScreen HPage;
	private final Aboutscreen APage;
	private final DisclamerScreen DPage;
	public final TextWriter textWrite;
	
	public static Image topAdd;
	public static Image bottomAdd;
	
	public static Image messageBox;

	public static String topAddURL="";
	public static String bottomAddURL="";
	private int count;
	Image ad;
	WrapperAd wrapperAd;
	boolean screen_size;

	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	String[][] MenuData = { { "Start", "Disclaimer", "Help", "About", "Exit" }, };
	Image iFScreen;

	public MenuCanvas(Midlet vc) {
		super();
		this.setFullScreenMode(true);
		// Screens up to 240 px tall get a 15 px banner shift, no gap between items and a smaller
		// font.
		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
			MenuGap = 0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

		} else {
			AdsHeightDisplacement = 0;
			MenuGap = 5;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		}
		screen_size = true;

		textWrite = new TextWriter();

		wrapperAd = new WrapperAd(vc);
		AppMidlet = vc;
		HPage = new HelpScreen(this);
		APage = new Aboutscreen(this);
		DPage = new DisclamerScreen(this);
		getAds = new GetAddsData(AppMidlet, Constants.MLID, this.getWidth(),
				this.getHeight(), this, Constants.AppStore, "false");
		// Must follow the page construction, since LoadImage calls their loadImage, and precede
		// the height read below, since it fills MenuImage.
		LoadImage();
		// Both banners start on the bundled image; this is set before getAdd() starts the request,
		// so a fast response is not overwritten.
		addImg = addImg1 = tempImg;
		addURL1 = "http://www.studio.example/";
		addURL = "http://www.studio.example/";
		getAdd();

		// Example: screenH 320 scales item height to 40, and with gap 5 the block is 5*40 + 4*5 =
		// 220 px, so items start at y 160 - 110 = 50.
		OneMenuHight = MenuImage[0].getHeight();
		StartPosXMenuItem = screenW / 2;
		StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap
				* (MaxMenuItem - 1)) / 2;
		startTimer();
		selectedMenuMinMaxValue();
	}

	public void getAdd() {
		getAds.getAdsBannerInThread();
	}

	/**
	 * When a banner is selected, a yellow rect is drawn first so a 2 px strip shows beside it;
	 * banners are shifted by the displacement, and any exception ends the drawing silently.
	 */
	private void drawAdd(Graphics g) {
		try {

			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(),
						addImg.getHeight() + 2);
			}
			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - addImg1.getHeight() - 2
						+ AdsHeightDisplacement, addImg1.getWidth(), addImg1
						.getHeight());
			}
			g
					.drawImage(addImg1, 0, screenH - addImg1.getHeight()
							+ AdsHeightDisplacement, 0);
			g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);

		} catch (Exception e) {
		}
	}

	// start getAdds
	public void adsReceived(Vector vec) {
		// Both banners take the same ad: element 0 is its image and element 1 its link.
		addImg = (Image) vec.elementAt(0);
		addURL = (String) vec.elementAt(1);
		addImg1 = (Image) vec.elementAt(0);
		addURL1 = (String) vec.elementAt(1);
		// A missing image falls back to the bundled image and default link.
		if (addImg == null) {
			addImg = tempImg;
			addURL = "http://www.studio.example/";
		}
		if (addImg1 == null) {
			addImg1 = tempImg;
			addURL1 = "http://www.studio.example/";
		}

	}

	/**
	 * On any error both banners revert to the bundled image and default link.
	 */
	public void adsReceivedError(int statusCode) {
		try {
			addImg1 = addImg = tempImg;
			addURL = "http://www.studio.example/";
			addURL1 = "http://www.studio.example/";
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// end getAdds

	protected void sizeChanged(int w, int h) {

		// True only at the designed canvas size; otherwise paint shows the orientation notice and
		// every input handler does nothing.
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
			screen_size = true;
		else
			screen_size = false;
	}

	/**
	 * With both ads enabled the range is 0 to MaxMenuItem + 1, i.e. 0 to 6, so up and down can
	 * reach the banners.
	 */
	void selectedMenuMinMaxValue() {
		if (isAsdOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAsdOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else {
			selectedMenuMaxValue = MaxMenuItem;
		}
	}

	void LoadImage() {
		try {
			// The ad image is scaled to full width by AdsHight, and items to 420/720 of the width
			// and 30/240 of the height, e.g. 140 x 40 on 240 x 320. All five items share one
			// normal and one selected image. Failures are only logged.
			tempImg = LoadingCanvas
					.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
			Image temp = LoadingCanvas.scaleImage(Image
					.createImage("/res/menu/1.png"),
					(int) (420.0 / 720 * screenW), (int) (30.0 / 240 * screenH));
			Image TempSelected = LoadingCanvas.scaleImage(Image
					.createImage("/res/menu/1s.png"),
					(int) (420.0 / 720 * screenW), (int) (30.0 / 240 * screenH));
			for (int i = 0; i < MaxMenuItem; i++) {
				System.out.println("Loading " + i);
				MenuImage[i] = temp;
				MenuImageSelected[i] = TempSelected;
			}

			iFScreen = LoadingCanvas.scaleImage(Image
					.createImage("/res/background.png"), screenW, screenH);
			HPage.loadImage();
			APage.loadImage();
			DPage.loadImage();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	void startTimer() {
		// Only one timer is ever created; its first run comes after 5 s, then every 500 ms.
		if (AnimationTimer == null) {

			AnimationTimer = new Timer();
			AnimationTimer.schedule(new Animation(this), 5000, 500);

		}
	}

	void endTimer() {

	}

	public void paint(Graphics g) {
		if (!screen_size) {
			showisOrientationChange(g);
			return;
		}

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);

		drawBackground(g);
		drawAdd(g);

		// Each page starts with the full clip, since HelpScreen narrows it while drawing.
		g.setClip(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		if (Currentscreen == MScreen) {
			drawMenuItem(g);
		} else if (Currentscreen == HScreen) {
			HPage.draw(g);
		} else if (Currentscreen == AScreen) {
			APage.draw(g);
		} else if (Currentscreen == DScreen) {
			DPage.draw(g);
		}

	}

	private void drawBackground(Graphics g) {
		g.drawImage(iFScreen, screenW / 2, screenH / 2,
				Graphics.VCENTER | Graphics.HCENTER);
	}

	private void drawMenuItem(Graphics g) {
		int menuYPosition = StartPosYMenuItem;
		for (int i = 0; i < MaxMenuItem; i++) {
			if (selectedMenu == i + 1) {
				g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition,
						Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawImage(MenuImage[i], screenW / 2, menuYPosition,
						Graphics.TOP | Graphics.HCENTER);
			}
			g.setFont(MenuFont);
			g.setColor(74,0, 0);
			// Centres the label vertically on the item image: top y plus half the image height
			// minus half the font height.
			g.drawString(MenuData[0][i], screenW / 2, menuYPosition
					+ (MenuImage[0].getHeight() / 2) - (MenuFont.getHeight() / 2)
					, Graphics.TOP | Graphics.HCENTER);

			// Stride is OneMenuHight + MenuGap, the same stride calculateSelectionitem uses for
			// hit testing.
			menuYPosition = menuYPosition + MenuGap + OneMenuHight;
		}
	}

	private void showisOrientationChange(Graphics g) {
		int width = getWidth();
		int height = getHeight();

		g.setColor(25, 25, 25);
		g.fillRect(0, 0, width, height);
		g.setColor(255, 255, 255);
		g.drawString("screen orientation change", width / 2, 55, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("is not supported", width / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", width / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", width / 2, 115,
				Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * serviceRepaints makes the requested paint finish before this returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	// ===============================================
	// key pressed
	// ===============================================
	public void keyPressedMenu(int keyCode) {
		System.out.println("selectedMenu =" + selectedMenu);
		// Only OK, up and down act on the menu; other keys are ignored.
		switch (keyCode) {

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

	protected void keyPressed(int keyCode) {
		if (screen_size) {
			if (Currentscreen == MScreen) {
				keyPressedMenu(keyCode);
			} else if (Currentscreen == HScreen) {
				HPage.keyPressed(keyCode);
			} else if (Currentscreen == AScreen) {
				APage.keyPressed(keyCode);
			} else if (Currentscreen == DScreen) {
				DPage.keyPressed(keyCode);
			}
			// Repaints right after dispatch so a screen change shows at once.
			mypaint();

		}
	}

	/**
	 * Wraps around the range: up from 0 gives -1, below the minimum, so the selection jumps to 6.
	 */
	private void HandleUp() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
	}

	private void HandleLeft() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	private void HandleRight() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
	}

	void ShowHelp() {
		Currentscreen = HScreen;
	}

	void ShowAbout() {
		Currentscreen = AScreen;

	}

	void ShowDisclamer() {
		Currentscreen = DScreen;
	}

	void ExitApp() {
		// Hands the display to the wrapper ad screen set up with false, leaving this canvas.
		wrapperAd.AdsForm(false);
		Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
	}

	/**
	 * 0 and 6 open the top and bottom banner links, 1 to 5 match the labels Start, Disclaimer,
	 * Help, About, Exit, and other values such as -1 do nothing.
	 */
	private void HandelOKKey() {

		if (selectedMenu == 0) {

			openTopURl();
		} else if (selectedMenu == 1) {

			ShowGame();
		}

		else if (selectedMenu == 2) {

			ShowDisclamer();
		}

		else if (selectedMenu == 3) {

			ShowHelp();
		}

		else if (selectedMenu == 4) {

			ShowAbout();
		}

		else if (selectedMenu == 5) {

			ExitApp();
		}

		else if (selectedMenu == 6) {

			openBottumURl();
		}

	}

	void openBottumURl() {
		try {
			AppMidlet.platformRequest(addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	void openTopURl() {
		try {
			AppMidlet.platformRequest(addURL);
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	void ShowGame() {
		AppMidlet.ScreenNo = 3;

		AppMidlet.StartGameScreen();

	}
 
	// ===============================================
	// pointer
	// ===============================================

	void calculateSelectionitem(int x, int y) {

		// Bands are tested in order: top banner, bottom banner, then the menu block. Example: with
		// start 50, height 40 and gap 5, y = 120 gives (120 - 50) / 45 + 1 = 2, Disclaimer; a tap
		// in a gap selects the item above it, and anything else gives -1.
		if (y < (AdsHight - AdsHeightDisplacement)) {
			System.out.println("Top ADS");
			selectedMenu = 0;
		} else if (y >= screenH - AdsHight + AdsHeightDisplacement) {
			System.out.println("Bottum ADS");

			selectedMenu = MaxMenuItem + 1;
		} else if (y >= StartPosYMenuItem
				&& y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {

			selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap)
					+ 1;
			System.out.println("selectedMenu = " + selectedMenu);
		} else {
			selectedMenu = -1;
		}
	}

	protected void pointerPressed(int x, int y) {
		if (screen_size) {
			System.out.println("menu X = " + x + " y = " + y);
			if (Currentscreen == MScreen) {
				calculateSelectionitem(x, y);
				// A tap selects and activates in one step; this dispatch already repaints once
				// before the repaint below.
				keyPressed(Constants.OK_KEY);
			} else if (Currentscreen == HScreen) {
				HPage.pointerPressed(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerPressed(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerPressed(x, y);
			}
			mypaint();
		}
	}

	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			// The menu ignores release and drag; only the pages receive them.
			if (Currentscreen != MScreen) {
				if (Currentscreen == HScreen) {
					HPage.pointerReleased(x, y);
				} else if (Currentscreen == AScreen) {
					APage.pointerReleased(x, y);
				} else if (Currentscreen == DScreen) {
					DPage.pointerReleased(x, y);
				}
			}
			mypaint();
		}
	}

	protected void pointerDragged(int x, int y) {
		if (screen_size) {
			if (Currentscreen != MScreen) {
				if (Currentscreen == HScreen) {
					HPage.pointerDragged(x, y);
				} else if (Currentscreen == AScreen) {
					APage.pointerDragged(x, y);
				} else if (Currentscreen == DScreen) {
					DPage.pointerDragged(x, y);
				}
			}
			mypaint();
		}
	}
}
