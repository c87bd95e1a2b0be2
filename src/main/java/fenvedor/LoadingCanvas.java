package fenvedor;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Loading screen shown after the start ad; opens the menu by itself once loading is done..
public class LoadingCanvas extends Canvas {
	// back button, drawn at the bottom right of every screen
	public static Image back;
	Midlet AppMidlet;
	Timer LoadingTimer;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	int count = 0;
	int MaxCount = 20;

	public LoadingCanvas(Midlet vc) {
		this.setFullScreenMode(true);
		AppMidlet = vc;
		try {
			back = scaleImage(Image.createImage("/res/back.png"), 40, 40);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	// loading runs only once the screen is shown, never behind the start ad
	protected void showNotify() {
		startTimer();
	}

	void startTimer() {
		if (LoadingTimer == null) {
			LoadingTimer = new Timer();
			LoadingTimer.schedule(new LoadingAnimation(this), 100, 100);
		}
	}

	void endTimer() {
		if (LoadingTimer != null) {
			LoadingTimer.cancel();
			LoadingTimer = null;
		}
	}

	public void mypaint() {
		count++;
		if (count >= MaxCount) {
			endTimer();
			AppMidlet.StartMenuScreen();
		}
		repaint();
		serviceRepaints();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.TOP | Graphics.HCENTER);
		g.drawRect(screenW / 6, screenH / 2 + 10, screenW * 2 / 3, 10);
		g.fillRect(screenW / 6, screenH / 2 + 10, screenW * 2 / 3 * count / MaxCount, 10);
	}

	// the source resampled to exactly width x height, transparency kept
	public static Image scaleImage(Image source, int width, int height) {
		int sourceW = source.getWidth();
		int sourceH = source.getHeight();
		int[] sourceRGB = new int[sourceW * sourceH];
		source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
		int[] scaledRGB = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				scaledRGB[y * width + x] = sourceRGB[(y * sourceH / height) * sourceW + x * sourceW / width];
			}
		}
		return Image.createRGBImage(scaledRGB, width, height, true);
	}
}
