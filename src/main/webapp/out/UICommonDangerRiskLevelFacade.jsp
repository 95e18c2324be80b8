<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICommonDangerRiskLevelFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show risk level / retention / modulus info for a business (operateType view)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICommonDangerRiskLevelFacade.do">
  <table>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>businessType</td><td><input name="businessType" list="businessType_list" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"><datalist id="businessType_list"><option>E</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>view</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
