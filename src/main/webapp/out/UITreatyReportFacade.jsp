<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyReportFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty statistics print (bizeType TreatyReport1/2/3)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyReportFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>payDateStart</td><td><input name="payDateStart" value="<%=request.getParameter("payDateStart") == null ? "" : request.getParameter("payDateStart")%>"></td></tr>
    <tr><td>payDateEnd</td><td><input name="payDateEnd" value="<%=request.getParameter("payDateEnd") == null ? "" : request.getParameter("payDateEnd")%>"></td></tr>
    <tr><td>bizeType</td><td><input name="bizeType" list="bizeType_list" value="<%=request.getParameter("bizeType") == null ? "" : request.getParameter("bizeType")%>"><datalist id="bizeType_list"><option>TreatyReport1</option><option>TreatyReport2</option><option>TreatyReport3</option></datalist></td></tr>
    <tr><td>chooseFlag</td><td><input type="hidden" name="chooseFlag" value=""><input name="chooseFlag" data-row="chooseFlag-1" value="<%=request.getParameter("chooseFlag") == null ? "" : request.getParameter("chooseFlag")%>"><input name="chooseFlag" data-row="chooseFlag-2" value=""></td></tr>
    <tr><td>optTypeE</td><td><input name="optTypeE" data-if-filled value="<%=request.getParameter("optTypeE") == null ? "" : request.getParameter("optTypeE")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
