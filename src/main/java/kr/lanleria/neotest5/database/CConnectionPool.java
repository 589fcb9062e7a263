/*
 * Pools JDBC connections. Get hands out an idle connection, or opens a new one while below
 * maxConn. Release returns a connection to the idle list and wakes threads waiting in
 * getConnection, and releaseAllConnection closes the idle ones. These methods share
 * freeConnections and checkedOut under the pool's monitor. The storage-info constructor reads its
 * limits from text settings and pre-opens initConn connections.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * DB 에 대한 Connection Pool 관리
 */
public class CConnectionPool {
  /**
   * Connections given out by Get and not yet released; new ones are opened only while this is
   * below maxConn.
   */
  private int checkedOut;

  private Vector freeConnections = new Vector();

  private int initConn;

  /**
   * Zero means no cap in Get.
   */
  private int maxConn;

  private String name;

  private String password;

  private String URL;

  private String user;

  private String sDriverName;

  private final int INIT_CONNECTION_COUNT = 0;

  private final int MAX_CONNECTION_COUNT = 100;

  private final String POOL_NAME = "NT5";

  /**
   * Leaves sDriverName null, so no driver class is loaded, and opens nothing up front.
   */
  public CConnectionPool(String name, String URL, String user, String password, int maxConn) {
    this.name = name;
    this.URL = URL;
    this.user = user;
    this.password = password;
    this.maxConn = maxConn;
  }

  public CConnectionPool(CStorageInfo storageInfo) {
    name = POOL_NAME;
    URL = storageInfo.get_sJdbcUrlString();
    user = storageInfo.get_sLoginID();
    password = storageInfo.get_sPassword();
    sDriverName = storageInfo.get_sJdbcDriverName();

    CLoggerDebug.debug(URL);
    CLoggerDebug.debug(user);
    CLoggerDebug.debug(sDriverName);

    try {
      // Missing or non-numeric text gives 100; this is set before initConn so the cap below can
      // use it.
      maxConn = Integer.parseInt(storageInfo.get_sDBMaxConnection());
    } catch (Exception e) {
      maxConn = MAX_CONNECTION_COUNT;
    }
    try {
      // Capped at maxConn, e.g. init 20 with max 10 gives 10; bad text gives 0.
      initConn = Integer.parseInt(storageInfo.get_sDBInitConnection());
      if (initConn > maxConn)
        initConn = maxConn;
    } catch (Exception e) {
      initConn = INIT_CONNECTION_COUNT;
    }

    try {
      CLoggerDebug.log(new StringBuffer("INFO : ==== Initializing DBConnectionPool Count : ")
          .append(initConn).toString());
      if (initConn > 0) {
        List conArray = new ArrayList();
        // All Gets run before any Release, otherwise each Get would reuse the connection just
        // released; the releases then bring checkedOut back to 0 and leave the opened connections
        // idle.
        for (int i = 0; i < initConn; i++) {
          conArray.add(Get());
        }
        for (int i = 0; i < conArray.size(); i++) {
          if (conArray.get(i) != null) {
            Release((Connection) conArray.get(i));
          }
        }
        return;
      }
    } catch (RuntimeException e) {
      CLoggerDebug.error(new StringBuffer("DB Connection initialize has something wrong!! ")
          .append(e.getMessage()).toString());
    }
  }

  synchronized public void Release(Connection con) {
    freeConnections.addElement(con);
    checkedOut--;
    notifyAll();
  }

  synchronized public Connection Get() {
    Connection con = null;
    // Idle connections are reused first; a closed one, or one whose state can't be read, is
    // dropped and Get tries again without counting it.
    if (freeConnections.size() > 0) {
      con = (Connection) freeConnections.firstElement();
      freeConnections.removeElementAt(0);
      // 끊어진 커넥션일 경우
      try {
        if (con.isClosed()) {
          CLoggerDebug.info(new StringBuffer("Removed bad connection from ").append(name)
              .toString());
          return Get();
        }
      } catch (SQLException e) {
        CLoggerDebug.info(new StringBuffer("Removed bad connection from ").append(name).toString());
        return Get(); // Try again recursively
      }
    } else if (maxConn == 0 || checkedOut < maxConn) {
      con = newConnection();
    }
    // Reached with null when the pool is at its cap with nothing idle or newConnection failed;
    // null is returned without counting, so Get never blocks.
    if (con != null) {
      checkedOut++;
    }
    return con;
  }

  synchronized public Connection getConnection(long timeout) {
    long startTime = (new java.util.Date()).getTime();
    Connection con;
    while ((con = Get()) == null) {
      long remaining = timeout - ((new java.util.Date()).getTime() - startTime);
      try {
        // Math.max keeps the argument at least 1 since wait(0) has no limit; e.g. timeout 500 with
        // 480 ms gone waits 20 ms, and with 510 gone it waits 1 ms and the check below returns
        // null.
        wait(timeout > 0 ? Math.max(remaining, 1) : timeout);
      } catch (InterruptedException e) {
      }
      if ((new java.util.Date()).getTime() - startTime >= timeout) {
        return (null);
      }
    }
    return (con);
  }

  /**
   * Closes idle connections only; checked-out ones and checkedOut are left as they are, and a
   * failed close is logged and skipped.
   */
  synchronized public void releaseAllConnection() {
    Enumeration allConnections = freeConnections.elements();
    while (allConnections.hasMoreElements()) {
      Connection con = (Connection) allConnections.nextElement();
      try {
        con.close();
        CLoggerDebug.info(new StringBuffer("Closed connection for pool ").append(name).toString());
      } catch (SQLException e) {
        CLoggerDebug.error(new StringBuffer("Can't close connection for pool ").append(name)
            .toString());
      }
    }
    freeConnections.removeAllElements();
  }

  /** _ Private FuctionS _ ****************************************************************************/
  private Connection newConnection() {
    // Any failure, including a driver class that can't be loaded, gives null; the logged count
    // checkedOut+1 is the total once Get counts this one.
    Connection con = null;
    try {
      if (sDriverName != null) {
        Class.forName(sDriverName);
      }
      if (user == null) {
        con = DriverManager.getConnection(URL);
      } else {
        con = DriverManager.getConnection(URL, user, password);
      }
      CLoggerDebug.info(new StringBuffer("INFO : ==== ").append(getCurrentDate())
          .append(" : Created a new connection in ").append(name).append(" ").append(
              checkedOut + 1).append("/").append(maxConn).toString());
    } catch (Exception e) {
      CLoggerDebug.error(new StringBuffer("Can't create a new connection for ")
          .append(e.getMessage()).toString());
      return null;
    }
    return con;
  }

  // 현재 시간 가져오기
  private final String getCurrentDate() {
    Calendar calendar = Calendar.getInstance();
    java.util.Date date = calendar.getTime();

    // SimpleDateFormat형식을 이용하여 yyyy-MM-dd HH:mm:ss 시간 형식을 지정하여 String형 문자로 변환한다.
    SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return simpledateformat.format(date);
  }
}
