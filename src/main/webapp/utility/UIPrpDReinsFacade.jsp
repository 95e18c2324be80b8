<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDReinsFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer/broker (PrpDReins) list query</h3>
<form method="post" action="<%=request.getContextPath()%>/prpdReinsQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" list="validStatus_list" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"><datalist id="validStatus_list"><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>shortName</td><td><input name="shortName" value="<%=request.getParameter("shortName") == null ? "" : request.getParameter("shortName")%>"></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
