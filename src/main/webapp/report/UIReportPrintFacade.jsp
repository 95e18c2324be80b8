<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReportPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>fixed treaty cession report for OP200511/OP200512 (totalKind, accKind, riskKind, EndDate)</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIReportPrintFacade.do">
  <table>
    <tr><td>totalKind</td><td><input name="totalKind" list="totalKind_list" value="<%=request.getParameter("totalKind") == null ? "" : request.getParameter("totalKind")%>"><datalist id="totalKind_list"><option>1</option></datalist></td></tr>
    <tr><td>accKind</td><td><input name="accKind" list="accKind_list" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"><datalist id="accKind_list"><option>1</option></datalist></td></tr>
    <tr><td>riskKind</td><td><input name="riskKind" value="<%=request.getParameter("riskKind") == null ? "" : request.getParameter("riskKind")%>"></td></tr>
    <tr><td>EndDate</td><td><input name="EndDate" value="<%=request.getParameter("EndDate") == null ? "" : request.getParameter("EndDate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
