<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDRiskConfigFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>max retention per class/risk (PrpDriskConfig): list/add/save/delete by edittype</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDRiskConfigFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>delete</option><option>save</option></datalist></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>maxRetention</td><td><input name="maxRetention" value="<%=request.getParameter("maxRetention") == null ? "" : request.getParameter("maxRetention")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
