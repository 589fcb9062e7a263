/*
 * Base for the extension connection pools. It picks one of two singleton implementations by name
 * and keeps tables of registered connections with their registration times. getExtPool stores its
 * choice in a static field that getInstance later returns. getInstance therefore yields null until
 * a matching name has been passed, and an unknown name returns null without changing that field.
 */
package kr.lanleria.neotest5.databasex.extpool;

import java.sql.Connection;
import java.util.Hashtable;

import kr.lanleria.neotest5.databasex.extpool.commonpool.CommonPool;
import kr.lanleria.neotest5.databasex.extpool.ezworks.EzWorksPool;

public abstract class CExtPool
{
	private static CExtPool extPool = null;

	private Hashtable htConn = new Hashtable();

	private Hashtable htTime = new Hashtable();


	protected CExtPool() {

	}

	public abstract Connection getConn();

	public abstract void  releaseConn( Connection conn );

	public static CExtPool getExtPool( String sExt ) {

		if ( "ezWorks".equals( sExt ) )			extPool = EzWorksPool.getInstance( );
		else if ( "CommonPool".equals( sExt ) ) extPool = CommonPool.getInstance( );
		else										 								return null;

		return extPool;
	}

	public static CExtPool getInstance()
	{
		return extPool;
	}

	protected void setHTConn( Connection conn )
	{
		// The key is the decimal text of the hash code, for example 12345 becomes "12345". The
		// time is the current milliseconds as text. Two connections with the same hash code share
		// one key, and the later one overwrites the earlier.
		htConn.put( new StringBuffer().append(conn.hashCode()).toString(), conn );
		htTime.put( new StringBuffer().append(conn.hashCode()).toString(), new StringBuffer().append(System.currentTimeMillis()).toString() );
	}

	public Hashtable getHTConn() {
		// A new outer table is built on each call, but its "Conn" and "Time" values are the live
		// internal tables rather than snapshots.
		Hashtable ht = new Hashtable();
		ht.put( "Conn", htConn );
		ht.put( "Time", htTime );
		return ht;
	}

	protected void removeHTConn( Connection conn )
	{
		// The key is derived the same way as in setHTConn, so the connection and its time entry
		// are dropped together.
		htConn.remove( new StringBuffer().append(conn.hashCode()).toString() );
		htTime.remove( new StringBuffer().append(conn.hashCode()).toString() );
	}
}
