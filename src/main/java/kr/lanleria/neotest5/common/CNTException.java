/*
 * Unchecked exception that carries an error-code string and can render it as an XML error-result
 * element.
 */
package kr.lanleria.neotest5.common;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CNTException extends RuntimeException {
	private static final long serialVersionUID = -1989310714169135905L;

	String _sErrorCode;
    public String get_sErrorCode() {
		return _sErrorCode;
	}

	public CNTException()
	{
	}

	public CNTException(String sErrorCode)
	{
	    _sErrorCode = sErrorCode;
	}

    /**
     * Creates the element in xmlResult but does not append it; the caller must attach it.
     */
    public Element Serialize(Document xmlResult) {
        // <CCommandResult sType="Error" iErrorCode="ErrorCode"></CCommandResult>
    	Element nodeError = xmlResult.createElement("CCommandResult");
    	nodeError.setAttribute("sType", "Error");
    	nodeError.setAttribute("iErrorCode", _sErrorCode);
        
        return nodeError;
    }

}
