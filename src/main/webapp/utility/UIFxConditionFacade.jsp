<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFxConditionFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance-condition (FxCondition) list query</h3>
<form method="post" action="<%=request.getContextPath()%>/fxConditionQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>conType</td><td><input name="conType" list="conType_list" value="<%=request.getParameter("conType") == null ? "" : request.getParameter("conType")%>"><datalist id="conType_list"><option>B</option><option>C</option><option>T</option><option>U</option><option>V</option></datalist></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" list="validStatus_list" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"><datalist id="validStatus_list"><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>newReinsCode</td><td><input name="newReinsCode" value="<%=request.getParameter("newReinsCode") == null ? "" : request.getParameter("newReinsCode")%>"></td></tr>
    <tr><td>conCode</td><td><input name="conCode" value="<%=request.getParameter("conCode") == null ? "" : request.getParameter("conCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
