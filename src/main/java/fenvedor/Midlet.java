/*
 * MIDlet entry that builds the wrapper ad screen, loading canvas, menu canvas and GC up front and
 * switches the display among them. The static ScreenNo records the active screen (0 start, 1 menu,
 * 2 GC), so startApp returns to it after a pause. destroyApp cancels the timers held by the menu
 * and GC objects.
 */
package fenvedor;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {
	WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    My GC;

    //Variables for wrapper add
    public static String App_ID="";

    public static Midlet instance;

    public static int ScreenNo = 0;


    private String showAdd="showadd";

    boolean isShowWrapper=false;

    boolean isLiveonOVI=false;

    static Hashtable configHashTable;


	public Midlet() {

        // Reads the App-ID attribute from the application descriptor or manifest.
        App_ID = getAppProperty("App-ID");
        ScreenNo = 0;
        instance = this;


		wrapperAd = new WrapperAd(this);

        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
		GC = new My(this);
	}

	protected void destroyApp(boolean unconditional) {
		MC.AnimationTimer.cancel();
		GC.timer.cancel();
		GC.actor.timer.cancel();
		GC.enemy.timer1.cancel();
	}

	public void StartMenuScreen() {
		ScreenNo=1;
		Display.getDisplay(this).setCurrent(MC);
	}

	public void StartGameScreen() {
		ScreenNo=2;
		GC.setInitials();
		Display.getDisplay(this).setCurrent(GC);
	}
	void StartResultAnimation(){
		
	}
	public void iOpenUrl(String URL){
		System.out.println("oepn URL"+URL);
		try{
		this.platformRequest(URL);
		}catch (Exception e) {
		}
	}

	public void midpStop() {
		// Timers are cancelled before notifyDestroyed reports the MIDlet as ended.
		destroyApp(true);
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	protected void pauseMainApp() {
	}

	protected void startMainApp() {
		if(ScreenNo==1){
			StartMenuScreen();
		}else if(ScreenNo==2){
			gameResume();
		}else{
			Display.getDisplay(this).setCurrent(lc);

		}
	}

	public void constructorMainApp() {

	}

	/**
	 * On first start ScreenNo is 0, so the wrapper ad form is shown with true; a resume with 1 or
	 * 2 goes straight back to the menu or GC, and other values do nothing.
	 */
	public void startApp() {
		if(ScreenNo==0){
			wrapperAd.AdsForm(true);
		Display.getDisplay(this).setCurrent(wrapperAd);

		}else if(ScreenNo==1){
			
			StartMenuScreen();
		}else if(ScreenNo==2){
			
			gameResume();
		}
	}

    private void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }
	

}
