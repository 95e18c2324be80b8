<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyGenFloatCommFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>floating-commission bills: generate (Gen) / settle / delete for selected treaties and period, show section detail</h3>
<form method="post" action="<%=request.getContextPath()%>/clean/UITreatyGenFloatCommFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" data-row="treatyNoS-1" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"><input name="treatyNoS" data-row="treatyNoS-2" value=""></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>Gen</option><option>delete</option><option>settle</option><option>showSectionDetail</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accpPeriod</td><td><input name="accpPeriod" value="<%=request.getParameter("accpPeriod") == null ? "" : request.getParameter("accpPeriod")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
