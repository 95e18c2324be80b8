<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReCreateRepolicyByMonthFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>re-create repolicies for policies in a date range</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReCreateRepolicyByMonthFacade.do">
  <table>
    <tr><td>dateStart</td><td><input name="dateStart" value="<%=request.getParameter("dateStart") == null ? "" : request.getParameter("dateStart")%>"></td></tr>
    <tr><td>dateEnd</td><td><input name="dateEnd" value="<%=request.getParameter("dateEnd") == null ? "" : request.getParameter("dateEnd")%>"></td></tr>
    <tr><td>inputDateStart</td><td><input name="inputDateStart" value="<%=request.getParameter("inputDateStart") == null ? "" : request.getParameter("inputDateStart")%>"></td></tr>
    <tr><td>inputDateEnd</td><td><input name="inputDateEnd" value="<%=request.getParameter("inputDateEnd") == null ? "" : request.getParameter("inputDateEnd")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
