<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDTypeGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>code type: show the chosen record</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDTypeGetFacade.do">
  <table>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
