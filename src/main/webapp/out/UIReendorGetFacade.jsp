<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>open reendor for arrangement (type Add/Show); forward = type</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Add</option><option>Show</option></datalist></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>reendorno</td><td><input name="reendorno" value="<%=request.getParameter("reendorno") == null ? "" : request.getParameter("reendorno")%>"></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
