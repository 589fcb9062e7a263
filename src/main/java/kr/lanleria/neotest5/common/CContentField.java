/*
 * Translates content field names to integer codes and back. EContentField holds the codes as int
 * constants. A static initializer fills two Hashtables, one from a name to its code written as a
 * decimal string, and one from that string back to the name. Convert(String) looks a name up in
 * the first table and parses the result, and Convert(int) turns the number into text and looks it
 * up in the second. The tables are filled once when the class loads, so a new field needs its
 * constant and both table entries added by hand.
 */
package kr.lanleria.neotest5.common;

import java.util.Dictionary;
import java.util.Hashtable;

public class CContentField
{
	/**
	 * The codes are plain ints rather than a Java enum, so any int can be passed where a field is
	 * expected; they run from UNKNOWN = 0 up to MATCH_RATIO = 77.
	 */
	public static class EContentField
	{
		/**
		 * UNKNOWN is also what Convert(String) returns for a name absent from _dicEnumContents.
		 */
		public static final int UNKNOWN				= 0;
		public static final int ORDER				= 1;
		public static final int AUTH_FNSH_YN		= 2;
		public static final int QUESTION_TYPE		= 3;
		public static final int QUESTION_STYLE		= 4;
		public static final int UPDATOR				= 5;
		public static final int ITEM_TP				= 6;
		public static final int DEL_DTS				= 7;
		public static final int DEL_PATH			= 8;
		public static final int TITLE				= 8;

		public static final int REG_DTS				= 9;
		public static final int MOD_DTS				= 10;
		public static final int ITEM_ID				= 11;
		public static final int ORIGIN				= 12;
		public static final int AUTHOR_NM			= 13;

		public static final int CODE				= 14;
		public static final int ATTACH_FILE			= 15;
		public static final int URL					= 16;
		public static final int KEYWORD				= 17;
		public static final int START_DATE			= 18;

		public static final int END_DATE			= 19;
		public static final int CLOSE_DATE			= 20;
		public static final int PRINT_TYPE_NAME		= 21;
		public static final int RESULT_PRINT_TYPE_NAME	= 22;

		public static final int EXAM_MINUTE					= 23;
		public static final int COINCIDENCE_EXAM_DATE		= 24;
		public static final int COINCIDENCE_EXAM			= 25;
		public static final int PAUSE						= 26;
		public static final int SOLVING_COUNT				= 27;
		public static final int PREVIOUS					= 28;
		public static final int SHUFFLE_ANSWER				= 29;
		public static final int SHUFFLE_QUESTION			= 30;
		public static final int SCORING_BY_QUESTION			= 31;
		public static final int PREVENT_PRINTING			= 32;
		public static final int PREVENT_HWP_SAVING			= 33;

		public static final int PAPER_QUESTION_POINT		= 34;

		/**
		 * BODY through USER_ANSWER take 35 to 39, continuing straight on from PAPER_QUESTION_POINT
		 * at 34.
		 */
		public static final int BODY					= 35;
		public static final int HINT					= 36;
		public static final int DESCRIPTION				= 37;
		public static final int CORRECT_ANSWER			= 38;
		public static final int USER_ANSWER				= 39;

		public static final int POINT_VISIBLE			= 40;
		public static final int SCORE					= 41;
		public static final int PRINT_TYPE_STYLE		= 42;
		public static final int PAGE_WIDTH				= 43;
		public static final int PAGE_HEIGHT				= 44;

		public static final int PAGE_COLUMN				= 45;
		public static final int SKIN_TYPE				= 46;
		public static final int AUTO_ARRANGE			= 47;
		public static final int ARRANGE_PRIORITY		= 48;
		public static final int PAGE_NO_TYPE			= 49;

		public static final int PADDING					= 50;
		public static final int LEFT_PADDING			= 51;
		public static final int RIGHT_PADDING			= 52;
		public static final int TOP_PADDING				= 53;
		public static final int BOTTOM_PADDING			= 54;

		public static final int POINT					= 55;
		public static final int IGNORE_POINT_SETTING	= 56;
		public static final int GIVE_QST_DFCT			= 57;
		public static final int CERT_DFCT				= 58;
		public static final int CORRECT_RATE			= 59;
		public static final int IGNORE_PADDING			= 60;

		public static final int IGNORE_ANSWER_ORDER		= 61;
		public static final int MULTIPLE_CORRECT		= 62;

		public static final int ANSWER_ARRANGE			= 63;
		public static final int ANSWER_COLUMN			= 64;
		public static final int ANSWER_SYMBOL			= 65;

		public static final int USER_NAME				= 66;
		public static final int PERM_LEVEL				= 67;

		/**
		 * The recording fields 68 to 73 and the later fields up to 77 each need matching entries
		 * in both tables below; without them, Convert maps their names to UNKNOWN and their
		 * numbers to null.
		 */
		public static final int	AUTO_START_RECORD		= 68;
		public static final int	FILE_TYPE				= 69;
		public static final int	REC_QUALITY				= 70;
		public static final int	AUTO_START_INTERVAL		= 71;
		public static final int	LIMIT_RECORD_COUNT		= 72;
		public static final int	LIMIT_RECORD_SECONDS	= 73;
		
		public static final int	LEFT_TIME_TYPE			= 74;

		public static final int	SHOW_EXAMPLES			= 75;
		
		public static final int	MAGNETIC				= 76;
		
		/**
		 * MATCH_RATIO is the highest code. A new field would take 78 and need three additions:
		 * here, in _dicEnumContents and in _dicStringContents.
		 */
		public static final int	MATCH_RATIO				= 77;
	}

	///////////////////////////////////
	// Fields
	public static Dictionary _dicEnumContents	= new Hashtable();
	/**
	 * The reverse map is keyed by the decimal text of a code, such as "35" to "BODY". Keys must
	 * have no leading zeros so they match the text Convert(int) builds: 5 becomes "5", not "05".
	 */
	public static Dictionary _dicStringContents = new Hashtable();

	///////////////////////////////////
	// Static initializer
	static
	{
		// Names must match the EContentField constant names letter for letter, because Hashtable
		// keys compare with equals, which is case-sensitive; "body" would give UNKNOWN.
		_dicEnumContents.put( "UNKNOWN", "0" );
		_dicEnumContents.put( "ORDER", "1" );
		_dicEnumContents.put( "AUTH_FNSH_YN", "2" );
		_dicEnumContents.put( "QUESTION_TYPE", "3" );
		_dicEnumContents.put( "QUESTION_STYLE", "4" );
		_dicEnumContents.put( "UPDATOR", "5" );
		_dicEnumContents.put( "ITEM_TP", "6" );
		_dicEnumContents.put( "DEL_DTS", "7" );
		_dicEnumContents.put( "DEL_PATH", "8" );
		_dicEnumContents.put( "TITLE", "8" );
		_dicEnumContents.put( "REG_DTS", "9" );
		_dicEnumContents.put( "MOD_DTS", "10" );
		_dicEnumContents.put( "ITEM_ID", "11" );
		_dicEnumContents.put( "ORIGIN", "12" );
		_dicEnumContents.put( "AUTHOR_NM", "13" );
		_dicEnumContents.put( "CODE", "14" );
		_dicEnumContents.put( "ATTACH_FILE", "15" );
		_dicEnumContents.put( "URL", "16" );
		_dicEnumContents.put( "KEYWORD", "17" );
		_dicEnumContents.put( "START_DATE", "18" );
		_dicEnumContents.put( "END_DATE", "19" );
		_dicEnumContents.put( "CLOSE_DATE", "20" );
		_dicEnumContents.put( "PRINT_TYPE_NAME", "21" );
		_dicEnumContents.put( "RESULT_PRINT_TYPE_NAME", "22" );
		_dicEnumContents.put( "EXAM_MINUTE", "23" );
		_dicEnumContents.put( "COINCIDENCE_EXAM_DATE", "24" );
		_dicEnumContents.put( "COINCIDENCE_EXAM", "25" );
		_dicEnumContents.put( "PAUSE", "26" );
		_dicEnumContents.put( "SOLVING_COUNT", "27" );
		_dicEnumContents.put( "PREVIOUS", "28" );
		_dicEnumContents.put( "SHUFFLE_ANSWER", "29" );
		_dicEnumContents.put( "SHUFFLE_QUESTION", "30" );
		_dicEnumContents.put( "SCORING_BY_QUESTION", "31" );
		_dicEnumContents.put( "PREVENT_PRINTING", "32" );
		_dicEnumContents.put( "PREVENT_HWP_SAVING", "33" );
		_dicEnumContents.put( "PAPER_QUESTION_POINT", "34" );
		// Each value must equal the constant of the same name in EContentField. Nothing checks
		// this, so a typo here silently changes what Convert(String) returns.
		_dicEnumContents.put( "BODY", "35" );
		_dicEnumContents.put( "HINT", "36" );
		_dicEnumContents.put( "DESCRIPTION", "37" );
		_dicEnumContents.put( "CORRECT_ANSWER", "38" );
		_dicEnumContents.put( "USER_ANSWER", "39" );
		_dicEnumContents.put( "POINT_VISIBLE", "40" );
		_dicEnumContents.put( "SCORE", "41" );
		_dicEnumContents.put( "PRINT_TYPE_STYLE", "42" );
		_dicEnumContents.put( "PAGE_WIDTH", "43" );
		_dicEnumContents.put( "PAGE_HEIGHT", "44" );
		_dicEnumContents.put( "PAGE_COLUMN", "45" );
		_dicEnumContents.put( "SKIN_TYPE", "46" );
		_dicEnumContents.put( "AUTO_ARRANGE", "47" );
		_dicEnumContents.put( "ARRANGE_PRIORITY", "48" );
		_dicEnumContents.put( "PAGE_NO_TYPE", "49" );
		_dicEnumContents.put( "PADDING", "50" );
		_dicEnumContents.put( "LEFT_PADDING", "51" );
		_dicEnumContents.put( "RIGHT_PADDING", "52" );
		_dicEnumContents.put( "TOP_PADDING", "53" );
		_dicEnumContents.put( "BOTTOM_PADDING", "54" );
		_dicEnumContents.put( "POINT", "55" );
		_dicEnumContents.put( "IGNORE_POINT_SETTING", "56" );
		_dicEnumContents.put( "GIVE_QST_DFCT", "57" );
		_dicEnumContents.put( "CERT_DFCT", "58" );
		_dicEnumContents.put( "CORRECT_RATE", "59" );
		_dicEnumContents.put( "IGNORE_PADDING", "60" );
		_dicEnumContents.put( "IGNORE_ANSWER_ORDER", "61" );
		_dicEnumContents.put( "MULTIPLE_CORRECT", "62" );
		_dicEnumContents.put( "ANSWER_ARRANGE", "63" );
		_dicEnumContents.put( "ANSWER_COLUMN", "64" );
		_dicEnumContents.put( "ANSWER_SYMBOL", "65" );
		_dicEnumContents.put( "USER_NAME", "66" );
		_dicEnumContents.put( "PERM_LEVEL", "67" );
		_dicEnumContents.put( "AUTO_START_RECORD", "68" );
		_dicEnumContents.put( "FILE_TYPE", "69" );
		_dicEnumContents.put( "REC_QUALITY", "70" );
		_dicEnumContents.put( "AUTO_START_INTERVAL", "71" );
		_dicEnumContents.put( "LIMIT_RECORD_COUNT", "72" );
		_dicEnumContents.put( "LIMIT_RECORD_SECONDS", "73" );
		_dicEnumContents.put( "LEFT_TIME_TYPE", "74" );
		_dicEnumContents.put( "SHOW_EXAMPLES", "75" );
		_dicEnumContents.put( "MAGNETIC", "76" );
		// This is the last forward entry; the reverse entries follow in the same order with key
		// and value swapped.
		_dicEnumContents.put( "MATCH_RATIO", "77" );
		

		// Hashtable.put replaces any earlier value stored under an equal key, so each key ends up
		// holding the name from its last put.
		_dicStringContents.put( "0", "UNKNOWN" );
		_dicStringContents.put( "1", "ORDER" );
		_dicStringContents.put( "2", "AUTH_FNSH_YN" );
		_dicStringContents.put( "3", "QUESTION_TYPE" );
		_dicStringContents.put( "4", "QUESTION_STYLE" );
		_dicStringContents.put( "5", "UPDATOR" );
		_dicStringContents.put( "6", "ITEM_TP" );
		_dicStringContents.put( "7", "DEL_DTS" );
		_dicStringContents.put( "8", "DEL_PATH" );
		_dicStringContents.put( "8", "TITLE" );
		_dicStringContents.put( "9", "REG_DTS" );
		_dicStringContents.put( "10", "MOD_DTS" );
		_dicStringContents.put( "11", "ITEM_ID" );
		_dicStringContents.put( "12", "ORIGIN" );
		_dicStringContents.put( "13", "AUTHOR_NM" );
		_dicStringContents.put( "14", "CODE" );
		_dicStringContents.put( "15", "ATTACH_FILE" );
		_dicStringContents.put( "16", "URL" );
		_dicStringContents.put( "17", "KEYWORD" );
		_dicStringContents.put( "18", "START_DATE" );
		_dicStringContents.put( "19", "END_DATE" );
		_dicStringContents.put( "20", "CLOSE_DATE" );
		_dicStringContents.put( "21", "PRINT_TYPE_NAME" );
		_dicStringContents.put( "22", "RESULT_PRINT_TYPE_NAME" );
		_dicStringContents.put( "23", "EXAM_MINUTE" );
		_dicStringContents.put( "24", "COINCIDENCE_EXAM_DATE" );
		_dicStringContents.put( "25", "COINCIDENCE_EXAM" );
		_dicStringContents.put( "26", "PAUSE" );
		_dicStringContents.put( "27", "SOLVING_COUNT" );
		_dicStringContents.put( "28", "PREVIOUS" );
		_dicStringContents.put( "29", "SHUFFLE_ANSWER" );
		_dicStringContents.put( "30", "SHUFFLE_QUESTION" );
		_dicStringContents.put( "31", "SCORING_BY_QUESTION" );
		_dicStringContents.put( "32", "PREVENT_PRINTING" );
		_dicStringContents.put( "33", "PREVENT_HWP_SAVING" );
		_dicStringContents.put( "34", "PAPER_QUESTION_POINT" );
		// Through this table, Convert(38) yields "CORRECT_ANSWER" and Convert(35) yields "BODY".
		_dicStringContents.put( "35", "BODY" );
		_dicStringContents.put( "36", "HINT" );
		_dicStringContents.put( "37", "DESCRIPTION" );
		_dicStringContents.put( "38", "CORRECT_ANSWER" );
		_dicStringContents.put( "39", "USER_ANSWER" );
		_dicStringContents.put( "40", "POINT_VISIBLE" );
		_dicStringContents.put( "41", "SCORE" );
		_dicStringContents.put( "42", "PRINT_TYPE_STYLE" );
		_dicStringContents.put( "43", "PAGE_WIDTH" );
		_dicStringContents.put( "44", "PAGE_HEIGHT" );
		_dicStringContents.put( "45", "PAGE_COLUMN" );
		_dicStringContents.put( "46", "SKIN_TYPE" );
		_dicStringContents.put( "47", "AUTO_ARRANGE" );
		_dicStringContents.put( "48", "ARRANGE_PRIORITY" );
		_dicStringContents.put( "49", "PAGE_NO_TYPE" );
		_dicStringContents.put( "50", "PADDING" );
		_dicStringContents.put( "51", "LEFT_PADDING" );
		_dicStringContents.put( "52", "RIGHT_PADDING" );
		_dicStringContents.put( "53", "TOP_PADDING" );
		_dicStringContents.put( "54", "BOTTOM_PADDING" );
		_dicStringContents.put( "55", "POINT" );
		_dicStringContents.put( "56", "IGNORE_POINT_SETTING" );
		_dicStringContents.put( "57", "GIVE_QST_DFCT" );
		_dicStringContents.put( "58", "CERT_DFCT" );
		_dicStringContents.put( "59", "CORRECT_RATE" );
		_dicStringContents.put( "60", "IGNORE_PADDING" );
		_dicStringContents.put( "61", "IGNORE_ANSWER_ORDER" );
		_dicStringContents.put( "62", "MULTIPLE_CORRECT" );
		_dicStringContents.put( "63", "ANSWER_ARRANGE" );
		_dicStringContents.put( "64", "ANSWER_COLUMN" );
		_dicStringContents.put( "65", "ANSWER_SYMBOL" );
		_dicStringContents.put( "66", "USER_NAME" );
		_dicStringContents.put( "67", "PERM_LEVEL" );
		_dicStringContents.put( "68", "AUTO_START_RECORD" );
		_dicStringContents.put( "69", "FILE_TYPE" );
		_dicStringContents.put( "70", "REC_QUALITY" );
		_dicStringContents.put( "71", "AUTO_START_INTERVAL" );
		_dicStringContents.put( "72", "LIMIT_RECORD_COUNT" );
		_dicStringContents.put( "73", "LIMIT_RECORD_SECONDS" );
		_dicStringContents.put( "74", "LEFT_TIME_TYPE" );
		_dicStringContents.put( "75", "SHOW_EXAMPLES" );
		_dicStringContents.put( "76", "MAGNETIC" );
		// This is the last reverse entry; codes above 77 and negative codes have no key in this
		// table.
		_dicStringContents.put( "77", "MATCH_RATIO" );
	}

	///////////////////////////////////
	// Methods
	public static int Convert( String strContentsString )
	{
		// Dictionary has no containsKey, so the field is cast to Hashtable, which works because
		// the initializer stored a Hashtable in it. A name not in the table, such as "FOO",
		// returns UNKNOWN (0). A null name makes Hashtable.containsKey throw NullPointerException
		// instead.
		if( false == ((Hashtable)_dicEnumContents).containsKey( strContentsString ) )
		{
			return EContentField.UNKNOWN;
		}

		// The stored value comes back as an Object; appending "" gives its String text before
		// parsing, so "SCORE" goes from "41" to 41. A stored value that is not a decimal integer
		// would make parseInt throw NumberFormatException.
		return Integer.parseInt( _dicEnumContents.get( strContentsString ) + "" );
	}

	/**
	 * This is the reverse direction: the int becomes its decimal text and is looked up in
	 * _dicStringContents, so Convert(41) gives "SCORE".
	 */
	public static String Convert( int eContentField )
	{
		try
		{
			// Hashtable.get returns null for a missing key, so a code with no entry, such as 99 or
			// -1, returns null rather than "Unknown". The cast succeeds because every stored value
			// is a String.
			return (String)_dicStringContents.get( eContentField + "" );
		}
		catch( Exception e )
		{
			// Reached only if the lookup or the cast throws; a missing key does not throw.
			return "Unknown";
		}
	}
}
