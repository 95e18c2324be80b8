<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPeriodStateFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>process monitor: treaty period list for share-paid/outstanding/share-amount reports (paid 1/2)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPeriodStateFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>paid</td><td><input name="paid" list="paid_list" value="<%=request.getParameter("paid") == null ? "" : request.getParameter("paid")%>"><datalist id="paid_list"><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>treatyYear</td><td><input name="treatyYear" value="<%=request.getParameter("treatyYear") == null ? "" : request.getParameter("treatyYear")%>"></td></tr>
    <tr><td>allUwYear</td><td><input name="allUwYear" data-row="allUwYear-1" value="<%=request.getParameter("allUwYear") == null ? "" : request.getParameter("allUwYear")%>"><input name="allUwYear" data-row="allUwYear-2" value=""></td></tr>
    <tr><td>myCount</td><td><input name="myCount" value="<%=request.getParameter("myCount") == null ? "" : request.getParameter("myCount")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
