<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIshouldPaymentQueryFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>premium-payable query (policies/endorsements/claims not yet ceded) up to endDate</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIshouldPaymentQueryFacade.do">
  <table>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
