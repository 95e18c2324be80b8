<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UISaveDangerItemFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save danger-unit retention/risk level for proposal/policy/endorsement (hiBusinessType T/P/E)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UISaveDangerItemFacade.do">
  <table>
    <tr><td>hiBusinessType</td><td><input name="hiBusinessType" list="hiBusinessType_list" value="<%=request.getParameter("hiBusinessType") == null ? "" : request.getParameter("hiBusinessType")%>"><datalist id="hiBusinessType_list"><option>E</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>hiDangerNo</td><td><input name="hiDangerNo" value="<%=request.getParameter("hiDangerNo") == null ? "" : request.getParameter("hiDangerNo")%>"></td></tr>
    <tr><td>riskLevel</td><td><input name="riskLevel" value="<%=request.getParameter("riskLevel") == null ? "" : request.getParameter("riskLevel")%>"></td></tr>
    <tr><td>riskLevelDesc</td><td><input name="riskLevelDesc" value="<%=request.getParameter("riskLevelDesc") == null ? "" : request.getParameter("riskLevelDesc")%>"></td></tr>
    <tr><td>retCurrency</td><td><input name="retCurrency" value="<%=request.getParameter("retCurrency") == null ? "" : request.getParameter("retCurrency")%>"></td></tr>
    <tr><td>retentionValue</td><td><input name="retentionValue" value="<%=request.getParameter("retentionValue") == null ? "" : request.getParameter("retentionValue")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>amount</td><td><input name="amount" value="<%=request.getParameter("amount") == null ? "" : request.getParameter("amount")%>"></td></tr>
    <tr><td>premium</td><td><input name="premium" value="<%=request.getParameter("premium") == null ? "" : request.getParameter("premium")%>"></td></tr>
    <tr><td>dangerShare</td><td><input name="dangerShare" value="<%=request.getParameter("dangerShare") == null ? "" : request.getParameter("dangerShare")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>retentionRate</td><td><input name="retentionRate" value="<%=request.getParameter("retentionRate") == null ? "" : request.getParameter("retentionRate")%>"></td></tr>
    <tr><td>retentionRateFlag</td><td><input name="retentionRateFlag" value="<%=request.getParameter("retentionRateFlag") == null ? "" : request.getParameter("retentionRateFlag")%>"></td></tr>
    <tr><td>hidangerItemFlag</td><td><input name="hidangerItemFlag" value="<%=request.getParameter("hidangerItemFlag") == null ? "" : request.getParameter("hidangerItemFlag")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>speCurrency</td><td><input name="speCurrency" value="<%=request.getParameter("speCurrency") == null ? "" : request.getParameter("speCurrency")%>"></td></tr>
    <tr><td>speValue</td><td><input name="speValue" value="<%=request.getParameter("speValue") == null ? "" : request.getParameter("speValue")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
