/*
 * Draws a result screen: a 5 by 3 grid of sprite frames with a "VIEW RESULT" label, framed by top
 * and bottom ad banners and a back image in the bottom-right corner. One index, selectedMenu,
 * tracks focus: 0 is the top banner, 1 the result label and MaxMenuItem + 1 the bottom banner.
 * Keys move focus with wraparound and OK acts on it, while a pointer release maps the touch to a
 * selection and then replays the OK key. Ad images, URLs and the banner offset live in static
 * fields of MenuCanvas, written by adsReceived and read while painting.
 */
package fenvedor;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Result screen
 */
public class ResultCanvas extends Canvas implements AddsResponce
{
    //Frame Animation variable
    Timer AnimationTimer;
   
    int screenH = getHeight();
    int screenW = getWidth();

    //Ads enabled flags (top, bottom)
    boolean isAsdOn[] =
    {
        true, true
    };
    Vector vector = null;
    Vector vector1 = null;
    Midlet AppMidlet;
    int CellH;
    int CellW;
    /**
     * With one menu item the bottom banner takes index 2, so the selection range is 0 to 2 when
     * both ads are on.
     */
    int MaxMenuItem = 1;
    int StartCellX, StartCellY;
    int MAXRow = 5;
    int MAXCol = 3;
    /**
     * Frame index for each grid cell in row-major order, sized from MAXCol * MAXRow (15); the
     * constructor fills it with 0 to 14.
     */
    int[] RandomNumberArray =new int[MAXCol * MAXRow];
    Sprite SpriteImage;
    Font f1=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    //Menu Value
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;

    //0 while the grid is shown, 1 once the result was requested
    int counter=0;
    String SeeResult="VIEW RESULT";
    static int counter1 = 0;



    /**
     * Overrides Canvas's sizeChanged method..
     */
    protected void sizeChanged(int w, int h)
    {
        screenH = h;
        screenW = w;
        LoadImage();
        System.out.println(CellH);
        System.out.println(CellW);


        // Centers the grid horizontally: a 240 px wide screen with 60 px cells gives (240 - 180) /
        // 2 = 30.
        StartCellX=(screenW-MAXCol*CellW)/2;
        System.out.println(StartCellX);

        StartCellY=(screenH-MAXRow*CellH)/2;
        System.out.println(StartCellY);

        spriteEffect();

        // On screens 240 px tall or less both banners are shifted 20 px outward, the top one drawn
        // at y = -20; the offset is a static shared through MenuCanvas.
        if (screenH <= 240)
        {
            MenuCanvas.AdsHeightDisplacement = 20;
        } else
        {
            MenuCanvas.AdsHeightDisplacement = 0;
        }
    }

    /**
     * Constructor for the result screen
     */
    public ResultCanvas(Midlet appMidlet)
    {
        System.out.println("1");
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        LoadImage();
        selectedMenuMinMaxValue();

        System.out.println(CellH);

        System.out.println(CellW);
        StartCellX=(screenW-MAXCol*CellW)/2;

        System.out.println(StartCellX);
        StartCellY=(screenH-MAXRow*CellH)/2;

        System.out.println(StartCellY);

        spriteEffect();
        System.out.println("9");
        startTimer();
        System.out.println("10");

        for(int i=0;i<15;i++)
        {
            RandomNumberArray[i]=i;
        }
        counter=0;counter1=0;
    }

    /**
     * A disabled top ad raises the minimum to 1 and a disabled bottom ad lowers the maximum to
     * MaxMenuItem, so keys never move focus to a disabled banner's index.
     */
    void selectedMenuMinMaxValue()
    {
        if (isAsdOn[0] == true)
        {
            selectedMenuMinValue = 0;
        } else
        {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true)
        {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else
        {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    
    void LoadImage()
    {
        
    }

    void spriteEffect()
    {

    }
    
    void startTimer()
    {
       // The null check stops a second call from scheduling another task; Animation2 first runs
       // after 1000 ms and then every 2000 ms.
       if (AnimationTimer == null)
       {
          AnimationTimer = new Timer();
          AnimationTimer.schedule(new Animation2(this), 1000, 2000);
       }
    }
    void endTimer()
    {
     
    }
    /**
     * Paint method
     */
    public void paint(Graphics g)
    {
       
        // Clears the screen to white before layering background, grid, ads and the back image,
        // which is drawn last so it stays on top.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);


        drawBackground(g);
        if(counter==0)
        {
           drawMenuItem(g);
           
        }
        
        drawAdd(g);


        drawBack(g);
        
    }


    private void drawBackground(Graphics g)
    {

       

    }

    private void drawAdd(Graphics g)
    {
       // Any exception, such as a NullPointerException while a banner image is still null, is
       // swallowed so paint still draws the back image.
       try
       {


            //Add bar focused
            if (selectedMenu == 0)
            {
                // The highlight is filled before the banner image so it shows as a border; being 2
                // px taller, it leaves a strip below the top banner.
                g.setColor(246, 234, 46);
                g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
            }

            if (selectedMenu == MaxMenuItem + 1)
            {
                g.setColor(246, 234, 46);
                // The bottom highlight starts 2 px above its banner: with screenH 320, height 50
                // and no offset it covers 268 to 318 while the image covers 270 to 320.
                g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2 + MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            //Draw Down Add Bar
            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
            //DrawUpAddBar
            g.drawImage(MenuCanvas.addImg, 0, -MenuCanvas.AdsHeightDisplacement, 0);

        } catch (Exception e)
        {

        }
    }

    private void drawBack(Graphics g)
    {

        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    private void drawMenuItem(Graphics g)
    {
        int TempStartCellX;
        int TempStartCellY=StartCellY;
       int k=0;
        for(int i=0;i<MAXRow;i++)
        {
          TempStartCellX=StartCellX;
          for(int j=0;j<MAXCol;j++,k++)
          {
             System.out.println("k ="+k);
             SpriteImage.setFrame(RandomNumberArray[k]);
             SpriteImage.setPosition(TempStartCellX,TempStartCellY);
             SpriteImage.paint(g);
             // Cells are spaced CellW + 2 apart, so with StartCellX 30 and CellW 60 the columns
             // start at 30, 92 and 154.
             TempStartCellX=TempStartCellX+CellW+2;
          }
         TempStartCellY=TempStartCellY+CellH+2;
        }


        g.setColor(0, 0, 0);
        if (selectedMenu == 1)
        {
            g.setColor(246, 234, 46);
           
        }
        g.setFont(f1);

        // After the loop TempStartCellY lies one row step below the last row; the label's top goes
        // one font height above that point.
        g.drawString(SeeResult, screenW/2, TempStartCellY-f1.getHeight(), Graphics.TOP | Graphics.HCENTER);
        
    }


    public void drawScores(Graphics g)
    {

       
        g.drawString("Your Current Score is :" , screenW/2, screenH/2-f1.getHeight() , Graphics.TOP | Graphics.HCENTER);

        
    }


    public void mypaint()
    {
        // serviceRepaints blocks until the queued paint has run, so the screen shows the new state
        // when this returns.
        repaint();
        serviceRepaints();
    }

    /**
     * called when key is pressed (raw device key codes)
     */
    public void keyPressedMenu(int keyCode)
    {
       
        switch (keyCode)
        {
            case Constants.UP_KEY:
               System.out.println("selectedMenu ="+selectedMenu);
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                System.out.println("selectedMenu ="+selectedMenu);
                HandleDown();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;

            default:
                break;
        }
    }

    protected void keyPressed(int keyCode)
    {

        keyPressedMenu(keyCode);
        mypaint();
    }


    private void HandleUp()
    {
        // Moving up from the minimum wraps to the maximum: with both ads on, 0 becomes -1 and is
        // reset to 2.
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue)
        {
            selectedMenu = selectedMenuMaxValue;
        }
        System.out.println(selectedMenu + "--" + selectedMenuMaxValue);
    }

    private void HandleDown()
    {
        // Moving down past the maximum wraps: with both ads on, 2 becomes 3 and is reset to 0.
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue)
        {
            selectedMenu = selectedMenuMinValue;
        }
        System.out.println(selectedMenu + "--" + selectedMenuMinValue);
    }
    private void HandleLeft()
    {
       
        
    }
   
    private void HandleRight()
    {
            AppMidlet.StartMenuScreen();
        
    }



    private void HandelOKKey()
    {
        // Both banner indices open their ad URL through platformRequest, printing on failure;
        // index 1 sets counter so paint hides the grid and label.
        if (selectedMenu == 0)
        {
            try
            {
                //platform request
                AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee)
            {
                System.out.println("Add");
            }
        } else if (selectedMenu == 1)
        {
           counter=1;
        }
        else if (selectedMenu == MaxMenuItem + 1)
        {
            
            try
            {
                //platform request
                AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee)
            {
                System.out.println("Add");
            }
        }
    }


    /**
     * Calculate selected MenuItem on pointer released
     */
    void calculateSelectionitem(int x, int y)
    {
        //Add focus on lower add bar
        if ((x > 0 && x < screenW && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH))
        {
            // The bottom banner is hit-tested as two bands within the top image's height of the
            // screen bottom: full width above the back image, or left of it down to the edge,
            // which leaves the back corner out; bounds are strict, so taps at x = 0 fall through.
            selectedMenu = MaxMenuItem + 1;
        }
        //Add focused on upper add bar
        else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight())
        {
            selectedMenu = 0;
        } //Back focused
        else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight())
        {
            // A tap on the back image becomes a right soft key press, returning to the menu before
            // pointerReleased sends its OK key.
            keyPressed(Constants.RIGHT_SOFT_KEY);

        }
        else
        {
            // Any other tap selects the result label, so the following OK hides the grid.
            selectedMenu = 1;
        }
    }

    protected void pointerPressed(int x, int y)
    {
    }

    protected void pointerReleased(int x, int y)
    {
        // Selection must be set first, because the replayed OK key acts on whatever selectedMenu
        // then holds.
        calculateSelectionitem(x, y);
        keyPressed(Constants.OK_KEY);
        mypaint();
    }

    protected void pointerDragged(int x, int y)
    {
    }

    /**
     * Overrides AddsResponce's adsReceived method.
     */
    public void adsReceived(Vector vector)
    {
        // Element 0 is the image and element 1 the URL; both banners receive the same ad.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);


        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);

        if (MenuCanvas.addImg == null)
        {
            MenuCanvas.addURL = "http://www.adsvendor.example/";
        }
        if (MenuCanvas.addImg1 == null)
        {
            MenuCanvas.addURL1 = "http://www.adsvendor.example/";
        }

        mypaint();
    }

    /**
     * Overrides AddsResponce's adsReceivedError method.
     */
    public void adsReceivedError(int errorCode)
    {
    }
}
