<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTBDetailEditFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>open one treaty bill detail (payAccNo) for edit</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTBDetailEditFacade.do">
  <table>
    <tr><td>payAccNo</td><td><input name="payAccNo" value="<%=request.getParameter("payAccNo") == null ? "" : request.getParameter("payAccNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
