/*
 * Carries the settings for one database connection: the storage type code, server address,
 * credentials, database name or file path, JDBC URL and driver, and pool sizes. The two
 * constructors fill either the file-based fields or the server fields, and the rest are set
 * through the setters.
 */
package kr.lanleria.neotest5.database;

public class CStorageInfo   
{
	/**
	 * Storage type code; ToString compares it with 3, the EStorageType.ACCESS value.
	 */
	int 	_storageType;
	String 	_sServerAddress;
	String 	_sLoginID;
	String 	_sPassword;
	String 	_sDatabaseName;
	String 	_sDatabaseFilePath;
	String 	_sJdbcUrlString;
	String	_sJdbcDriverName;
	/**
	 * Both pool sizes are held as text and never parsed here.
	 */
	String  _sDBMaxConnection;
	String _sDBInitConnection;
	/**
	 * Defaults to an empty string; the other String fields start as null until set.
	 */
	String _sExt = "";
	
	public String get_sDBInitConnection() {
		return _sDBInitConnection;
	}
	public void set_sDBInitConnection(String _dbInitConnection) {
		this._sDBInitConnection = _dbInitConnection;
	}
	public String get_sJdbcDriverName() {
		return _sJdbcDriverName;
	}
	public void set_sJdbcDriverName(String _jdbcDriverName) {
		this._sJdbcDriverName = _jdbcDriverName;
	}
	public String get_sJdbcUrlString() {
		return _sJdbcUrlString;
	}
	public void set_sJdbcUrlString(String _jdbcUrlString) {
		this._sJdbcUrlString = _jdbcUrlString;
	}
	public String get_sDatabaseFilePath() {
		return _sDatabaseFilePath;
	}
	public void set_sDatabaseFilePath(String _databaseFilePath) {
		this._sDatabaseFilePath = _databaseFilePath;
	}
	public String get_sDatabaseName() {
		return _sDatabaseName;
	}
	public void set_sDatabaseName(String _databaseName) {
		this._sDatabaseName = _databaseName;
	}
	public String get_sLoginID() {
		return _sLoginID;
	}
	public void set_sLoginID(String _loginID) {
		this._sLoginID = _loginID;
	}
	public String get_sPassword() {
		return _sPassword;
	}
	public void set_sPassword(String _password) {
		this._sPassword = _password;
	}
	public String get_sServerAddress() {
		return _sServerAddress;
	}
	public void set_sServerAddress(String _serverAddress) {
		this._sServerAddress = _serverAddress;
	}
	public int get_storageType() {
		return _storageType;
	}
	public void set_storageType(int _storageType) {
		this._storageType = _storageType;
	}
	public String get_sDBMaxConnection() {
		return _sDBMaxConnection;
	}
	public void set_sDBMaxConnection(String _sDBMaxConnection) {
		this._sDBMaxConnection = _sDBMaxConnection;
	}
	public String get_sExt() {
		return _sExt;
	}
	public void set_sExt(String _sExt) {
		this._sExt = _sExt;
	}
	/**
	 * File-based form: the server address, password and database name stay null.
	 */
	public CStorageInfo(int storageType, String sDatabaseFilePath, String sLoginID)
	{
		this._storageType = storageType;
		this._sDatabaseFilePath = sDatabaseFilePath;
		this._sLoginID = sLoginID;
	}
	/**
	 * Server form: the file path stays null.
	 */
	public CStorageInfo(int storageType, String sServerAddress, String sLoginID, String sPassword, String sDatabaseName)
	{
		this._storageType = storageType;
		this._sServerAddress = sServerAddress;
		this._sLoginID = sLoginID;
		this._sPassword = sPassword;
		this._sDatabaseName = sDatabaseName;
	}
	/**
	 * Capital T, so this does not override Object.toString. The password is never printed. For
	 * type 3, only the type and the file path are printed.
	 */
	public String ToString(){
		if(3 == _storageType)
		{
			return "StorageType=" + _storageType + ", DatabaseFilePath=" + _sDatabaseFilePath;
		}
		else
		{
			return "StorageType=" + _storageType + 
				", ServerAddress=" + _sServerAddress + 
				", LoginID=" + _sLoginID + 
				", DatabaseName=" + _sDatabaseName+
				", JdbcUrlString=" + _sJdbcUrlString + 
				", JdbcDriverName=" + _sJdbcDriverName;
		}
	}
}
