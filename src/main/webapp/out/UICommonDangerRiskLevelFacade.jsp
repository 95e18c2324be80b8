<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICommonDangerRiskLevelFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show risk level / retention / modulus info for a business (operateType view)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICommonDangerRiskLevelFacade.do">
  <table>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>businessType</td><td><select name="businessType"><option value=""></option><option>E</option><option>P</option><option>T</option></select></td></tr>
    <tr><td>operateType</td><td><select name="operateType"><option value=""></option><option>view</option></select></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
