<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyReinsListPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print brokers and final reinsurers of a treaty</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyReinsListPrintFacade.do">
  <table>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
