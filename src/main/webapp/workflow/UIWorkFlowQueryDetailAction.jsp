<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIWorkFlowQueryDetailAction</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>workflow detail: flow main, node log tree and path log for one flowid</h3>
<form method="post" action="<%=request.getContextPath()%>/workflow/UIWorkFlowQueryDetailAction.do">
  <table>
    <tr><td>flowid</td><td><input name="flowid" value="<%=request.getParameter("flowid") == null ? "" : request.getParameter("flowid")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
