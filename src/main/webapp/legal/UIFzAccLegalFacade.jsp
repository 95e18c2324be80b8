<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFzAccLegalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>list statutory accounts (branch/reins) of a treaty and quarter (accPeriod as 2024-01Q); forward = biztype (Maintenance/Settle)</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIFzAccLegalFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>Maintenance</option><option>Settle</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "8" : request.getParameter("rowsPerPage")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
