<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpdAccItemFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>bill item (PrpDAccItem) list query</h3>
<form method="post" action="<%=request.getContextPath()%>/prpdAccItemQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>edittype</td><td><input name="edittype" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>code</td><td><input name="code" list="code_list" value="<%=request.getParameter("code") == null ? "" : request.getParameter("code")%>"><datalist id="code_list"><option>type</option></datalist></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
