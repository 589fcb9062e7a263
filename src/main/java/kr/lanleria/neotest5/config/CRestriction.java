package kr.lanleria.neotest5.config;

/**
 * Edition switches fixed at compile time. Derived flags such as bAjax and bQuestionHotSpot follow
 * their source flag. As static final constants they are inlined into referring classes, so those
 * classes must be recompiled after a change.
 */
public class CRestriction {
	// 유료용 버전인가?
	static final public boolean bNowUltraEdition = false;
	
	// 클라이언트 서버 버전인가?
	static final public boolean bNowClientServerVersion = true;

	// 치루 버전인가?
	static final public boolean bNowChieru = true;

	// 서버 버전인가?
	static final public boolean bServer = true;
	
	// 스피킹 문제를 출제할수 있나?
	static final public boolean bQuestionSpeech = true;
	
	// Ajax로 접속할수 있나?
	static final public boolean bAjax = bNowClientServerVersion;
	
	// 디버깅용 출력
	static final public boolean bVerbose = true;
	
	// 핫스팟 문제를 출제할수 있나?
	static final public boolean bQuestionHotSpot = bNowUltraEdition;
	
	// 드래그앤드롭 문제를 출제할수 있나?
	static final public boolean bQuestionDragAndDrop = bNowUltraEdition;

	// 스피킹 문제를 풀수 있나?
	static final public boolean bQuesionSpeech = bNowUltraEdition;

}
