<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICreateRepolicyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>create repolicy from selected danger units</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICreateRepolicyFacade.do">
  <table>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>reinsureFlag</td><td><input name="reinsureFlag" value="<%=request.getParameter("reinsureFlag") == null ? "" : request.getParameter("reinsureFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
