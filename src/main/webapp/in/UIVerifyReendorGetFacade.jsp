<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyReendorGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>open an inward endorsement for verification (optType Maintenance/Show)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIVerifyReendorGetFacade.do">
  <table>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Maintenance</option><option>Show</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
