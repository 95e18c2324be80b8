<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccCashPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print cash-loss bill (accNo)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccCashPrintFacade.do">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
