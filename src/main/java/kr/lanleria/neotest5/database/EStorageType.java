/*
 * Integer storage-type codes; Parse never returns UNKNOWN.
 */
package kr.lanleria.neotest5.database;

public class EStorageType   
{
	public static final int	UNKNOWN = 0;
	public static final int	MSSQL = 1;
	public static final int	ORACLE = 2;
	public static final int	ACCESS = 3;
	public static final int POSTGRESQL = 4;
}
