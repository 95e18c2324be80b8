<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIWorkFlowQueryAction</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>workflow query: paged list of reinsurance flows (SwfLogReins) by repolicyNo/policyNo/businessType/status</h3>
<form method="post" action="<%=request.getContextPath()%>/workflow/UIWorkFlowQueryAction.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>businessType</td><td><input name="businessType" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"></td></tr>
    <tr><td>status</td><td><input name="status" value="<%=request.getParameter("status") == null ? "" : request.getParameter("status")%>"></td></tr>
    <tr><td>repolicyNoTag</td><td><input name="repolicyNoTag" list="repolicyNoTag_list" value="<%=request.getParameter("repolicyNoTag") == null ? "" : request.getParameter("repolicyNoTag")%>"><datalist id="repolicyNoTag_list"><option>*</option></datalist></td></tr>
    <tr><td>policyNoTag</td><td><input name="policyNoTag" list="policyNoTag_list" value="<%=request.getParameter("policyNoTag") == null ? "" : request.getParameter("policyNoTag")%>"><datalist id="policyNoTag_list"><option>*</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
