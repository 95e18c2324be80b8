<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFsoReplanGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance payment plan (FsoReplan) query by business type</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFsoReplanGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>cb</option><option>lp</option><option>pg</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Query</option></datalist></td></tr>
    <tr><td>valueNo</td><td><input name="valueNo" value="<%=request.getParameter("valueNo") == null ? "" : request.getParameter("valueNo")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>pageNo1</td><td><input name="pageNo1" data-if-filled value="<%=request.getParameter("pageNo1") == null ? "" : request.getParameter("pageNo1")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
