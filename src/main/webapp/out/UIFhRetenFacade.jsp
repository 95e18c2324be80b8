<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhRetenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>retention table (FhReten) maintenance: query/insert/update/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhRetenFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>delete</option><option>insert</option><option>prepareInsert</option><option>prepareQuery</option><option>prepareUpdate</option><option>query</option><option>update</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>fhRetenUwYear</td><td><input name="fhRetenUwYear" value="<%=request.getParameter("fhRetenUwYear") == null ? "" : request.getParameter("fhRetenUwYear")%>"></td></tr>
    <tr><td>fhRetenRiskCode</td><td><input name="fhRetenRiskCode" value="<%=request.getParameter("fhRetenRiskCode") == null ? "" : request.getParameter("fhRetenRiskCode")%>"></td></tr>
    <tr><td>fhRetenRiskClass</td><td><input name="fhRetenRiskClass" list="fhRetenRiskClass_list" value="<%=request.getParameter("fhRetenRiskClass") == null ? "" : request.getParameter("fhRetenRiskClass")%>"><datalist id="fhRetenRiskClass_list"><option>100</option></datalist></td></tr>
    <tr><td>fhRetenGrade</td><td><input name="fhRetenGrade" value="<%=request.getParameter("fhRetenGrade") == null ? "" : request.getParameter("fhRetenGrade")%>"></td></tr>
    <tr><td>fhRetenRetenFlag</td><td><input name="fhRetenRetenFlag" value="<%=request.getParameter("fhRetenRetenFlag") == null ? "" : request.getParameter("fhRetenRetenFlag")%>"></td></tr>
    <tr><td>fhRetenRiskLevel</td><td><input name="fhRetenRiskLevel" list="fhRetenRiskLevel_list" value="<%=request.getParameter("fhRetenRiskLevel") == null ? "" : request.getParameter("fhRetenRiskLevel")%>"><datalist id="fhRetenRiskLevel_list"><option>27</option></datalist></td></tr>
    <tr><td>fhRetenRiskLevelDesc</td><td><input name="fhRetenRiskLevelDesc" value="<%=request.getParameter("fhRetenRiskLevelDesc") == null ? "" : request.getParameter("fhRetenRiskLevelDesc")%>"></td></tr>
    <tr><td>fhRetenRiskClassDesc</td><td><input name="fhRetenRiskClassDesc" value="<%=request.getParameter("fhRetenRiskClassDesc") == null ? "" : request.getParameter("fhRetenRiskClassDesc")%>"></td></tr>
    <tr><td>fhRetenCurrency</td><td><input name="fhRetenCurrency" value="<%=request.getParameter("fhRetenCurrency") == null ? "" : request.getParameter("fhRetenCurrency")%>"></td></tr>
    <tr><td>fhRetenRetentionValue</td><td><input name="fhRetenRetentionValue" value="<%=request.getParameter("fhRetenRetentionValue") == null ? "" : request.getParameter("fhRetenRetentionValue")%>"></td></tr>
    <tr><td>fhRetenStartDate</td><td><input name="fhRetenStartDate" value="<%=request.getParameter("fhRetenStartDate") == null ? "" : request.getParameter("fhRetenStartDate")%>"></td></tr>
    <tr><td>fhRetenEndDate</td><td><input name="fhRetenEndDate" value="<%=request.getParameter("fhRetenEndDate") == null ? "" : request.getParameter("fhRetenEndDate")%>"></td></tr>
    <tr><td>fhRetenRemarks</td><td><input name="fhRetenRemarks" value="<%=request.getParameter("fhRetenRemarks") == null ? "" : request.getParameter("fhRetenRemarks")%>"></td></tr>
    <tr><td>fhRetenFlag</td><td><input name="fhRetenFlag" value="<%=request.getParameter("fhRetenFlag") == null ? "" : request.getParameter("fhRetenFlag")%>"></td></tr>
    <tr><td>fhRetenRetentionRate</td><td><input name="fhRetenRetentionRate" value="<%=request.getParameter("fhRetenRetentionRate") == null ? "" : request.getParameter("fhRetenRetentionRate")%>"></td></tr>
    <tr><td>fhRetenBusinessType</td><td><input name="fhRetenBusinessType" value="<%=request.getParameter("fhRetenBusinessType") == null ? "" : request.getParameter("fhRetenBusinessType")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>riskClass</td><td><input name="riskClass" value="<%=request.getParameter("riskClass") == null ? "" : request.getParameter("riskClass")%>"></td></tr>
    <tr><td>grade</td><td><input name="grade" value="<%=request.getParameter("grade") == null ? "" : request.getParameter("grade")%>"></td></tr>
    <tr><td>retenFlag</td><td><input name="retenFlag" value="<%=request.getParameter("retenFlag") == null ? "" : request.getParameter("retenFlag")%>"></td></tr>
    <tr><td>businessType</td><td><input name="businessType" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
