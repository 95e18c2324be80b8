<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrintConditionFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>external-report print conditions (FxReport) list</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPrintConditionFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
