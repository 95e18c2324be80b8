<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIMergeDangerGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>open merged danger unit (Maintenance/Show)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIMergeDangerGetFacade.do">
  <table>
    <tr><td>optMergeDangerType</td><td><input name="optMergeDangerType" list="optMergeDangerType_list" value="<%=request.getParameter("optMergeDangerType") == null ? "" : request.getParameter("optMergeDangerType")%>"><datalist id="optMergeDangerType_list"><option>Maintenance</option><option>Show</option></datalist></td></tr>
    <tr><td>unitCertiNo</td><td><input name="unitCertiNo" value="<%=request.getParameter("unitCertiNo") == null ? "" : request.getParameter("unitCertiNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
