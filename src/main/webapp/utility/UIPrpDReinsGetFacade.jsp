<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDReinsGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer: open edit/show/delete; add/edit/save/delete its bank accounts; tax-payer info</h3>
<form method="post" action="<%=request.getContextPath()%>/getReinsCode.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" data-if-filled value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>addDAccount</option><option>delete</option><option>deleteDAccount</option><option>edit</option><option>editDAccount</option><option>saveDAccount</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>provinceCode</td><td><input name="provinceCode" value="<%=request.getParameter("provinceCode") == null ? "" : request.getParameter("provinceCode")%>"></td></tr>
    <tr><td>cityCode</td><td><input name="cityCode" value="<%=request.getParameter("cityCode") == null ? "" : request.getParameter("cityCode")%>"></td></tr>
    <tr><td>accountType</td><td><input name="accountType" value="<%=request.getParameter("accountType") == null ? "" : request.getParameter("accountType")%>"></td></tr>
    <tr><td>bankType</td><td><input name="bankType" value="<%=request.getParameter("bankType") == null ? "" : request.getParameter("bankType")%>"></td></tr>
    <tr><td>bank</td><td><input name="bank" value="<%=request.getParameter("bank") == null ? "" : request.getParameter("bank")%>"></td></tr>
    <tr><td>bankAccount</td><td><input name="bankAccount" value="<%=request.getParameter("bankAccount") == null ? "" : request.getParameter("bankAccount")%>"></td></tr>
    <tr><td>accountFlag</td><td><input name="accountFlag" value="<%=request.getParameter("accountFlag") == null ? "" : request.getParameter("accountFlag")%>"></td></tr>
    <tr><td>prpDAccountAccountName</td><td><input name="prpDAccountAccountName" value="<%=request.getParameter("prpDAccountAccountName") == null ? "" : request.getParameter("prpDAccountAccountName")%>"></td></tr>
    <tr><td>prpDAccountAddr</td><td><input name="prpDAccountAddr" value="<%=request.getParameter("prpDAccountAddr") == null ? "" : request.getParameter("prpDAccountAddr")%>"></td></tr>
    <tr><td>prpDAccountCurrency</td><td><input name="prpDAccountCurrency" value="<%=request.getParameter("prpDAccountCurrency") == null ? "" : request.getParameter("prpDAccountCurrency")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
