package kr.lanleria.neotest5.data;

/**
 * Filter keys are plain Strings and must be compared with equals; the Javadoc above a key gives
 * the type of value passed with it.
 */
public class EFilterType {
	/**
	 * Description : 여러개의 폴더의 하위, 상위를 모두 검색하기 위해서 내부적으로 처리
	 * String 
	 */
	public final static String FOLDER = "FOLDER";
	/**
	 * Only FOLDER carries a type note here; this key has none of its own.
	 */
	public final static String FOLDER_CHILDREN = "FOLDER_CHILDREN";
	/**
	 * Description : 여러개의 폴더의 하위, 상위를 모두 검색하기 위해서 내부적으로 처리
	 * String 
	 */
	public final static String CLASS_CODE = "CLASS_CODE";
	/**
	 * The note above documents CLASS_CODE only; the CHILDREN key below it has no type of its own.
	 */
	public final static String CLASS_CODE_CHILDREN = "CLASS_CODE_CHILDREN";
	/**
	 * Description : 여러개의 폴더의 하위, 상위를 모두 검색하기 위해서 내부적으로 처리
	 * String*Integer 
	 */
	public final static String CLASS_CODE_MULTIPLE = "CLASS_CODE_MULTIPLE";
	public final static String CLASS_CODE_CHILDREN_MULTIPLE = "CLASS_CODE_CHILDREN_MULTIPLE";
	/**
	 * Description : String 
	 */
	public final static String LAST_EDITOR = "LAST_EDITOR";
	/**
	 * Description : Integer
	 */
	public final static String ITEM_ID = "ITEM_ID";	
	/**
	 * Description : Integer(Integer.MaxValue : 폴더)
	 */
	public final static String ITEM_TYPE = "ITEM_TYPE";
	/**
	 * Description : String 
	 */
	public final static String ORIGIN = "ORIGIN";
	/**
	 * Description : String 
	 */
	public final static String TITLE = "TITLE";
	/**
	 * Description : Integer 
	 */
	public final static String AUTHOR = "AUTHOR";
	/**
	 * Description : Character('Y')
	 */
	public final static String COMPLETED = "COMPLETED";
	/**
	 * Description : Date*Date 
	 */
	public final static String LAST_UPDATE_DATE = "LAST_UPDATE_DATE";
	/**
	 * Description : Date*Date
	 */
	public final static String COMPLETE_DATE = "COMPLETE_DATE";
	/**
	 * Description : Integer*Integer
	 */
	public final static String POINT = "POINT";
	/**
	 * Description : Character('Y')
	 */
	public final static String SUPERVISION_STATE = "SUPERVISION_STATE";
	/**
	 * Description : String*String
	 */
	public final static String ITEM_LNK_YN = "ITEM_LNK_YN";
	/**
	 * Description : String 
	 */
	public final static String KEYWORD = "KEYWORD";
	/**
	 * Description : Integer*Integer 
	 */
	public final static String LEVEL_AUTHORED = "LEVEL_AUTHORED";
	/**
	 * Description : Integer*Integer
	 */
	public final static String LEVEL_CERTIFICATED = "LEVEL_CERTIFICATED";
	/**
	 * Description : 폴더의 이름과 계정 Object (User or Session)
	 */
	public final static String BAS_USER_FOLDER = "BAS_USER_FOLDER";	
	
	//반드시 마지막에서만 사용 해야 한다.
	/**
	 * Description : Integer
	 */
	public final static String ORDER = "ORDER";
	/**
	 * These two are declared after ORDER, but the rule that ORDER must be used last concerns its
	 * use, not where keys are declared.
	 */
	public final static String REG_DTS = "REG_DTS";
	public final static String ITEM_EXT = "ITEM_EXT";
	
}
