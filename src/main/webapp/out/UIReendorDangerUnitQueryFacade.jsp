<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorDangerUnitQueryFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>endorsement danger-unit query (to create reendors)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorDangerUnitQueryFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>ReinsureFlagHidden</td><td><input name="ReinsureFlagHidden" value="<%=request.getParameter("ReinsureFlagHidden") == null ? "" : request.getParameter("ReinsureFlagHidden")%>"></td></tr>
    <tr><td>endorseNo</td><td><input name="endorseNo" value="<%=request.getParameter("endorseNo") == null ? "" : request.getParameter("endorseNo")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
