<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepayPrintListResultFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print recovery list of a payNo</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepayPrintListResultFacade.do">
  <table>
    <tr><td>payNo</td><td><input name="payNo" value="<%=request.getParameter("payNo") == null ? "" : request.getParameter("payNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
