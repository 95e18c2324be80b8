<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAcceptReinsTrialUnitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>cession trial of merged danger unit for acceptance enquiry</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAcceptReinsTrialUnitFacade.do">
  <table>
    <tr><td>CertiNo</td><td><input name="CertiNo" value="<%=request.getParameter("CertiNo") == null ? "" : request.getParameter("CertiNo")%>"></td></tr>
    <tr><td>CertiType</td><td><input name="CertiType" value="<%=request.getParameter("CertiType") == null ? "" : request.getParameter("CertiType")%>"></td></tr>
    <tr><td>ClassCode</td><td><input name="ClassCode" value="<%=request.getParameter("ClassCode") == null ? "" : request.getParameter("ClassCode")%>"></td></tr>
    <tr><td>ClaimNo</td><td><input name="ClaimNo" value="<%=request.getParameter("ClaimNo") == null ? "" : request.getParameter("ClaimNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
