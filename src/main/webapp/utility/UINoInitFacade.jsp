<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UINoInitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>initialise business number sequences for company/class/year (operateType Show/Init)</h3>
<form method="post" action="<%=request.getContextPath()%>/noInit.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Init</option><option>Show</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>comCode</td><td><input type="hidden" name="comCode" value=""><input name="comCode" data-row="comCode-1" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"><input name="comCode" data-row="comCode-2" value=""></td></tr>
    <tr><td>classCode</td><td><input type="hidden" name="classCode" value=""><input name="classCode" data-row="classCode-1" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><input name="classCode" data-row="classCode-2" value=""></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
