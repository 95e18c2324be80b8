<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIViewEvaluateRiskInfoFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show risk-evaluation factors of policy/endorsement danger units (businessType P/E)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIViewEvaluateRiskInfoFacade.do">
  <table>
    <tr><td>businessType</td><td><input name="businessType" list="businessType_list" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"><datalist id="businessType_list"><option>E</option><option>P</option></datalist></td></tr>
    <tr><td>endorseNo</td><td><input name="endorseNo" value="<%=request.getParameter("endorseNo") == null ? "" : request.getParameter("endorseNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
