<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhRiskCategoryFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>risk-category maintenance: list/add/edit FhRiskCategory and its risk configuration (FhRiskConfig) by edittype</h3>
<form method="post" action="<%=request.getContextPath()%>/common/UIFhRiskCategoryFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>addconfig</option><option>editRiskCategory</option><option>editRiskCategoryConfig</option><option>show</option><option>showconfig</option></datalist></td></tr>
    <tr><td>riskCategoryCode</td><td><input name="riskCategoryCode" value="<%=request.getParameter("riskCategoryCode") == null ? "" : request.getParameter("riskCategoryCode")%>"></td></tr>
    <tr><td>riskCategoryName</td><td><input name="riskCategoryName" value="<%=request.getParameter("riskCategoryName") == null ? "" : request.getParameter("riskCategoryName")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>SelectRisks</td><td><input name="SelectRisks" data-row="SelectRisks-1" value="<%=request.getParameter("SelectRisks") == null ? "" : request.getParameter("SelectRisks")%>"><input name="SelectRisks" data-row="SelectRisks-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" list="validStatus_list" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"><datalist id="validStatus_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>riskName</td><td><input name="riskName" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
