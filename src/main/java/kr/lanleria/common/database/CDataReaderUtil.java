/*
 * Static helpers that read one named column of the current ResultSet row and turn SQL NULL into a
 * default chosen by the caller, calling wasNull right after each getter. The typed overloads back
 * the short wrappers such as GetString, GetInt0 and GetIntMinus1. A second set of overloads
 * applies the same defaults to a value already fetched as an Object. Dates come back either as
 * Timestamp or as text, formatted through one shared formatter.
 */
package kr.lanleria.common.database;

import java.io.IOException;
import java.io.Reader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CDataReaderUtil
{
	/**
	 * Every caller shares this formatter, and a format instance keeps state, so GetDateByString
	 * locks it while formatting.
	 */
	private static SimpleDateFormat _oDateForm1 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static float GetWithDefault(ResultSet resultSet, String sFieldName,
			float tDefault) throws SQLException
	{
		float temp = resultSet.getFloat(sFieldName);
		return (resultSet.wasNull()) ? tDefault : temp;
	}

	public static double GetWithDefault(ResultSet resultSet, String sFieldName,
			double tDefault) throws SQLException
	{
		double temp = resultSet.getDouble(sFieldName);
		return (resultSet.wasNull()) ? tDefault : temp;
	}

	public static byte[] GetWithDefault(ResultSet resultSet, String sFieldName,
			byte[] tDefault) throws SQLException
	{
		byte[] temp = resultSet.getBytes(sFieldName);
		return (resultSet.wasNull()) ? tDefault : temp;
	}

	/**
	 * Reads the column as text and parses it, so "42" gives 42. Text that is not an int, such as
	 * "4.5", makes Integer.parseInt throw NumberFormatException.
	 */
	public static int GetWithDefault(ResultSet resultSet, String sFieldName,
			int tDefault) throws SQLException
	{
		String temp = resultSet.getString(sFieldName);
		return (resultSet.wasNull()) ? tDefault : Integer.parseInt(temp);
	}

	/**
	 * A non-null value is trimmed, so " ab " comes back as "ab". The default is returned as given,
	 * without trimming.
	 */
	public static String GetWithDefault(ResultSet resultSet, String sFieldName,
			String tDefault) throws SQLException
	{
		String temp = resultSet.getString(sFieldName);
		return (resultSet.wasNull()) ? tDefault : temp.trim();
	}

	/**
	 * Returns the Timestamp itself, which is a Date subclass, so the time part is kept.
	 */
	public static Date GetWithDefault(ResultSet resultSet, String sFieldName, Date tDefault) throws SQLException
	{
		Date temp = resultSet.getTimestamp(sFieldName);
		return (resultSet.wasNull()) ? tDefault : temp;
	}

	public static Timestamp GetWithDefaultTimeStamp(ResultSet resultSet, String sFieldName) throws SQLException
	{
		// Probes with getObject so that wasNull reflects this column before the second, typed
		// read.
		Object obj = resultSet.getObject(sFieldName);
		if (resultSet.wasNull() || obj == null)
			return null;
		return resultSet.getTimestamp(sFieldName);

	}

	public static Object GetWithDefault(ResultSet resultSet, String sFieldName, Object tDefault) throws SQLException
	{
		// Calls getObject twice and tests the result for null instead of using wasNull.
		return (resultSet.getObject(sFieldName) == null) ? tDefault : resultSet.getObject(sFieldName);
	}

	public static String GetDateByString(ResultSet resultSet, String sFieldName) throws SQLException
	{
		Timestamp dateValue = GetWithDefaultTimeStamp(resultSet, sFieldName);
		if (dateValue == null)
			return "";
		// SimpleDateFormat is not thread-safe, and request threads share this one.
		synchronized (_oDateForm1)
		{
			return _oDateForm1.format(dateValue);
		}
	}

	public static Timestamp GetDateTime(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetWithDefaultTimeStamp(resultSet, sFieldName);
	}

	public static String GetString(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetWithDefault(resultSet, sFieldName, "");
	}

	/**
	 * Delegates to GetIntMinus1, so NULL yields -1, not 1.
	 */
	public static int GetInt1(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetIntMinus1(resultSet, sFieldName);
	}

	public static int GetInt0(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetWithDefault(resultSet, sFieldName, 0);
	}

	public static int GetIntMinus1(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetWithDefault(resultSet, sFieldName, -1);
	}

	public static int GetIntPlus1(ResultSet resultSet, String sFieldName) throws SQLException
	{
		return GetWithDefault(resultSet, sFieldName, 1);
	}

	public static double GetDouble0(ResultSet resultSet, String sFieldName) throws SQLException
	{
		String temp = resultSet.getString(sFieldName);
		// Parses the text form, so "2.5" gives 2.5 and NULL gives 0.
		return (resultSet.wasNull()) ? 0 : Double.parseDouble(temp);
	}

	public static String GetCharacterStream(ResultSet resultSet, String sFieldName) throws SQLException
	{
		Reader reader = resultSet.getCharacterStream(sFieldName);
		StringBuffer data = new StringBuffer();
		char[] buf = new char[1024];
		int cnt = 0;
		try
		{
			if (reader != null)
			{
				// Copies the stream in chunks of 1024 chars until read returns -1. A NULL column
				// gives a null reader and therefore an empty string.
				while ((cnt = reader.read(buf)) != -1)
				{
					data.append(buf, 0, cnt);
				}
			}
		} catch (IOException e)
		{
			// A read failure discards what was read so far and returns an empty string.
			return "";
		}

		return data.toString();
	}

	public static int GetIntMinus1(Object oResult)
	{
		// Converts through the value's string form, so Integer 7 or Long 7 gives 7. Null gives -1,
		// and a string form that is not an int, such as "3.0", throws NumberFormatException.
		return (oResult == null) ? -1 : Integer.parseInt(new StringBuffer().append(oResult).toString());
	}

	public static String GetString(Object oResult)
	{
		return (oResult == null) ? "" : new StringBuffer().append(oResult).toString();
	}

	public static int GetInt0(Object oResult)
	{
		return (oResult == null) ? 0 : Integer.parseInt(new StringBuffer().append(oResult).toString());
	}

}
