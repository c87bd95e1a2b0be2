/*
 * Shared configuration: default canvas sizes and a touch flag as mutable statics, device key
 * codes, menu and profile labels, application strings and a width helper. Aboutscreen matches
 * keyPressed cases against these key codes and opens HyperLink from its OK handler.
 */
package fenvedor;

import javax.microedition.lcdui.Font;

/**
 * Constants used throughout the application.
 */
public class Constants {

	/**
	 * Not final, so other code can overwrite these defaults at run time.
	 */
	public static int CANVAS_WIDTH = 240;

	public static int CANVAS_HEIGHT = 400;
	
	/**
	 * Mutable flag that other code can set at run time.
	 */
	public static boolean isTouch = false;

	/**
	 * A second, shorter size pair kept alongside CANVAS_WIDTH and CANVAS_HEIGHT.
	 */
	public static int CANVAS_WIDTH_orn = 240;

	public static int CANVAS_HEIGHT_orn = 320;

	/**********************
	 * Constants related to key Board
	 *******************************/
	/* For navigation keys */
	public static final int UP_KEY = -1;
	/**
	 * Navigation and soft keys use negative codes, which keeps them apart from the positive
	 * character codes below.
	 */
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;

	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	/* For numeric keys: key codes of '0' to '9' */

	public static final int ZERO_KEY = 48;
	/**
	 * These equal the character codes of '0' to '9', so a digit key's code matches its character.
	 */
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	
	/**
	 * A second code set for the same ten digits, distinct from ZERO_KEY to NINE_KEY.
	 */
	public static final int Q_ZERO_KEY = 109;
	public static final int Q_ONE_KEY = 114;
	public static final int Q_TWO_KEY = 116;
	public static final int Q_THREE_KEY = 121;
	public static final int Q_FOUR_KEY = 102;
	public static final int Q_FIVE_KEY = 103;
	public static final int Q_SIX_KEY = 104;
	public static final int Q_SEVEN_KEY = 118;
	public static final int Q_EIGHT_KEY = 98;
	public static final int Q_NINE_KEY = 110;

	public static final int ASTERIC_KEY = 42;
	public static final int HASH_KEY = 35;

	public static final int CLEAR_KEY = -8;

	/*************************************************************************/

	public static final String MENU = "MENU";
	/*************************************************************************/

	/*************** Constants for Profile ************************************/
	public static final String PROFILE = "PROFILE";
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";

	public static final String CompanyURL = "www.studio.example";

	public static final String ApplicationName = "Country Flags";

	/**
	 * Copied from Midlet.App_ID when this class is initialized.
	 */
	public static final String MLID = Midlet.App_ID;

	/**
	 * Measures with the default font, so results can differ from widths taken with other fonts,
	 * such as Aboutscreen's monospace font.
	 */
	public static int getStringWidth(String str) {
		return Font.getDefaultFont().stringWidth(str);
	}

	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	public static final int[] CHARACTER_POSITION_ARRAY = { 0, 2, 32, 36, 40,
			44, 48, 52, 57, 61, 66, 69, 74, 76 };

	public static final String help = "Help ! ";
	public static final String disclamer = "Disclaimer ! ";
	public static final String AppStore = "other";
	/**
	 * Opened by Aboutscreen when OK is pressed on item 1.
	 */
	public static final String HyperLink = "http://www.studio.example/privacy-policy.html";
}
