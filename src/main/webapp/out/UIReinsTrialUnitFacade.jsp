<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReinsTrialUnitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>cession trial for a merged danger unit (single or all)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReinsTrialUnitFacade.do">
  <table>
    <tr><td>unitCertiNo</td><td><input name="unitCertiNo" value="<%=request.getParameter("unitCertiNo") == null ? "" : request.getParameter("unitCertiNo")%>"></td></tr>
    <tr><td>CertiType</td><td><input name="CertiType" value="<%=request.getParameter("CertiType") == null ? "" : request.getParameter("CertiType")%>"></td></tr>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>single</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
