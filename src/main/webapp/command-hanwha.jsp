<%@ page contentType="text/xml; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
%><%
	// The variant site's command page: hands the posted command XML to NTRequestBeanHanwha.Page_Load.
	request.setCharacterEncoding("UTF-8");
	StringBuilder sbCommand = new StringBuilder();
	java.io.BufferedReader reader = request.getReader();
	char[] buffer = new char[4096];
	for (int n; (n = reader.read(buffer)) > 0;)
		sbCommand.append(buffer, 0, n);
	out.print(new kr.lanleria.neotest5.webext.NTRequestBeanHanwha().Page_Load(sbCommand.toString()));
%>
