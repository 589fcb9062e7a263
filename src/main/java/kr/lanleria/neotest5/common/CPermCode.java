/*
 * Permission codes kept as string constants in four groups, each group marked by a two-letter
 * prefix and numbered upward from 0001 in four digits. Folder codes use FP, item codes IP,
 * code-tree codes CP and user codes UP. Every value in the class is distinct, so a new code should
 * take the next free number in its own group rather than reuse one.
 */
package kr.lanleria.neotest5.common;

public class CPermCode {
	/**
	 * Folder permissions run from FP0001 to FP0010 with no gaps.
	 */
	public static final String FolderOwner                  = "FP0001";	
	public static final String FolderNewContent             = "FP0002";	
	public static final String FolderReadContent            = "FP0003";	
	public static final String FolderCreateSubFolder        = "FP0004";	
	public static final String FolderRead                   = "FP0005";	
	public static final String FolderOwnContentEdit         = "FP0006";	
	public static final String FolderAllContentEdit         = "FP0007";	
	public static final String FolderOwnContentDelete       = "FP0008";	
	public static final String FolderAllContentDelete       = "FP0009";	
	public static final String FolderVisible                = "FP0010";	
	
	/**
	 * Item permissions are IP0001 to IP0003.
	 */
	public static final String ItemOwner    = "IP0001";	
	public static final String ItemScoring  = "IP0002";	
	public static final Object ItemCopyright = "IP0003";

	/**
	 * Code-tree permissions are CP0001 to CP0003.
	 */
	public static final String CodeOwner                    = "CP0001";	
	public static final String CodeCreateSubCode            = "CP0002";	
	public static final String CodeReadSubCode              = "CP0003";	
	

	/**
	 * User permissions run from UP0001 to UP0013 in declaration order.
	 */
	public static final String UserLogin                    = "UP0001";	
	public static final String UserSystemManagement         = "UP0002";	
	public static final String UserCodeManagement           = "UP0003";	
	public static final String UserUserManagement           = "UP0004";	
	public static final String UserAuthoring                = "UP0005";	
	public static final String UserAuthoringPlan            = "UP0006";	
	public static final String UserSupervision              = "UP0007";	
	public static final String UserSupervisionPlan          = "UP0008";	
	public static final String UserExamAuthoring            = "UP0009";	
	public static final String UserExamScoring             = "UP0010";	
	public static final String UserExamStatistics          = "UP0011";	
	public static final String UserExamApply               = "UP0012";	
	public static final String UserCopyright               = "UP0013";	
}
