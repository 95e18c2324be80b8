<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpReinsVerifyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward reinsurance verification (PrpReinsVerify) list/Show/Edit/Verify by operateType; page by certiType</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPrpReinsVerifyFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Query</option><option>Edit</option><option>Show</option><option>Verify</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>certiType</td><td><input name="certiType" list="certiType_list" value="<%=request.getParameter("certiType") == null ? "" : request.getParameter("certiType")%>"><datalist id="certiType_list"><option>E</option><option>J</option><option>P</option><option>T</option><option>Y</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" value="<%=request.getParameter("pageNo") == null ? "1" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>certiNoTag</td><td><input name="certiNoTag" value="<%=request.getParameter("certiNoTag") == null ? "" : request.getParameter("certiNoTag")%>"></td></tr>
    <tr><td>reinsState</td><td><input name="reinsState" value="<%=request.getParameter("reinsState") == null ? "" : request.getParameter("reinsState")%>"></td></tr>
    <tr><td>verifierCode</td><td><input name="verifierCode" value="<%=request.getParameter("verifierCode") == null ? "" : request.getParameter("verifierCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>reinsHandleDate</td><td><input name="reinsHandleDate" value="<%=request.getParameter("reinsHandleDate") == null ? "" : request.getParameter("reinsHandleDate")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>reinsFlag</td><td><input name="reinsFlag" value="<%=request.getParameter("reinsFlag") == null ? "" : request.getParameter("reinsFlag")%>"></td></tr>
    <tr><td>reinsHandleText</td><td><input name="reinsHandleText" value="<%=request.getParameter("reinsHandleText") == null ? "" : request.getParameter("reinsHandleText")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
