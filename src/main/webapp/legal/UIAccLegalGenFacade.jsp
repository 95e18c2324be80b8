<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccLegalGenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate statutory-cession accounts for a period (optType/accType/accPeriod)</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIAccLegalGenFacade.do">
  <table>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" list="accPeriod_list" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><datalist id="accPeriod_list"><option>blank</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
