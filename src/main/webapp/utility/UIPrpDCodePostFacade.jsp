<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDCodePostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>general code: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDCodePostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDCodeCodeType</td><td><input name="prpDCodeCodeType" value="<%=request.getParameter("prpDCodeCodeType") == null ? "" : request.getParameter("prpDCodeCodeType")%>"></td></tr>
    <tr><td>prpDCodeCodeCode</td><td><input name="prpDCodeCodeCode" value="<%=request.getParameter("prpDCodeCodeCode") == null ? "" : request.getParameter("prpDCodeCodeCode")%>"></td></tr>
    <tr><td>prpDCodeCodeCName</td><td><input name="prpDCodeCodeCName" value="<%=request.getParameter("prpDCodeCodeCName") == null ? "" : request.getParameter("prpDCodeCodeCName")%>"></td></tr>
    <tr><td>prpDCodeCodeEName</td><td><input name="prpDCodeCodeEName" value="<%=request.getParameter("prpDCodeCodeEName") == null ? "" : request.getParameter("prpDCodeCodeEName")%>"></td></tr>
    <tr><td>prpDCodeNewCodeCode</td><td><input name="prpDCodeNewCodeCode" value="<%=request.getParameter("prpDCodeNewCodeCode") == null ? "" : request.getParameter("prpDCodeNewCodeCode")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
