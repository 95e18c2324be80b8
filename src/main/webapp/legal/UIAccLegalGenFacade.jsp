<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccLegalGenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate statutory-cession accounts for a period (optType/accType/accPeriod)</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIAccLegalGenFacade.do">
  <table>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>accPeriod</td><td><select name="accPeriod"><option value=""></option><option>blank</option></select></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
