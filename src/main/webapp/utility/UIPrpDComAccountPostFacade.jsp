<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDComAccountPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>company bank account: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDComAccountPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDComAccuntComCode</td><td><input name="prpDComAccuntComCode" value="<%=request.getParameter("prpDComAccuntComCode") == null ? "" : request.getParameter("prpDComAccuntComCode")%>"></td></tr>
    <tr><td>prpDComAccuntAccountName</td><td><input name="prpDComAccuntAccountName" value="<%=request.getParameter("prpDComAccuntAccountName") == null ? "" : request.getParameter("prpDComAccuntAccountName")%>"></td></tr>
    <tr><td>prpDComAccuntAddr</td><td><input name="prpDComAccuntAddr" value="<%=request.getParameter("prpDComAccuntAddr") == null ? "" : request.getParameter("prpDComAccuntAddr")%>"></td></tr>
    <tr><td>prpDComAccuntBank</td><td><input name="prpDComAccuntBank" value="<%=request.getParameter("prpDComAccuntBank") == null ? "" : request.getParameter("prpDComAccuntBank")%>"></td></tr>
    <tr><td>prpDComAccuntCurrency</td><td><input name="prpDComAccuntCurrency" value="<%=request.getParameter("prpDComAccuntCurrency") == null ? "" : request.getParameter("prpDComAccuntCurrency")%>"></td></tr>
    <tr><td>prpDComAccuntAccounts</td><td><input name="prpDComAccuntAccounts" value="<%=request.getParameter("prpDComAccuntAccounts") == null ? "" : request.getParameter("prpDComAccuntAccounts")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
