<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance verification record: Show/Maintenance/Add/Save/Delete/Verify/VerifySubmit by optType</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIVerifyGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Add</option><option>Delete</option><option>Maintenance</option><option>Save</option><option>Show</option><option>Verify</option><option>VerifySubmit</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>reinsState</td><td><input name="reinsState" list="reinsState_list" value="<%=request.getParameter("reinsState") == null ? "" : request.getParameter("reinsState")%>"><datalist id="reinsState_list"><option>×</option></datalist></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
