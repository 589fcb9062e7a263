/*
 * An ICommandRequester whose constructor and Request both throw UnsupportedOperationException, so
 * constructing it always fails and its fields are never assigned.
 */
package kr.lanleria.neotest5.transfer;

import java.net.URI;
import java.net.URL;

import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;

public class CCommandRequesterXmlHttp implements ICommandRequester {
    CSiteObject _siteObject;
    URI _uriRequest;
    public CCommandRequesterXmlHttp(CSiteObject siteObject, URL uriRequest) {
        throw new UnsupportedOperationException();
    }
    
    public CCommandResult Request(CCommand command) {
        throw new UnsupportedOperationException();
    }
}
