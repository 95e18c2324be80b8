<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICommonDangerRiskInfoViewFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show danger-risk info and one danger unit for a business number</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICommonDangerRiskInfoViewFacade.do">
  <table>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>businessType</td><td><input name="businessType" list="businessType_list" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"><datalist id="businessType_list"><option>E</option><option>P</option><option>T</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
