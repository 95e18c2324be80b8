<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICreateRepayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>create claim recoveries for selected danger units</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICreateRepayFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>checkFlag</td><td><input name="checkFlag" value="<%=request.getParameter("checkFlag") == null ? "" : request.getParameter("checkFlag")%>"></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>dangerNo</td><td><input type="hidden" name="dangerNo" value=""><input name="dangerNo" data-row="chooseflag-1" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"><input name="dangerNo" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>reinsureFlag</td><td><input type="hidden" name="reinsureFlag" value=""><input name="reinsureFlag" data-row="chooseflag-1" value="<%=request.getParameter("reinsureFlag") == null ? "" : request.getParameter("reinsureFlag")%>"><input name="reinsureFlag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>certiNoEnds</td><td><input type="hidden" name="certiNoEnds" value=""><input name="certiNoEnds" data-row="chooseflag-1" list="certiNoEnds_list" value="<%=request.getParameter("certiNoEnds") == null ? "" : request.getParameter("certiNoEnds")%>"><input name="certiNoEnds" data-row="chooseflag-2" list="certiNoEnds_list" value=""><datalist id="certiNoEnds_list"><option>nohave</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
