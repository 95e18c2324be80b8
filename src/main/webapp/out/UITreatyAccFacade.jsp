<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyAccFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>empty treaty/bill list shell page (type Show)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyAccFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Show</option></datalist></td></tr>
    <tr><td>classcode</td><td><input name="classcode" value="<%=request.getParameter("classcode") == null ? "" : request.getParameter("classcode")%>"></td></tr>
    <tr><td>uwyear</td><td><input name="uwyear" value="<%=request.getParameter("uwyear") == null ? "" : request.getParameter("uwyear")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
