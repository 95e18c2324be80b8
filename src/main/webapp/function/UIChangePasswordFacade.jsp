<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIChangePasswordFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>change own password (oldPassword/newPassword) for session userCode</h3>
<form method="post" action="<%=request.getContextPath()%>/function/UIChangePasswordFacade.do">
  <table>
    <tr><td>oldPassword</td><td><input name="oldPassword" value="<%=request.getParameter("oldPassword") == null ? "" : request.getParameter("oldPassword")%>"></td></tr>
    <tr><td>newPassword</td><td><input name="newPassword" value="<%=request.getParameter("newPassword") == null ? "" : request.getParameter("newPassword")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
