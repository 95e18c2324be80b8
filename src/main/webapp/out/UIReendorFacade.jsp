<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>stub: reads operateType, returns findForward(&quot;&quot;)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorFacade.do">
  <table>
    <tr><td>operateType</td><td><input name="operateType" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
