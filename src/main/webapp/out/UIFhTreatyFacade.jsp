<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhTreatyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>proportional treaty list (queryList) and quick save (insert00)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhTreatyFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>insert00</option><option>queryList</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>stateFlag</td><td><input name="stateFlag" value="<%=request.getParameter("stateFlag") == null ? "" : request.getParameter("stateFlag")%>"></td></tr>
    <tr><td>fhTreatyTreatyNo</td><td><input name="fhTreatyTreatyNo" value="<%=request.getParameter("fhTreatyTreatyNo") == null ? "" : request.getParameter("fhTreatyTreatyNo")%>"></td></tr>
    <tr><td>fhTreatyExTreatyNo</td><td><input name="fhTreatyExTreatyNo" value="<%=request.getParameter("fhTreatyExTreatyNo") == null ? "" : request.getParameter("fhTreatyExTreatyNo")%>"></td></tr>
    <tr><td>fhTreatyOptType</td><td><input name="fhTreatyOptType" value="<%=request.getParameter("fhTreatyOptType") == null ? "" : request.getParameter("fhTreatyOptType")%>"></td></tr>
    <tr><td>fhTreatyRefNo</td><td><input name="fhTreatyRefNo" value="<%=request.getParameter("fhTreatyRefNo") == null ? "" : request.getParameter("fhTreatyRefNo")%>"></td></tr>
    <tr><td>fhTreatyTreatyName</td><td><input name="fhTreatyTreatyName" value="<%=request.getParameter("fhTreatyTreatyName") == null ? "" : request.getParameter("fhTreatyTreatyName")%>"></td></tr>
    <tr><td>fhTreatyTreatyEName</td><td><input name="fhTreatyTreatyEName" value="<%=request.getParameter("fhTreatyTreatyEName") == null ? "" : request.getParameter("fhTreatyTreatyEName")%>"></td></tr>
    <tr><td>fhTreatyCleanMode</td><td><input name="fhTreatyCleanMode" value="<%=request.getParameter("fhTreatyCleanMode") == null ? "" : request.getParameter("fhTreatyCleanMode")%>"></td></tr>
    <tr><td>fhTreatyReckonDate</td><td><input name="fhTreatyReckonDate" value="<%=request.getParameter("fhTreatyReckonDate") == null ? "" : request.getParameter("fhTreatyReckonDate")%>"></td></tr>
    <tr><td>fhTreatyCloseMode</td><td><input name="fhTreatyCloseMode" value="<%=request.getParameter("fhTreatyCloseMode") == null ? "" : request.getParameter("fhTreatyCloseMode")%>"></td></tr>
    <tr><td>fhTreatyCloseDate</td><td><input name="fhTreatyCloseDate" value="<%=request.getParameter("fhTreatyCloseDate") == null ? "" : request.getParameter("fhTreatyCloseDate")%>"></td></tr>
    <tr><td>fhTreatyTreatyType</td><td><input name="fhTreatyTreatyType" list="fhTreatyTreatyType_list" value="<%=request.getParameter("fhTreatyTreatyType") == null ? "" : request.getParameter("fhTreatyTreatyType")%>"><datalist id="fhTreatyTreatyType_list"><option>21</option><option>31</option></datalist></td></tr>
    <tr><td>fhTreatyUwYear</td><td><input name="fhTreatyUwYear" value="<%=request.getParameter("fhTreatyUwYear") == null ? "" : request.getParameter("fhTreatyUwYear")%>"></td></tr>
    <tr><td>fhTreatyStartDate</td><td><input name="fhTreatyStartDate" value="<%=request.getParameter("fhTreatyStartDate") == null ? "" : request.getParameter("fhTreatyStartDate")%>"></td></tr>
    <tr><td>fhTreatyEndDate</td><td><input name="fhTreatyEndDate" value="<%=request.getParameter("fhTreatyEndDate") == null ? "" : request.getParameter("fhTreatyEndDate")%>"></td></tr>
    <tr><td>fhTreatyExtendDate</td><td><input name="fhTreatyExtendDate" value="<%=request.getParameter("fhTreatyExtendDate") == null ? "" : request.getParameter("fhTreatyExtendDate")%>"></td></tr>
    <tr><td>fhTreatyLogoutDate</td><td><input name="fhTreatyLogoutDate" value="<%=request.getParameter("fhTreatyLogoutDate") == null ? "" : request.getParameter("fhTreatyLogoutDate")%>"></td></tr>
    <tr><td>rePremiumBase</td><td><input name="rePremiumBase" value="<%=request.getParameter("rePremiumBase") == null ? "" : request.getParameter("rePremiumBase")%>"></td></tr>
    <tr><td>calculateBase</td><td><input name="calculateBase" value="<%=request.getParameter("calculateBase") == null ? "" : request.getParameter("calculateBase")%>"></td></tr>
    <tr><td>reinsureBase</td><td><input name="reinsureBase" value="<%=request.getParameter("reinsureBase") == null ? "" : request.getParameter("reinsureBase")%>"></td></tr>
    <tr><td>fhTreatyCurrency</td><td><input name="fhTreatyCurrency" value="<%=request.getParameter("fhTreatyCurrency") == null ? "" : request.getParameter("fhTreatyCurrency")%>"></td></tr>
    <tr><td>fhTreatyLimitValue</td><td><input name="fhTreatyLimitValue" value="<%=request.getParameter("fhTreatyLimitValue") == null ? "" : request.getParameter("fhTreatyLimitValue")%>"></td></tr>
    <tr><td>fhTreatyReinsureRate</td><td><input name="fhTreatyReinsureRate" value="<%=request.getParameter("fhTreatyReinsureRate") == null ? "" : request.getParameter("fhTreatyReinsureRate")%>"></td></tr>
    <tr><td>fhTreatyRetentionValue</td><td><input name="fhTreatyRetentionValue" value="<%=request.getParameter("fhTreatyRetentionValue") == null ? "" : request.getParameter("fhTreatyRetentionValue")%>"></td></tr>
    <tr><td>fhTreatyLowerLimitValue</td><td><input name="fhTreatyLowerLimitValue" value="<%=request.getParameter("fhTreatyLowerLimitValue") == null ? "" : request.getParameter("fhTreatyLowerLimitValue")%>"></td></tr>
    <tr><td>fhTreatyLargeLossFlag</td><td><input name="fhTreatyLargeLossFlag" value="<%=request.getParameter("fhTreatyLargeLossFlag") == null ? "" : request.getParameter("fhTreatyLargeLossFlag")%>"></td></tr>
    <tr><td>fhTreatyLargeLossValue</td><td><input name="fhTreatyLargeLossValue" value="<%=request.getParameter("fhTreatyLargeLossValue") == null ? "" : request.getParameter("fhTreatyLargeLossValue")%>"></td></tr>
    <tr><td>fhTreatyControlFlag</td><td><input name="fhTreatyControlFlag" value="<%=request.getParameter("fhTreatyControlFlag") == null ? "" : request.getParameter("fhTreatyControlFlag")%>"></td></tr>
    <tr><td>fhTreatyCashLossFlag</td><td><input name="fhTreatyCashLossFlag" value="<%=request.getParameter("fhTreatyCashLossFlag") == null ? "" : request.getParameter("fhTreatyCashLossFlag")%>"></td></tr>
    <tr><td>fhTreatyCashLossValue</td><td><input name="fhTreatyCashLossValue" value="<%=request.getParameter("fhTreatyCashLossValue") == null ? "" : request.getParameter("fhTreatyCashLossValue")%>"></td></tr>
    <tr><td>fhTreatyAccDate</td><td><input name="fhTreatyAccDate" value="<%=request.getParameter("fhTreatyAccDate") == null ? "" : request.getParameter("fhTreatyAccDate")%>"></td></tr>
    <tr><td>fhTreatyDueDate</td><td><input name="fhTreatyDueDate" value="<%=request.getParameter("fhTreatyDueDate") == null ? "" : request.getParameter("fhTreatyDueDate")%>"></td></tr>
    <tr><td>creditLetter</td><td><input name="creditLetter" value="<%=request.getParameter("creditLetter") == null ? "" : request.getParameter("creditLetter")%>"></td></tr>
    <tr><td>fhTreatyCreditLetterNo</td><td><input name="fhTreatyCreditLetterNo" value="<%=request.getParameter("fhTreatyCreditLetterNo") == null ? "" : request.getParameter("fhTreatyCreditLetterNo")%>"></td></tr>
    <tr><td>fhTreatyLowerCommRate</td><td><input name="fhTreatyLowerCommRate" value="<%=request.getParameter("fhTreatyLowerCommRate") == null ? "" : request.getParameter("fhTreatyLowerCommRate")%>"></td></tr>
    <tr><td>fhTreatyUpperCommRate</td><td><input name="fhTreatyUpperCommRate" value="<%=request.getParameter("fhTreatyUpperCommRate") == null ? "" : request.getParameter("fhTreatyUpperCommRate")%>"></td></tr>
    <tr><td>fhTreatyBasePayRate</td><td><input name="fhTreatyBasePayRate" value="<%=request.getParameter("fhTreatyBasePayRate") == null ? "" : request.getParameter("fhTreatyBasePayRate")%>"></td></tr>
    <tr><td>fhTreatyAdjustRate</td><td><input name="fhTreatyAdjustRate" value="<%=request.getParameter("fhTreatyAdjustRate") == null ? "" : request.getParameter("fhTreatyAdjustRate")%>"></td></tr>
    <tr><td>fhTreatyAdjustCommRate</td><td><input name="fhTreatyAdjustCommRate" value="<%=request.getParameter("fhTreatyAdjustCommRate") == null ? "" : request.getParameter("fhTreatyAdjustCommRate")%>"></td></tr>
    <tr><td>fhTreatyXLTreatyNo</td><td><input name="fhTreatyXLTreatyNo" value="<%=request.getParameter("fhTreatyXLTreatyNo") == null ? "" : request.getParameter("fhTreatyXLTreatyNo")%>"></td></tr>
    <tr><td>fhTreatyXLTreatyLev</td><td><input name="fhTreatyXLTreatyLev" value="<%=request.getParameter("fhTreatyXLTreatyLev") == null ? "" : request.getParameter("fhTreatyXLTreatyLev")%>"></td></tr>
    <tr><td>fhTreatyEGPI</td><td><input name="fhTreatyEGPI" value="<%=request.getParameter("fhTreatyEGPI") == null ? "" : request.getParameter("fhTreatyEGPI")%>"></td></tr>
    <tr><td>fhTreatyEstiRePremium</td><td><input name="fhTreatyEstiRePremium" value="<%=request.getParameter("fhTreatyEstiRePremium") == null ? "" : request.getParameter("fhTreatyEstiRePremium")%>"></td></tr>
    <tr><td>fhTreatyXLRate</td><td><input name="fhTreatyXLRate" value="<%=request.getParameter("fhTreatyXLRate") == null ? "" : request.getParameter("fhTreatyXLRate")%>"></td></tr>
    <tr><td>fhTreatyPayRePremium</td><td><input name="fhTreatyPayRePremium" value="<%=request.getParameter("fhTreatyPayRePremium") == null ? "" : request.getParameter("fhTreatyPayRePremium")%>"></td></tr>
    <tr><td>fhTreatyPayLowRePremium</td><td><input name="fhTreatyPayLowRePremium" value="<%=request.getParameter("fhTreatyPayLowRePremium") == null ? "" : request.getParameter("fhTreatyPayLowRePremium")%>"></td></tr>
    <tr><td>fhTreatyResumeTime</td><td><input name="fhTreatyResumeTime" value="<%=request.getParameter("fhTreatyResumeTime") == null ? "" : request.getParameter("fhTreatyResumeTime")%>"></td></tr>
    <tr><td>fhTreatyResumePremium</td><td><input name="fhTreatyResumePremium" value="<%=request.getParameter("fhTreatyResumePremium") == null ? "" : request.getParameter("fhTreatyResumePremium")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>fhTreatyCommRate</td><td><input name="fhTreatyCommRate" value="<%=request.getParameter("fhTreatyCommRate") == null ? "" : request.getParameter("fhTreatyCommRate")%>"></td></tr>
    <tr><td>fhTreatyCoinsLimitRate</td><td><input name="fhTreatyCoinsLimitRate" value="<%=request.getParameter("fhTreatyCoinsLimitRate") == null ? "" : request.getParameter("fhTreatyCoinsLimitRate")%>"></td></tr>
    <tr><td>fhTreatyPartLimitRate</td><td><input name="fhTreatyPartLimitRate" value="<%=request.getParameter("fhTreatyPartLimitRate") == null ? "" : request.getParameter("fhTreatyPartLimitRate")%>"></td></tr>
    <tr><td>fhTreatyInLimitRate</td><td><input name="fhTreatyInLimitRate" value="<%=request.getParameter("fhTreatyInLimitRate") == null ? "" : request.getParameter("fhTreatyInLimitRate")%>"></td></tr>
    <tr><td>fhTreatyInShareRate</td><td><input name="fhTreatyInShareRate" value="<%=request.getParameter("fhTreatyInShareRate") == null ? "" : request.getParameter("fhTreatyInShareRate")%>"></td></tr>
    <tr><td>fhTreatyInReinsCode</td><td><input name="fhTreatyInReinsCode" value="<%=request.getParameter("fhTreatyInReinsCode") == null ? "" : request.getParameter("fhTreatyInReinsCode")%>"></td></tr>
    <tr><td>fhTreatyBroker</td><td><input name="fhTreatyBroker" value="<%=request.getParameter("fhTreatyBroker") == null ? "" : request.getParameter("fhTreatyBroker")%>"></td></tr>
    <tr><td>fhTreatyExchangeFlag</td><td><input name="fhTreatyExchangeFlag" value="<%=request.getParameter("fhTreatyExchangeFlag") == null ? "" : request.getParameter("fhTreatyExchangeFlag")%>"></td></tr>
    <tr><td>fhTreatyExtendFlag</td><td><input name="fhTreatyExtendFlag" value="<%=request.getParameter("fhTreatyExtendFlag") == null ? "" : request.getParameter("fhTreatyExtendFlag")%>"></td></tr>
    <tr><td>fhTreatyRemarks</td><td><input name="fhTreatyRemarks" value="<%=request.getParameter("fhTreatyRemarks") == null ? "" : request.getParameter("fhTreatyRemarks")%>"></td></tr>
    <tr><td>fhTreatyCreaterCode</td><td><input name="fhTreatyCreaterCode" value="<%=request.getParameter("fhTreatyCreaterCode") == null ? "" : request.getParameter("fhTreatyCreaterCode")%>"></td></tr>
    <tr><td>fhTreatyCreateDate</td><td><input name="fhTreatyCreateDate" value="<%=request.getParameter("fhTreatyCreateDate") == null ? "" : request.getParameter("fhTreatyCreateDate")%>"></td></tr>
    <tr><td>fhTreatyUpdaterCode</td><td><input name="fhTreatyUpdaterCode" value="<%=request.getParameter("fhTreatyUpdaterCode") == null ? "" : request.getParameter("fhTreatyUpdaterCode")%>"></td></tr>
    <tr><td>fhTreatyUpdateDate</td><td><input name="fhTreatyUpdateDate" value="<%=request.getParameter("fhTreatyUpdateDate") == null ? "" : request.getParameter("fhTreatyUpdateDate")%>"></td></tr>
    <tr><td>fhTreatyUnderwriteCode</td><td><input name="fhTreatyUnderwriteCode" value="<%=request.getParameter("fhTreatyUnderwriteCode") == null ? "" : request.getParameter("fhTreatyUnderwriteCode")%>"></td></tr>
    <tr><td>fhTreatyUnderwriteEndDate</td><td><input name="fhTreatyUnderwriteEndDate" value="<%=request.getParameter("fhTreatyUnderwriteEndDate") == null ? "" : request.getParameter("fhTreatyUnderwriteEndDate")%>"></td></tr>
    <tr><td>fhTreatyFlag</td><td><input name="fhTreatyFlag" value="<%=request.getParameter("fhTreatyFlag") == null ? "" : request.getParameter("fhTreatyFlag")%>"></td></tr>
    <tr><td>fhSectionAcceptanceFlag</td><td><input name="fhSectionAcceptanceFlag" value="<%=request.getParameter("fhSectionAcceptanceFlag") == null ? "" : request.getParameter("fhSectionAcceptanceFlag")%>"></td></tr>
    <tr><td>fhTreatyTreatyFormalNo</td><td><input name="fhTreatyTreatyFormalNo" value="<%=request.getParameter("fhTreatyTreatyFormalNo") == null ? "" : request.getParameter("fhTreatyTreatyFormalNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
