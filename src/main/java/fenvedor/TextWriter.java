/*
 * Draws text with a bitmap font: the sheet "/res/Text.png" is split into 6 by 8 pixel frames, and
 * each character picks the frame at its position in CharLine. setXY first turns the requested
 * anchor into a top-left point, then paint steps CELLW pixels per character.
 */
package fenvedor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter{

  /**
   * These anchor codes are this class's own values, not the Graphics anchor constants.
   */
  public final static int TOP = 1;
	public final static int BOTTOM = 2;
	public final static int LEFT = 3;
	public final static int RIGHT = 4;
	public final static int HCENTER = 5;
	public final static int VCENTER = 6;


	public final static int CELLH = 8;
	public final static int CELLW = 6;
	public Sprite sprite;
	public static Image Text_Image;



/**
 * Frame order in the sheet must follow this character order.
 */
private String CharLine ="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";

public TextWriter(){
	try
	{
		Text_Image = Image.createImage("/res/Text.png");
    }
	catch (Exception e)
		{
			System.out.println("Image is not loading ");
        }
	sprite = new Sprite(Text_Image,CELLW,CELLH);
}
int X,Y;
public  void paint( Graphics g,String  text,int Xco, int Yco,int XANCOR,int YANCOR) {
	setXY(text.length(), Xco, Yco,XANCOR,YANCOR);
	for(int i =0 ;i < text.length();i++)
	{

		int indexOfChar = CharLine.indexOf(text.charAt(i));

        sprite.setRefPixelPosition(X+i*CELLW,Y);
       sprite.setFrame(indexOfChar);
	   sprite.paint(g);
    }
}

int searchchar(char ch )
{
 int i=0;
 for(i =0 ; i < CharLine.length()-1;i++)
   {
	if(CharLine.charAt(i) == ch)
			{
				return i ;
    }
   }
return i;
}
void setXY(int len,int Xco,int Yco,int XANCOR,int YANCOR )
{
// Example: 5 characters anchored HCENTER at x 120 give X = 120 - 15 = 105.
if(YANCOR == TOP)
Y =Yco;
else if(YANCOR == BOTTOM)
Y =Yco-CELLH;
else if(YANCOR == VCENTER)
Y =Yco-CELLH/2;
    /********Anchor X-position**************************/
if(XANCOR == LEFT)
X = Xco;
else if (XANCOR == RIGHT)
X=Xco-(len*CELLW);
else if(XANCOR == HCENTER)
X=Xco - (len*CELLW)/2;


}
}
