<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEnquiryGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative enquiry: Show/Maintenance/Add/Save/Delete/Verify/VerifySubmit/checked/getLocationFlag by optType</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIEnquiryGetFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-next-page')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Add</option><option>Delete</option><option>Maintenance</option><option>Save</option><option>Show</option><option>Verify</option><option>VerifySubmit</option><option>checked</option><option>getLocationFlag</option></datalist></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-next-page value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>verifyFlag</td><td><input name="verifyFlag" list="verifyFlag_list" value="<%=request.getParameter("verifyFlag") == null ? "" : request.getParameter("verifyFlag")%>"><datalist id="verifyFlag_list"><option>×</option></datalist></td></tr>
    <tr><td>enquirytype</td><td><input name="enquirytype" list="enquirytype_list" value="<%=request.getParameter("enquirytype") == null ? "" : request.getParameter("enquirytype")%>"><datalist id="enquirytype_list"><option>U</option></datalist></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
    <tr><td>connectionNo</td><td><input name="connectionNo" value="<%=request.getParameter("connectionNo") == null ? "" : request.getParameter("connectionNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>endorseNo</td><td><input name="endorseNo" value="<%=request.getParameter("endorseNo") == null ? "" : request.getParameter("endorseNo")%>"></td></tr>
    <tr><td>feoEnquiryEndorseNo</td><td><input name="feoEnquiryEndorseNo" value="<%=request.getParameter("feoEnquiryEndorseNo") == null ? "" : request.getParameter("feoEnquiryEndorseNo")%>"></td></tr>
    <tr><td>feoItemSerialNo</td><td><input name="feoItemSerialNo" value="<%=request.getParameter("feoItemSerialNo") == null ? "" : request.getParameter("feoItemSerialNo")%>"></td></tr>
    <tr><td>feoItemKindCode</td><td><input name="feoItemKindCode" value="<%=request.getParameter("feoItemKindCode") == null ? "" : request.getParameter("feoItemKindCode")%>"></td></tr>
    <tr><td>feoItemItemName</td><td><input name="feoItemItemName" value="<%=request.getParameter("feoItemItemName") == null ? "" : request.getParameter("feoItemItemName")%>"></td></tr>
    <tr><td>feoItemItemAddress</td><td><input name="feoItemItemAddress" value="<%=request.getParameter("feoItemItemAddress") == null ? "" : request.getParameter("feoItemItemAddress")%>"></td></tr>
    <tr><td>feoItemCurrency</td><td><input name="feoItemCurrency" value="<%=request.getParameter("feoItemCurrency") == null ? "" : request.getParameter("feoItemCurrency")%>"></td></tr>
    <tr><td>feoItemAmount</td><td><input name="feoItemAmount" value="<%=request.getParameter("feoItemAmount") == null ? "" : request.getParameter("feoItemAmount")%>"></td></tr>
    <tr><td>feoItemRate</td><td><input name="feoItemRate" value="<%=request.getParameter("feoItemRate") == null ? "" : request.getParameter("feoItemRate")%>"></td></tr>
    <tr><td>feoItemPremium</td><td><input name="feoItemPremium" value="<%=request.getParameter("feoItemPremium") == null ? "" : request.getParameter("feoItemPremium")%>"></td></tr>
    <tr><td>feoItemCalculateFlag1</td><td><input name="feoItemCalculateFlag1" value="<%=request.getParameter("feoItemCalculateFlag1") == null ? "" : request.getParameter("feoItemCalculateFlag1")%>"></td></tr>
    <tr><td>feoReinsReceiveSerialNo</td><td><input name="feoReinsReceiveSerialNo" value="<%=request.getParameter("feoReinsReceiveSerialNo") == null ? "" : request.getParameter("feoReinsReceiveSerialNo")%>"></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
    <tr><td>feoReinsReceiveReinsName</td><td><input name="feoReinsReceiveReinsName" value="<%=request.getParameter("feoReinsReceiveReinsName") == null ? "" : request.getParameter("feoReinsReceiveReinsName")%>"></td></tr>
    <tr><td>finalReinsCode</td><td><input name="finalReinsCode" value="<%=request.getParameter("finalReinsCode") == null ? "" : request.getParameter("finalReinsCode")%>"></td></tr>
    <tr><td>feoReinsReceiveFinalReinsName</td><td><input name="feoReinsReceiveFinalReinsName" value="<%=request.getParameter("feoReinsReceiveFinalReinsName") == null ? "" : request.getParameter("feoReinsReceiveFinalReinsName")%>"></td></tr>
    <tr><td>feoReinsReceiveShareRate</td><td><input name="feoReinsReceiveShareRate" value="<%=request.getParameter("feoReinsReceiveShareRate") == null ? "" : request.getParameter("feoReinsReceiveShareRate")%>"></td></tr>
    <tr><td>payCode</td><td><input name="payCode" value="<%=request.getParameter("payCode") == null ? "" : request.getParameter("payCode")%>"></td></tr>
    <tr><td>feoReinsReceivePayName</td><td><input name="feoReinsReceivePayName" value="<%=request.getParameter("feoReinsReceivePayName") == null ? "" : request.getParameter("feoReinsReceivePayName")%>"></td></tr>
    <tr><td>feoReinsReceiveCommRate</td><td><input name="feoReinsReceiveCommRate" value="<%=request.getParameter("feoReinsReceiveCommRate") == null ? "" : request.getParameter("feoReinsReceiveCommRate")%>"></td></tr>
    <tr><td>feoReinsReceiveTaxRate</td><td><input name="feoReinsReceiveTaxRate" value="<%=request.getParameter("feoReinsReceiveTaxRate") == null ? "" : request.getParameter("feoReinsReceiveTaxRate")%>"></td></tr>
    <tr><td>feoReinsReceiveOthRate</td><td><input name="feoReinsReceiveOthRate" value="<%=request.getParameter("feoReinsReceiveOthRate") == null ? "" : request.getParameter("feoReinsReceiveOthRate")%>"></td></tr>
    <tr><td>feoReinsReceiveCurrencyFlag</td><td><input name="feoReinsReceiveCurrencyFlag" value="<%=request.getParameter("feoReinsReceiveCurrencyFlag") == null ? "" : request.getParameter("feoReinsReceiveCurrencyFlag")%>"></td></tr>
    <tr><td>feoReinsReceiveFacFlag</td><td><input name="feoReinsReceiveFacFlag" value="<%=request.getParameter("feoReinsReceiveFacFlag") == null ? "" : request.getParameter("feoReinsReceiveFacFlag")%>"></td></tr>
    <tr><td>feoReinsReceivewithholdFlag</td><td><input name="feoReinsReceivewithholdFlag" value="<%=request.getParameter("feoReinsReceivewithholdFlag") == null ? "" : request.getParameter("feoReinsReceivewithholdFlag")%>"></td></tr>
    <tr><td>feoEngageSerialNo</td><td><input name="feoEngageSerialNo" value="<%=request.getParameter("feoEngageSerialNo") == null ? "" : request.getParameter("feoEngageSerialNo")%>"></td></tr>
    <tr><td>feoEngageClauseCode</td><td><input name="feoEngageClauseCode" value="<%=request.getParameter("feoEngageClauseCode") == null ? "" : request.getParameter("feoEngageClauseCode")%>"></td></tr>
    <tr><td>feoEngageClauseTitle</td><td><input name="feoEngageClauseTitle" value="<%=request.getParameter("feoEngageClauseTitle") == null ? "" : request.getParameter("feoEngageClauseTitle")%>"></td></tr>
    <tr><td>feoEnquiryEnquiryNo</td><td><input name="feoEnquiryEnquiryNo" value="<%=request.getParameter("feoEnquiryEnquiryNo") == null ? "" : request.getParameter("feoEnquiryEnquiryNo")%>"></td></tr>
    <tr><td>feoEnquiryProposalNo</td><td><input name="feoEnquiryProposalNo" value="<%=request.getParameter("feoEnquiryProposalNo") == null ? "" : request.getParameter("feoEnquiryProposalNo")%>"></td></tr>
    <tr><td>feoEnquiryConnectionNo</td><td><input name="feoEnquiryConnectionNo" value="<%=request.getParameter("feoEnquiryConnectionNo") == null ? "" : request.getParameter("feoEnquiryConnectionNo")%>"></td></tr>
    <tr><td>feoEnquiryPolicyNo</td><td><input name="feoEnquiryPolicyNo" value="<%=request.getParameter("feoEnquiryPolicyNo") == null ? "" : request.getParameter("feoEnquiryPolicyNo")%>"></td></tr>
    <tr><td>feoEnquiryClassCode</td><td><input name="feoEnquiryClassCode" value="<%=request.getParameter("feoEnquiryClassCode") == null ? "" : request.getParameter("feoEnquiryClassCode")%>"></td></tr>
    <tr><td>feoEnquiryRiskCode</td><td><input name="feoEnquiryRiskCode" value="<%=request.getParameter("feoEnquiryRiskCode") == null ? "" : request.getParameter("feoEnquiryRiskCode")%>"></td></tr>
    <tr><td>enquiryType</td><td><input name="enquiryType" value="<%=request.getParameter("enquiryType") == null ? "" : request.getParameter("enquiryType")%>"></td></tr>
    <tr><td>feoEnquiryStartDate</td><td><input name="feoEnquiryStartDate" value="<%=request.getParameter("feoEnquiryStartDate") == null ? "" : request.getParameter("feoEnquiryStartDate")%>"></td></tr>
    <tr><td>feoEnquiryEndDate</td><td><input name="feoEnquiryEndDate" value="<%=request.getParameter("feoEnquiryEndDate") == null ? "" : request.getParameter("feoEnquiryEndDate")%>"></td></tr>
    <tr><td>feoEnquiryReinsured</td><td><input name="feoEnquiryReinsured" value="<%=request.getParameter("feoEnquiryReinsured") == null ? "" : request.getParameter("feoEnquiryReinsured")%>"></td></tr>
    <tr><td>feoEnquiryInsuredName</td><td><input name="feoEnquiryInsuredName" value="<%=request.getParameter("feoEnquiryInsuredName") == null ? "" : request.getParameter("feoEnquiryInsuredName")%>"></td></tr>
    <tr><td>feoEnquiryCurrency</td><td><input name="feoEnquiryCurrency" value="<%=request.getParameter("feoEnquiryCurrency") == null ? "" : request.getParameter("feoEnquiryCurrency")%>"></td></tr>
    <tr><td>feoEnquiryInsuredAddress</td><td><input name="feoEnquiryInsuredAddress" value="<%=request.getParameter("feoEnquiryInsuredAddress") == null ? "" : request.getParameter("feoEnquiryInsuredAddress")%>"></td></tr>
    <tr><td>feoEnquirySumAmount</td><td><input name="feoEnquirySumAmount" value="<%=request.getParameter("feoEnquirySumAmount") == null ? "" : request.getParameter("feoEnquirySumAmount")%>"></td></tr>
    <tr><td>feoEnquiryRate</td><td><input name="feoEnquiryRate" value="<%=request.getParameter("feoEnquiryRate") == null ? "" : request.getParameter("feoEnquiryRate")%>"></td></tr>
    <tr><td>feoEnquirySumPremium</td><td><input name="feoEnquirySumPremium" value="<%=request.getParameter("feoEnquirySumPremium") == null ? "" : request.getParameter("feoEnquirySumPremium")%>"></td></tr>
    <tr><td>feoEnquiryBaseShare</td><td><input name="feoEnquiryBaseShare" value="<%=request.getParameter("feoEnquiryBaseShare") == null ? "" : request.getParameter("feoEnquiryBaseShare")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>deductibleText</td><td><input name="deductibleText" value="<%=request.getParameter("deductibleText") == null ? "" : request.getParameter("deductibleText")%>"></td></tr>
    <tr><td>feoEnquiryCreateDate</td><td><input name="feoEnquiryCreateDate" value="<%=request.getParameter("feoEnquiryCreateDate") == null ? "" : request.getParameter("feoEnquiryCreateDate")%>"></td></tr>
    <tr><td>feoEnquiryVerifyFlag</td><td><input name="feoEnquiryVerifyFlag" value="<%=request.getParameter("feoEnquiryVerifyFlag") == null ? "" : request.getParameter("feoEnquiryVerifyFlag")%>"></td></tr>
    <tr><td>feoEnquiryReinsHandleText</td><td><input name="feoEnquiryReinsHandleText" value="<%=request.getParameter("feoEnquiryReinsHandleText") == null ? "" : request.getParameter("feoEnquiryReinsHandleText")%>"></td></tr>
    <tr><td>feoEnquirySpecialFacFlag</td><td><input name="feoEnquirySpecialFacFlag" value="<%=request.getParameter("feoEnquirySpecialFacFlag") == null ? "" : request.getParameter("feoEnquirySpecialFacFlag")%>"></td></tr>
    <tr><td>feoEnquiryFacFlag</td><td><input name="feoEnquiryFacFlag" value="<%=request.getParameter("feoEnquiryFacFlag") == null ? "" : request.getParameter("feoEnquiryFacFlag")%>"></td></tr>
    <tr><td>feoEnquirySpecialFacShare</td><td><input name="feoEnquirySpecialFacShare" value="<%=request.getParameter("feoEnquirySpecialFacShare") == null ? "" : request.getParameter("feoEnquirySpecialFacShare")%>"></td></tr>
    <tr><td>feoEnquiryFacShare</td><td><input name="feoEnquiryFacShare" value="<%=request.getParameter("feoEnquiryFacShare") == null ? "" : request.getParameter("feoEnquiryFacShare")%>"></td></tr>
    <tr><td>feoEnquiryCoinsFacType</td><td><input name="feoEnquiryCoinsFacType" value="<%=request.getParameter("feoEnquiryCoinsFacType") == null ? "" : request.getParameter("feoEnquiryCoinsFacType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
