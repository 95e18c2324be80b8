<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDartItemGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>accounting item mapping: open edit/show/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDartItemGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>ArtItemCode</td><td><input name="ArtItemCode" value="<%=request.getParameter("ArtItemCode") == null ? "" : request.getParameter("ArtItemCode")%>"></td></tr>
    <tr><td>accYear</td><td><input name="accYear" value="<%=request.getParameter("accYear") == null ? "" : request.getParameter("accYear")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>accItemCode</td><td><input name="accItemCode" value="<%=request.getParameter("accItemCode") == null ? "" : request.getParameter("accItemCode")%>"></td></tr>
    <tr><td>voucherType</td><td><input name="voucherType" value="<%=request.getParameter("voucherType") == null ? "" : request.getParameter("voucherType")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>articleFlag</td><td><input name="articleFlag" value="<%=request.getParameter("articleFlag") == null ? "" : request.getParameter("articleFlag")%>"></td></tr>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>delete</option><option>edit</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
