<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance verification (PrpReinsVerify) list query (optType) </h3>
<form method="post" action="<%=request.getContextPath()%>/verifyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>reinsState</td><td><input name="reinsState" list="reinsState_list" value="<%=request.getParameter("reinsState") == null ? "" : request.getParameter("reinsState")%>"><datalist id="reinsState_list"><option>×</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
