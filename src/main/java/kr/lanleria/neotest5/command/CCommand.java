package kr.lanleria.neotest5.command;

import java.sql.SQLException;

import kr.lanleria.common.database.CQueryConnection;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Comand의 추상 클래스
 * 
 * 
 */
public abstract class CCommand implements IXmlSerializable {
	/**
	 * 실행 하는 호스트 명
	 */
	protected String _sRunningHost;
	
	/**
	 * Command의 Session Key<br>
	 * '_'로 구분되며 첫 부분이 UserID인 형태
	 */
	protected String _sSessionKey;

	/**
	 * 명령 클래스를 생성한다.
	 * 
	 * @param sSessionKey
	 */
	protected CCommand(String sSessionKey) {
		_sSessionKey = sSessionKey;
	}
	
	/**
	 * XML 요소로부터 객체를 생성한다.
	 * 
	 * @param factory
	 * @param xmlElement
	 */
	protected CCommand(CFactory factory, Element xmlElement) {
		// Runs before the subclass constructor body and its field initializers, so
		// DeserializeCommandData must not rely on subclass fields, and a subclass field with an
		// initializer is reset afterwards.
		Deserialize(factory, xmlElement);
	}
	
	/**
	 * Command 내용을 실행한다.
	 * 
	 * @param siteObject 실행하는 데에 필요한 정보를 가지고 있는 객체
	 * @return Command 실행 결과에 대한 정보를 가진 객체
	 * @throws Exception
	 */
	public CCommandResult Execute(CSiteObject siteObject) throws Exception {
		// Wraps ExecuteCommand with a fresh connection, the permission check, rollback on failure
		// and release of the connection.
		IQueryConnection queryConnection = null;
		CCommandResult result = null;
		try {
			queryConnection = new CQueryConnection(siteObject.get_database());

			// 사용자의 권한을 체크한다.
			CheckPermission(siteObject, siteObject.get_database(), queryConnection);
			
			// 명령어를 수행한다.
			result = ExecuteCommand(siteObject, siteObject.get_database(), queryConnection);
		} catch (CNTException ntException)
		{
			// CNTException is passed on as is: it is not logged and no rollback is made here.
			throw ntException;
		}
		catch (Exception e)
		{
			CLoggerDebug.error(e);
			if (queryConnection != null)
			{
				// Undoes what both CheckPermission and ExecuteCommand wrote, since they share this
				// connection.
				queryConnection.Rollback();	// 하나라도 에러가 있으면 모두 롤백한다.
				
				// SQL Exception일 경우 DB가 죽었다는 것일 수도 있다.
				if (e instanceof SQLException)
					queryConnection.CheckDBValidation();
			}
			
			throw e;	// 예외를 다시 던진다.
		}
		finally
		{
			// DB Connection을 반환한다.
			try 
			{
				// Any exception here is swallowed so it cannot hide one already being thrown,
				// including when the connection was never created.
				if (queryConnection.getConnection() != null)
					queryConnection.ReleaseConnection();
			} 
			catch (Exception e1) 
			{
			}
		}
		return result;
	}
	
	/**
	 * 실행할 Host 정보 
	 * @param sHost
	 */
	public void SetRunningHost(String sHost){
		_sRunningHost = sHost;
	}

	/**
	 * Command 별 내용을 실제로 수행하는 함수<br>
	 * 파생 클래스에서 작성해야 한다.
	 * 
	 * @param siteObject 실행하는 데에 필요한 정보를 가지고 있는 객체
	 * @param database 실행을 하는 데 필요한 DB 정보를 가진 객체
	 * @param queryConnection 실행을 하는 데 필요한 DB Connection을 가진 객체
	 * @return Command 실행 결과에 대한 정보를 가진 객체
	 * @throws Exception
	 */
	protected abstract CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception;
	
	/**
	 * 주어진 DB Connection으로 ExecuteCommand를 바로 실행한다.
	 * 
	 * @param siteObject 실행하는 데에 필요한 정보를 가지고 있는 객체
	 * @param database
	 * @param queryConnection
	 * @return
	 * @throws Exception
	 */
	public CCommandResult ExecuteDirect(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// The caller owns the connection: no permission check, rollback or release happens here.
		return ExecuteCommand(siteObject, database, queryConnection);
	}

	/**
	 * 사용자의 권한을 체크하는 함수<br>
	 * 필요한 파생 클래스에서 재정의한다.
	 * 
	 * @param siteObject 실행하는 데에 필요한 정보를 가지고 있는 객체
	 * @param database 실행을 하는 데 필요한 DB 정보를 가진 객체
	 * @param queryConnection 실행을 하는 데 필요한 DB Connection을 가진 객체
	 * @throws Exception
	 */
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
	}
	
	/**
	 * Session key에서 계정 ID를 얻는 함수
	 * 
	 * @return 계정 ID
	 */
	protected int GetSessionUserID() {
		// Examples: "12_abc" gives 12, and "__" splits to no parts and gives 0. A first part that
		// is not a number, as in "_abc", makes parseInt throw NumberFormatException.
		if ("".equals(_sSessionKey))
			return 0;
		
		String[] arSessionKey = _sSessionKey.split("_");
		if (arSessionKey.length == 0)
			return 0;
		
		return Integer.parseInt(arSessionKey[0]);
	}
	
	/**
	 * 세션 사용자의 기본 폴더에서 주어진 폴더까지의 경로 문자열을 얻는 함수<br>
	 * 필요한 파생 클래스에서 재정의한다.
	 */
	protected String GetPathString(IQueryConnection queryConnection, int iFolderID, IOperationFolder operationFolder) throws SQLException
	{
		return operationFolder.GetPathString(queryConnection, GetSessionUserID(), iFolderID);
	}

	/**
	 * XML 관련 Interface의 메소드
	 */
	public String NodeName() {
		return "Command";
	}

	/**
	 * XML로 직렬화하는 함수<br>
	 * Attribute 값으로 Type과 Key 등을 지정하고 Command에 고유한 값들은 각 파생 클래스에서 지정한다.<br>
	 * 
	 * @param xmlDocument 작업대상 XML 파일의 문서 객체
	 */
	public Element Serialize(Document xmlDocument) {
		Element nodeCommand = xmlDocument.createElement(NodeName());
		
		// '타입'을 Attribute로 지정
		nodeCommand.setAttribute("sType", CommandType());
		// 세션 키를 Attribute로 지정
		nodeCommand.setAttribute("sSessionKey", _sSessionKey);
		
		// 파생 클래스에서 구현한 정보를 직렬화하는 함수 실행
		SerializeCommandData(xmlDocument, nodeCommand);
		
		return nodeCommand;
	}
	
	/**
	 * Command 직렬화된 내용(XML 파일 타입)을 파싱하는 함수
	 * 
	 * @param factory
	 * @param nodeCommand
	 */
	public void Deserialize(CFactory factory, Element nodeCommand) {
		// Both checks run before any field is read, so the element must come from a command of the
		// same type.
		CAssert.AreEqual(NodeName(), nodeCommand.getNodeName());
		CAssert.AreEqual(CommandType(), nodeCommand.getAttribute("sType"));

		// 세션 키를 Attribute 에서 읽어옴
		_sSessionKey = nodeCommand.getAttribute("sSessionKey");

		// 파생 클래스에서 구현한 정보를 Deserialize하는 함수 실행
		DeserializeCommandData(factory, nodeCommand);
	}

	/**
	 * Command의 타입 명을 리턴한다.
	 * @return
	 */
	public abstract String CommandType();
	/**
	 * XML 으로 변경한다.
	 * 
	 * @param xmlDocument
	 *            대상으로 하고 있는 XML
	 * @param nodeCommand
	 *            XML 노드
	 */
	protected abstract void SerializeCommandData(Document xmlDocument, Element nodeCommand);
	
	/**
	 * XML 로부터 Command를 생성한다.
	 * @param factory
	 *            데이터 팩토리
	 * @param nodeCommand
	 *            Command의 입력 XML 데이터
	 */
	protected abstract void DeserializeCommandData(CFactory factory, Element nodeCommand);
	
	/**
	 * Comman가 같은지 확인한다.
	 * @param other
	 *            비교 대상
	 */
	public boolean Same(CCommand other) {
		if (CommandType().equals(other.CommandType())
			&& _sSessionKey.equals(other._sSessionKey)
			&& DoSame(other))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * 자신을 구성하는 데이터에 대해서 비교한다.
	 * @param other 비교 대상
	 * @return 파생 클래스에서 감안된 Same 범위에 의해서 판단된다.
	 */
	protected abstract boolean DoSame(CCommand other);
}
