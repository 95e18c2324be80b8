<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIMergeDangerGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>open merged danger unit (Maintenance/Show)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIMergeDangerGetFacade.do">
  <table>
    <tr><td>optMergeDangerType</td><td><select name="optMergeDangerType"><option value=""></option><option>Maintenance</option><option>Show</option></select></td></tr>
    <tr><td>unitCertiNo</td><td><input name="unitCertiNo" value="<%=request.getParameter("unitCertiNo") == null ? "" : request.getParameter("unitCertiNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
