<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccExcessOfLossRiskRateInfoFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show XOL risk/reinsurer rates of a treaty</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccExcessOfLossRiskRateInfoFacade.do">
  <table>
    <tr><td>actionType</td><td><input name="actionType" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
