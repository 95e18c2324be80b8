<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEnquiryAcceptPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save facultative acceptance-enquiry result</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIEnquiryAcceptPostFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>feoEnquiryVerifyFlag</td><td><input name="feoEnquiryVerifyFlag" list="feoEnquiryVerifyFlag_list" value="<%=request.getParameter("feoEnquiryVerifyFlag") == null ? "" : request.getParameter("feoEnquiryVerifyFlag")%>"><datalist id="feoEnquiryVerifyFlag_list"><option>3</option><option>5</option></datalist></td></tr>
    <tr><td>acceptEnquiryFlag</td><td><input name="acceptEnquiryFlag" list="acceptEnquiryFlag_list" value="<%=request.getParameter("acceptEnquiryFlag") == null ? "" : request.getParameter("acceptEnquiryFlag")%>"><datalist id="acceptEnquiryFlag_list"><option>1</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>enquiryType</td><td><input name="enquiryType" list="enquiryType_list" value="<%=request.getParameter("enquiryType") == null ? "" : request.getParameter("enquiryType")%>"><datalist id="enquiryType_list"><option>C</option><option>E</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>certiType</td><td><input name="certiType" value="<%=request.getParameter("certiType") == null ? "" : request.getParameter("certiType")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" list="riskCode_list" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><datalist id="riskCode_list"><option>1516</option></datalist></td></tr>
    <tr><td>classCode</td><td><input name="classCode" list="classCode_list" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><datalist id="classCode_list"><option>08</option><option>15</option></datalist></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>insuredAddress</td><td><input name="insuredAddress" value="<%=request.getParameter("insuredAddress") == null ? "" : request.getParameter("insuredAddress")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>sumAmount</td><td><input name="sumAmount" value="<%=request.getParameter("sumAmount") == null ? "" : request.getParameter("sumAmount")%>"></td></tr>
    <tr><td>sumPremium</td><td><input name="sumPremium" value="<%=request.getParameter("sumPremium") == null ? "" : request.getParameter("sumPremium")%>"></td></tr>
    <tr><td>Remarks</td><td><input name="Remarks" value="<%=request.getParameter("Remarks") == null ? "" : request.getParameter("Remarks")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>hiDangerNo</td><td><input name="hiDangerNo" data-row="hiDangerNo-1" value="<%=request.getParameter("hiDangerNo") == null ? "" : request.getParameter("hiDangerNo")%>"><input name="hiDangerNo" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>dangerDesc</td><td><input name="dangerDesc" data-row="hiDangerNo-1" value="<%=request.getParameter("dangerDesc") == null ? "" : request.getParameter("dangerDesc")%>"><input name="dangerDesc" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>dcurrency</td><td><input name="dcurrency" data-row="hiDangerNo-1" value="<%=request.getParameter("dcurrency") == null ? "" : request.getParameter("dcurrency")%>"><input name="dcurrency" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>dangerLimitAmount</td><td><input name="dangerLimitAmount" data-row="hiDangerNo-1" value="<%=request.getParameter("dangerLimitAmount") == null ? "" : request.getParameter("dangerLimitAmount")%>"><input name="dangerLimitAmount" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>amount</td><td><input name="amount" data-row="hiDangerNo-1" value="<%=request.getParameter("amount") == null ? "" : request.getParameter("amount")%>"><input name="amount" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>premium</td><td><input name="premium" data-row="hiDangerNo-1" value="<%=request.getParameter("premium") == null ? "" : request.getParameter("premium")%>"><input name="premium" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>retentionValue</td><td><input name="retentionValue" data-row="hiDangerNo-1" value="<%=request.getParameter("retentionValue") == null ? "" : request.getParameter("retentionValue")%>"><input name="retentionValue" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>dangerShare</td><td><input name="dangerShare" data-row="hiDangerNo-1" value="<%=request.getParameter("dangerShare") == null ? "" : request.getParameter("dangerShare")%>"><input name="dangerShare" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>limitTreatyNo</td><td><input name="limitTreatyNo" data-row="hiDangerNo-1" value="<%=request.getParameter("limitTreatyNo") == null ? "" : request.getParameter("limitTreatyNo")%>"><input name="limitTreatyNo" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>acceptanceLimitAmount</td><td><input name="acceptanceLimitAmount" data-row="hiDangerNo-1" value="<%=request.getParameter("acceptanceLimitAmount") == null ? "" : request.getParameter("acceptanceLimitAmount")%>"><input name="acceptanceLimitAmount" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>acceptanceAmount</td><td><input name="acceptanceAmount" data-row="hiDangerNo-1" value="<%=request.getParameter("acceptanceAmount") == null ? "" : request.getParameter("acceptanceAmount")%>"><input name="acceptanceAmount" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>dangerCoinsFlag</td><td><input name="dangerCoinsFlag" data-row="hiDangerNo-1" value="<%=request.getParameter("dangerCoinsFlag") == null ? "" : request.getParameter("dangerCoinsFlag")%>"><input name="dangerCoinsFlag" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>riskLevel</td><td><input name="riskLevel" data-row="hiDangerNo-1" value="<%=request.getParameter("riskLevel") == null ? "" : request.getParameter("riskLevel")%>"><input name="riskLevel" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>overShareRate</td><td><input name="overShareRate" data-row="hiDangerNo-1" value="<%=request.getParameter("overShareRate") == null ? "" : request.getParameter("overShareRate")%>"><input name="overShareRate" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>rationType</td><td><input name="rationType" data-row="hiDangerNo-1" value="<%=request.getParameter("rationType") == null ? "" : request.getParameter("rationType")%>"><input name="rationType" data-row="hiDangerNo-2" value=""></td></tr>
    <tr><td>feoEnquiryEnquiryNo</td><td><input name="feoEnquiryEnquiryNo" value="<%=request.getParameter("feoEnquiryEnquiryNo") == null ? "" : request.getParameter("feoEnquiryEnquiryNo")%>"></td></tr>
    <tr><td>feoEnquiryReinsHandleText</td><td><input name="feoEnquiryReinsHandleText" value="<%=request.getParameter("feoEnquiryReinsHandleText") == null ? "" : request.getParameter("feoEnquiryReinsHandleText")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
