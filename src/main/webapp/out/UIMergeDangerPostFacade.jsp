<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIMergeDangerPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>submit merged danger unit verification</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIMergeDangerPostFacade.do">
  <table>
    <tr><td>mergeDangerVerifyFlag</td><td><input name="mergeDangerVerifyFlag" list="mergeDangerVerifyFlag_list" value="<%=request.getParameter("mergeDangerVerifyFlag") == null ? "" : request.getParameter("mergeDangerVerifyFlag")%>"><datalist id="mergeDangerVerifyFlag_list"><option>3</option></datalist></td></tr>
    <tr><td>unitCertiNoMain</td><td><input name="unitCertiNoMain" value="<%=request.getParameter("unitCertiNoMain") == null ? "" : request.getParameter("unitCertiNoMain")%>"></td></tr>
    <tr><td>classCodeMain</td><td><input name="classCodeMain" value="<%=request.getParameter("classCodeMain") == null ? "" : request.getParameter("classCodeMain")%>"></td></tr>
    <tr><td>classNameMain</td><td><input name="classNameMain" value="<%=request.getParameter("classNameMain") == null ? "" : request.getParameter("classNameMain")%>"></td></tr>
    <tr><td>riskCodeMain</td><td><input name="riskCodeMain" value="<%=request.getParameter("riskCodeMain") == null ? "" : request.getParameter("riskCodeMain")%>"></td></tr>
    <tr><td>riskNameMain</td><td><input name="riskNameMain" value="<%=request.getParameter("riskNameMain") == null ? "" : request.getParameter("riskNameMain")%>"></td></tr>
    <tr><td>dangerDescMain</td><td><input name="dangerDescMain" value="<%=request.getParameter("dangerDescMain") == null ? "" : request.getParameter("dangerDescMain")%>"></td></tr>
    <tr><td>addressNameMain</td><td><input name="addressNameMain" value="<%=request.getParameter("addressNameMain") == null ? "" : request.getParameter("addressNameMain")%>"></td></tr>
    <tr><td>riskLevelMain</td><td><input name="riskLevelMain" value="<%=request.getParameter("riskLevelMain") == null ? "" : request.getParameter("riskLevelMain")%>"></td></tr>
    <tr><td>riskLevelDescMain</td><td><input name="riskLevelDescMain" value="<%=request.getParameter("riskLevelDescMain") == null ? "" : request.getParameter("riskLevelDescMain")%>"></td></tr>
    <tr><td>retentionValueMain</td><td><input name="retentionValueMain" value="<%=request.getParameter("retentionValueMain") == null ? "" : request.getParameter("retentionValueMain")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>feoEnquiryReinsHandleText</td><td><input name="feoEnquiryReinsHandleText" value="<%=request.getParameter("feoEnquiryReinsHandleText") == null ? "" : request.getParameter("feoEnquiryReinsHandleText")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
