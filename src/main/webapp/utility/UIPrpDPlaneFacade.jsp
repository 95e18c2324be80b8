<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDPlaneFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>aircraft register (PrpDPlane) list query</h3>
<form method="post" action="<%=request.getContextPath()%>/prpdPlaneQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" list="validStatus_list" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"><datalist id="validStatus_list"><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>planeType</td><td><input name="planeType" value="<%=request.getParameter("planeType") == null ? "" : request.getParameter("planeType")%>"></td></tr>
    <tr><td>planeNo</td><td><input name="planeNo" value="<%=request.getParameter("planeNo") == null ? "" : request.getParameter("planeNo")%>"></td></tr>
    <tr><td>fleetName</td><td><input name="fleetName" value="<%=request.getParameter("fleetName") == null ? "" : request.getParameter("fleetName")%>"></td></tr>
    <tr><td>range</td><td><input name="range" value="<%=request.getParameter("range") == null ? "" : request.getParameter("range")%>"></td></tr>
    <tr><td>makeYear</td><td><input name="makeYear" value="<%=request.getParameter("makeYear") == null ? "" : request.getParameter("makeYear")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
