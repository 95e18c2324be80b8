<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicySplitPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print repolicy split (cession slip)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicySplitPrintFacade.do">
  <table>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
