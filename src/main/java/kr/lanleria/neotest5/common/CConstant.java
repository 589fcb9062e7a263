/*
 * Holds shared constants: date format patterns, item pool sizes, voice data paths, paper layout
 * measures, date limits, and nested groups of names for sites, products, programs, files,
 * directories, MIME types and item codes. Callers read the values straight from the nested classes
 * without an instance. CItemType differs: its code lists are static but only its constructor fills
 * them, so they stay null until some code creates a CItemType, and each creation replaces them
 * with new lists. CDefault holds non-final statics, so a change made by one caller is seen by
 * every other caller.
 */
package kr.lanleria.neotest5.common;

import java.util.ArrayList;
import java.util.Date;

import kr.lanleria.common.utility.CArrayUtil;

public class CConstant
{
	/**
	 * The static final String and int fields here are compile-time constants, so Java copies their
	 * values into the classes that read them; after changing one, recompile those classes as well.
	 */
	public static final String sDateFormat		= "yyyy-MM-dd HH:mm:ss";
	public static final String sDateFormatYMD	= "yyyy-MM-dd";
	public static final String sDateFormatYMDHM	= "yyyy-MM-dd HH:mm";
	public static final String sDateFormatLog	= "yyyyMMdd";

	// ItemPool 개수
	public static final int iItemPoolRecommendedSize	= 700;
	/**
	 * The recommended pool size is 300 below this maximum.
	 */
	public static final int iItemPoolMaxSize			= 1000;

	// Voice Down URL
	public static final String VOICE_DOWN_URL	= "/nt5/data/";

	// Voice File Path
	public static final String VOICE_FILE_PATH = "/htdocs/data/";

	// Paper Option
	public static final int iBorderSizeBU			= 90;
	public static final int iSeparatingLineBU		= 60;
	/**
	 * The scroll region and the scroll range share the value 75 but are separate constants, so
	 * either can change alone.
	 */
	public static final int iScrollRegionPX			= 75;
	public static final int iScrollRangePX			= 75;
	public static final int iDefaultLineHeight		= 340;
	/**
	 * The header and footer heights are multiples of the line height 340: the first header is 3 ×
	 * 340 = 1020, the second header is one line, 340, and the footer is 2 × 340 = 680. They repeat
	 * the literal 340 rather than reading iDefaultLineHeight, so changing the line height does not
	 * move them.
	 */
	public static final int iDefaultHeader1Height	= 340 * 3;
	public static final int iDefaultHeader2Height	= 340;
	public static final int iDefaultFooterHeight	= 340 * 2;

	// Date Limit
	public static final Date dDateTimeMax	= new Date(2000 - 900, 12 - 1, 31);
	/**
	 * java.util.Date's deprecated constructor takes the year minus 1900 and a zero-based month. So
	 * dDateTimeMax is year 1100 + 1900 = 3000, month 11 = December, day 31. This one is year -1900
	 * + 1900 = 0, January 1. Both fall at midnight in the JVM's default time zone, fixed when the
	 * class loads.
	 */
	public static final Date dDateTimeMin	= new Date(-1900, 1 - 1, 1);

	/**
	 * The braced form is built by concatenation at compile time, so it always matches sGUID
	 * exactly.
	 */
	public static class CDebug
	{
		public static final String sGUID		= "7016DDDD-DDDD-DDDD-DDDD-DDDDDDDDDDDD";
		public static final String sGUIDBraced	= "{" + sGUID + "}";
	}

	public static class CLogger
	{
		public static final String sExecute = "Execute";
		public static final String sRequest = "Request";

		public static final int iDebugStringLimit = 1024;
	}

	/**
	 * Values are MIME type strings in type/subtype form; the two sDaulEdit types use the
	 * application top type with a custom subtype.
	 */
	public static class CMimeType
	{
		public static final String sDaulEditRaw		= "application/dauledit-raw";
		public static final String sDaulEditText	= "application/dauledit-text";

		public static final String sTextPlain	= "text/plain";
		public static final String sTextXml		= "text/xml";

		public static final String sImagePng	= "image/png";
	}

	public static class CSiteName
	{
		public static final String sLanleria	= "Lanleria";
		public static final String sChieru		= "Chieru";
		public static final String sCreduM		= "CreduM";
		public static final String sIroonet		= "Iroonet";
		public static final String sHansoowon	= "Hansoowon";
	}

	public static class CProductName
	{
		public static final String sNeoTest5		= "NeoTest5";
		public static final String sTeachingMate	= "TeachingMate";
	}

	public static class CProgramName
	{
		public static final String sAuthoringStudio		= "AuthoringStudio";
		public static final String sWebNeoTest5Server	= "WebNeoTest5Server";
		public static final String sWebViewer			= "WebViewer";
		public static final String sViewer				= "Viewer";
		public static final String sAppFreshman			= "AppFreshman";
	}

	/**
	 * The file names hold no directory part, only a bare name with its extension.
	 */
	public static class CFileName
	{
		public static final String sSetupInfo							= "SetupInfo.xml";
		public static final String sNeoTest5Config						= "NeoTest5.config.xml";
		public static final String sAuthoringStudioPreferenceData		= "NeoTest5.AuthoringStudio.PreferenceData.xml";
		public static final String sNeoTest5ConfigEncrypterPreferenceData		= "NeoTest5.ConfigEncrypter.PreferenceData.xml";
		public static final String sNeoTest5FreshmanPreferenceData		= "NeoTest5.Freshman.PreferenceData.xml";
	}

	/**
	 * Each directory name is a single word with no path separator.
	 */
	public static class CDirectoryName
	{
		public static final String sAttachFile = "AttachFile";

		public static final String sDebug	= "Debug";
		public static final String sLog		= "Log";
		public static final String sDaulEdit	= "DaulEdit";
		public static final String sTemp		= "Temp";
	}

	public static class CItemType
	{
		// Fills the shared static type lists when an instance is created
		CItemType()
		{
			// Question type
			ArrayList arrayQuestionType = new ArrayList();

			// The order of these adds fixes list order, so arrayQuestion and the start of both
			// arrayAll and arrayCanIntoPaper read QM, QS, QE, QP.
			arrayQuestionType.add( sQuestionMultipleChoice );
			arrayQuestionType.add( sQuestionShort );
			arrayQuestionType.add( sQuestionEssay );
			arrayQuestionType.add( sQuestionSpeech );

			ArrayList arrayAll = new ArrayList();

			// arrayAll starts with the four question codes QM, QS, QE and QP; the next block
			// adds the other supported item codes to it.
			arrayAll.addAll( arrayQuestionType );

			// From here on arrayAll holds ten codes: the four questions plus S, DI, PS, PSG, P
			// and E. arrayQuestionType, later published as arrayQuestion, keeps the four questions.
			arrayAll.add( sSummary );
			arrayAll.add( sDescriptionInserted );
			arrayAll.add( sPaperStyle );
			arrayAll.add( sPassage );
			arrayAll.add( sPaper );
			arrayAll.add( sExam );

			ArrayList arrayCanBePassage = new ArrayList();

			// PSG comes first here, the reverse of its order relative to S in arrayAll.
			arrayCanBePassage.add( sPassage );
			arrayCanBePassage.add( sSummary );

			// This list gets its own copy of the question codes, so later changes to arrayQuestion
			// do not show here.
			ArrayList arrayCanIntoPassage = new ArrayList();

			// Copies the four question codes.
			arrayCanIntoPassage.addAll( arrayQuestionType );

			ArrayList arrayCanIntoPaper = new ArrayList();

			// Ends with seven codes: QM, QS, QE, QP, S, DI and PSG; PS, P and E are not included.
			arrayCanIntoPaper.addAll( arrayQuestionType );
			arrayCanIntoPaper.add   ( sSummary );
			arrayCanIntoPaper.add   ( sDescriptionInserted );
			arrayCanIntoPaper.add   ( sPassage );

			ArrayList arrayCanIntoExam = new ArrayList();

			// Each of the last two lists admits one code: an exam takes P, and an exam set takes
			// E.
			arrayCanIntoExam.add( sPaper );

			ArrayList arrayCanIntoExamSet = new ArrayList();

			arrayCanIntoExamSet.add( sExam );

			CItemType.arrayAll			= arrayAll;
			// arrayQuestion receives the same list object as arrayQuestionType, not a copy, while
			// arrayAll, arrayCanIntoPassage and arrayCanIntoPaper got their question codes through
			// addAll into lists of their own.
			arrayQuestion				= arrayQuestionType;
			CItemType.arrayCanBePassage	= arrayCanBePassage;

			CItemType.arrayCanIntoPassage	= arrayCanIntoPassage;
			CItemType.arrayCanIntoPaper	= arrayCanIntoPaper;
			CItemType.arrayCanIntoExam	= arrayCanIntoExam;
			CItemType.arrayCanIntoExamSet	= arrayCanIntoExamSet;
		}

		/////////////////////////////
		// Fields
		public static final String sQuestionMultipleChoice	= "QM";
		public static final String sQuestionShort			= "QS";
		public static final String sQuestionEssay			= "QE";
		public static final String sQuestionSpeech			= "QP";

		public static final String sSummary				= "S";
		public static final String sDescriptionInserted	= "DI"; // ** 설명 삽입형
		public static final String sSeparatingPage		= "SP";
		public static final String sPaperStyle			= "PS";
		public static final String sPassage				= "PSG";
		public static final String sPaper				= "P";
		public static final String sStudyBook			= "SB";
		public static final String sExam				= "E";
		public static final String sExamSet				= "ES";
		
		public static final String sQuestionHotSpot		= "QH";
		public static final String sQuestionDragAndDrop	= "QD";

		/**
		 * These are raw ArrayLists holding String codes; they are public and non-final, so any
		 * caller can replace or change them for every other reader.
		 */
		public static ArrayList arrayAll;
		public static ArrayList arrayQuestion;
		public static ArrayList arrayCanBePassage;

		public static ArrayList arrayCanIntoPassage;
		public static ArrayList arrayCanIntoPaper;
		public static ArrayList arrayCanIntoExam;
		public static ArrayList arrayCanIntoExamSet;

		/////////////////////////////
		// Methods
		public static boolean IsSupported( String sItemType )
		{
			// Only codes in arrayAll pass, so SP, SB, ES, QH and QD are reported as unsupported.
			return CArrayUtil.Contains( arrayAll, sItemType );
		}
	}

	/**
	 * These names are spelled-out words, unlike the short codes in CItemType; nothing in this file
	 * maps one set to the other.
	 */
	public static class CChildItemType
	{
		public final static String sChildItem	= "ChildItem";
		public final static String sFolderItem	= "FolderItem";

		public final static String sPassageItem		= "PassageItem";
		public final static String sPaperItem		= "PaperItem";
		public final static String sStudybookItem	= "StudybookItem";
		public final static String sExamItem		= "ExamItem";
		public final static String sExamSetItem		= "ExamSetItem";
	}

	public static class CDefault
	{
		public static boolean bQuestionMultipleChoiceAnswerMultipleCorrect	= false;
		public static boolean bQuestionMultipleChoiceAnswerVertical			= false;

		public static int iQuestionMultipleChoiceAnswerColumnCount	= 1;
		public static int iQuestionMultipleChoiceAnswerSymbolID		= 1;
		public static int iQuestionMultipleChoiceAnswerCount		= 5;

		public static String sPageSizeName = "A4";

		public static int iColumnCount = 2;

		public static int iPaddingPageAllMM = 10;

		/**
		 * Each side copies iPaddingPageAllMM once, at class initialization, so all four start at
		 * 10. Later assignments to iPaddingPageAllMM do not reach them, and each side can be set
		 * alone. iPaddingPageAllMM must stay declared above these, since a static initializer
		 * cannot read a field by simple name before its declaration.
		 */
		public static int iPaddingPageLeftMM	= iPaddingPageAllMM;
		public static int iPaddingPageRightMM	= iPaddingPageAllMM;
		public static int iPaddingPageTopMM		= iPaddingPageAllMM;
		public static int iPaddingPageBottomMM	= iPaddingPageAllMM;

		public static int iPaddingColumnAllMM = 5;

		/**
		 * The same pattern applies with 5: the four column sides start at 5 and do not follow
		 * later changes to iPaddingColumnAllMM.
		 */
		public static int iPaddingColumnLeftMM 		= iPaddingColumnAllMM;
		public static int iPaddingColumnRightMM		= iPaddingColumnAllMM;
		public static int iPaddingColumnTopMM		= iPaddingColumnAllMM;
		public static int iPaddingColumnBottomMM	= iPaddingColumnAllMM;
		
		public static boolean bQuestionHotSpotAnswerShowAreas			= false;
		public static boolean bQuestionHotSpotAnswerMultipleCorrect		= false;

		public static int iQuestionHotSpotAnswerBackgroundImageWidth	= 1000;
		public static int iQuestionHotSpotAnswerBackgroundImageHeight	= 1000;

		public static boolean bQuestionDragAndDropAnswerShowAreas			= true;
		public static boolean bQuestionDragAndDropAnswerUseMagnetic			= true;

		public static int iQuestionDragAndDropAnswerBackgroundImageWidth	= 1000;
		public static int iQuestionDragAndDropAnswerBackgroundImageHeight	= 1000;
		
		public static int iQuestionDragAndDropAnswerMatchRatio				= 50;

		/**
		 * By default only bComposeBody and bComposeUserAnswer are true; the other seven flags
		 * start false.
		 */
		public static class COptionViewItem
		{
			public static boolean bComposeBody				= true;
			public static boolean bComposeHint				= false;
			public static boolean bComposeHintTitle			= false;
			public static boolean bComposeComment			= false;
			public static boolean bComposeCommentTitle		= false;
			public static boolean bComposeCorrectAnswer		= false;
			public static boolean bComposeUserAnswer		= true;
			public static boolean bComposePoint				= false;
			public static boolean bComposeScore				= false;
		}
	}
}
