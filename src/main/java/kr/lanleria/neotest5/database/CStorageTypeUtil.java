/*
 * Maps a storage type name to its EStorageType code. Matching is exact and case-sensitive, so
 * "mssql", null or any other value throws a RuntimeException with no message.
 */
package kr.lanleria.neotest5.database;

public class CStorageTypeUtil
{

	/***************************************************************************************
	 * Procedure명: Parse
	 * 설명: 저장소 유형 문자열을 EStorageType 값으로 바꾼다.
	 ***************************************************************************************/
	public static int Parse(String sStorageType)
	{
		if ("MSSQL".equals(sStorageType))
		{
			return 1;
		}
		else if ("ORACLE".equals(sStorageType))
		{
			return 2;
		}		
		else if ("ACCESS".equals(sStorageType))
		{
			return 3;
		}		
		else if ("POSTGRESQL".equals(sStorageType))
		{
			return 4;
		}		
		else
		{
			throw new RuntimeException();
		}
	}
}
