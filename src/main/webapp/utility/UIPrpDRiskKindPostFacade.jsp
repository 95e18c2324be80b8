<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDRiskKindPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>risk kind: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDRiskKindPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDRiskKindRiskKindCode</td><td><input name="prpDRiskKindRiskKindCode" value="<%=request.getParameter("prpDRiskKindRiskKindCode") == null ? "" : request.getParameter("prpDRiskKindRiskKindCode")%>"></td></tr>
    <tr><td>prpDRiskKindUwYear</td><td><input name="prpDRiskKindUwYear" value="<%=request.getParameter("prpDRiskKindUwYear") == null ? "" : request.getParameter("prpDRiskKindUwYear")%>"></td></tr>
    <tr><td>prpDRiskKindCodeCName</td><td><input name="prpDRiskKindCodeCName" value="<%=request.getParameter("prpDRiskKindCodeCName") == null ? "" : request.getParameter("prpDRiskKindCodeCName")%>"></td></tr>
    <tr><td>prpDRiskKindCodeEName</td><td><input name="prpDRiskKindCodeEName" value="<%=request.getParameter("prpDRiskKindCodeEName") == null ? "" : request.getParameter("prpDRiskKindCodeEName")%>"></td></tr>
    <tr><td>prpDRiskKindNewKindCode</td><td><input name="prpDRiskKindNewKindCode" value="<%=request.getParameter("prpDRiskKindNewKindCode") == null ? "" : request.getParameter("prpDRiskKindNewKindCode")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
