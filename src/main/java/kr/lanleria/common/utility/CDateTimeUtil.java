package kr.lanleria.common.utility;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 날짜시각 관련 함수를 가진 클래스
 * 
 * 
 */
public class CDateTimeUtil {
	/** date format "yyyy-MM-dd HH:mm:ss" */
	public final static String sDateFormat = "yyyy-MM-dd HH:mm:ss";
	/** date format "yyyy-MM-dd" */
	public final static String sDateFormatYMD = "yyyy-MM-dd";
	/** DateFormatYMDHM */
	public final static String sDateFormatYMDHM = "yyyy-MM-dd HH:mm";
	/** DateFormatLog */
	public final static String sDateFormatLog = "yyyyMMdd";
	/** DateFormatTemporaryTime */
	public final static String sDateFormatTemporaryTime = "yyyyMMdd_HHmmss";

	/** 가능한 end datetime */
	public static final Date dDateTimeMax = new Date(1100, 11, 31);

	/** 가능한 start datetime */
	public static final Date dDateTimeMin = new Date(-1900, 0, 1);
	
	
	/**
	 * 현재시각을 Timestamp 로 반환한다.	
	 * @return
	 */
	public static Date getNow(){	
		// The runtime type is Timestamp, even though the declared type is Date.
		return new Timestamp(System.currentTimeMillis());
	}	
	
	
	/**
	 * 현재시각을 주어진 포맷 형태로 반환한다.
	 * @param format 날짜 포맷
	 * @return String 형태로 된 날짜
	 */
	public static String getNow( String  format ){
		// A new formatter on each call means no formatter state is shared between threads. It uses
		// the default time zone.
		SimpleDateFormat fmt = new SimpleDateFormat(format);
		return  fmt.format(new Date());
	}
	

}
