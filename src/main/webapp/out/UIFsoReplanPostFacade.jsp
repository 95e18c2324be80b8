<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFsoReplanPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>update pay date of chosen payment plans</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFsoReplanPostFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>cb</option><option>lp</option><option>pg</option></datalist></td></tr>
    <tr><td>pos</td><td><input name="pos" value="<%=request.getParameter("pos") == null ? "" : request.getParameter("pos")%>"></td></tr>
    <tr><td>payDateOfUser</td><td><input name="payDateOfUser" value="<%=request.getParameter("payDateOfUser") == null ? "" : request.getParameter("payDateOfUser")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
