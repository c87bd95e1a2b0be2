/*
 * Shows a full-screen ad at application start or exit and then hands control back to the midlet.
 * AdsForm starts a GetAddsData request on a thread together with a 500 ms timer whose
 * WrapperAnimation task advances count, so paint cycles the loading text until an image arrives.
 * adsReceived either shows the ad with commands or, with no image, goes straight on;
 * adsReceivedError and a 30-tick timeout do the same. isOnStart decides whether going on means
 * startMainApp or midpStop.
 */
package fenvedor;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

//Full-screen ad shown at application start or exit..
public class WrapperAd extends Canvas implements AddsResponce, CommandListener
{

    /**
     * Static, and replaced by each AdsForm call.
     */
    public static GetAddsData getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata =
    {
        "Loading Data.", "Loading Data..", "Loading Data..."
    };
    boolean isOnStart = true;
    Midlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Ticks of the loading timer; paint uses count % 3 to pick one, two or three dots, and 30
     * ticks end the wait.
     */
    int count = 0;

    public void sizeChanged(int w, int h)
    {
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(Midlet appMidlet)
    {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition)
    {

        count = 0;
        // Size is re-read here because the current screen size is passed to GetAddsData with the
        // request.
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        // The timer starts before the request so the loading text animates while it runs.
        startTimer();
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g)
    {
        // When Constants.AppStore equals the tested store name the screen gets black text on
        // white; otherwise white text on black.
        if (Constants.AppStore.equals( "ovi"))
        {
            g.setColor(255, 255, 255);
        } else
        {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals( "ovi"))
        {
            g.setColor(0, 0, 0);
        } else
        {
            g.setColor(255, 255, 255);
        }
        if (addImg != null)
        {
            g.drawImage(addImg,ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else
        {
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer()
    {
        if (Wrappertimer == null)
        {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer()
    {
        if (Wrappertimer != null)
        {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }    
    }
    
     void ShowStartAd()
    {
         repaint();
         serviceRepaints();

                Click = new Command("Click", Command.OK, 1);
                Skip = new Command("Skip", Command.CANCEL, 2);
                addCommand(Click);
                addCommand(Skip);
                setCommandListener(this);
        }
     void ShowEndAd()
    {
         repaint();
         serviceRepaints();
         try
         {
             // The start commands are removed first so only Click and Exit remain; any exception
             // here is ignored.
             removeCommand(Click);
             removeCommand(Skip);
         } catch (Exception e)
         {
         }

                Click = new Command("Click", Command.OK, 1);
                exit = new Command("Exit", Command.EXIT, 3);
                addCommand(Click);
                addCommand(exit);
                setCommandListener(this);
        
    }

    /**
     * Overrides AddsResponce's adsReceived method.
     */
    public void adsReceived(Vector vector)
    {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        if (addImg != null)
        {
            if(isOnStart)
                ShowStartAd();
            else
                ShowEndAd();
            // Stopping the timer in both branches keeps the 30-tick timeout from running the
            // continuation a second time.
            endTimer();
        } else
        {
            if(isOnStart)
                aMidlet.startMainApp();
            else
                aMidlet.midpStop();
            endTimer();
        }
    }

    public void adsReceivedError(int errorCode)
    {
        if(isOnStart)
        aMidlet.startMainApp();
        else
            aMidlet.midpStop();
        endTimer();

    }

    /**
     * Overrides CommandListener's commandAction method.
     */
    public void commandAction(Command c, Displayable d)
    {

        // Click opens the ad URL, printing the stack trace if no handler exists; Skip starts the
        // app and Exit stops the midlet.
        if (c == Click)
        {
            try
            {
                //platform request
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex)
            {
                ex.printStackTrace();
            }
        }

        if (c == Skip)
        {
            aMidlet.startMainApp();
        }
        if (c == exit)
        {
            aMidlet.midpStop();
        }
    }
}
