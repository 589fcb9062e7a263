/*
 * Static helpers that turn Y/N and O/X flags into booleans and back, and format or parse dates
 * with a pattern that defaults to yyyy-MM-dd HH:mm:ss.
 */
package kr.lanleria.neotest5.common;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CConvert {
	public CConvert() {

	}
	
	/**
	 * The comparison ignores case, so "y" and "Y" both give true and anything else gives false; a
	 * null argument throws NullPointerException.
	 */
	public static boolean ConvertYN(String sYN)
    {
        return "Y".equals((sYN.toUpperCase()));
    }

    public static String ConvertYN(boolean b)
    {
        return (b ? "Y" : "N");
    }

    public static boolean ConvertOX(String sOX)
    {
        return "O".equals((sOX.toUpperCase()));
    }

	public static String DateToString(Date _date)
    {
    	return DateToString(_date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String DateToString(Date _date, String sDateFormat)
    {
        // This value is returned unchanged whenever formatting throws, such as for a null date or
        // an invalid pattern.
        String retValue = "0001-01-01 00:00:00";

        try
        {
            retValue = new SimpleDateFormat(sDateFormat).format(_date);
        }
        catch (RuntimeException e)
        {
        }

        return retValue;
    }

    public static Date StringToDate(String _dateString)
    {
        return StringToDate(_dateString, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date StringToDate(String _dateString, String sDateFormat)
    {
        try
        {
            return new Timestamp(new SimpleDateFormat(sDateFormat).parse(_dateString).getTime());
        }
        catch (ParseException e)
        {
            // The text goes into the exception's error code, not its message, so getMessage on it
            // stays null.
            throw new CNTException("String Format is not valid");
        }
    }

}
