<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorSplitPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print reendor split</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorSplitPrintFacade.do">
  <table>
    <tr><td>reendorNo</td><td><input name="reendorNo" value="<%=request.getParameter("reendorNo") == null ? "" : request.getParameter("reendorNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
