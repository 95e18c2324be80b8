<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpdAccountPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer bank account: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpdAccountPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>bank</td><td><input name="bank" value="<%=request.getParameter("bank") == null ? "" : request.getParameter("bank")%>"></td></tr>
    <tr><td>bankAccount</td><td><input name="bankAccount" value="<%=request.getParameter("bankAccount") == null ? "" : request.getParameter("bankAccount")%>"></td></tr>
    <tr><td>prpDAccountAccountName</td><td><input name="prpDAccountAccountName" value="<%=request.getParameter("prpDAccountAccountName") == null ? "" : request.getParameter("prpDAccountAccountName")%>"></td></tr>
    <tr><td>prpDAccountAddr</td><td><input name="prpDAccountAddr" value="<%=request.getParameter("prpDAccountAddr") == null ? "" : request.getParameter("prpDAccountAddr")%>"></td></tr>
    <tr><td>prpDAccountCurrency</td><td><input name="prpDAccountCurrency" value="<%=request.getParameter("prpDAccountCurrency") == null ? "" : request.getParameter("prpDAccountCurrency")%>"></td></tr>
    <tr><td>provinceCode</td><td><input name="provinceCode" value="<%=request.getParameter("provinceCode") == null ? "" : request.getParameter("provinceCode")%>"></td></tr>
    <tr><td>cityCode</td><td><input name="cityCode" value="<%=request.getParameter("cityCode") == null ? "" : request.getParameter("cityCode")%>"></td></tr>
    <tr><td>accountType</td><td><input name="accountType" value="<%=request.getParameter("accountType") == null ? "" : request.getParameter("accountType")%>"></td></tr>
    <tr><td>bankType</td><td><input name="bankType" value="<%=request.getParameter("bankType") == null ? "" : request.getParameter("bankType")%>"></td></tr>
    <tr><td>accountFlag</td><td><input name="accountFlag" value="<%=request.getParameter("accountFlag") == null ? "" : request.getParameter("accountFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
