<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEnquiryPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save facultative enquiry (feoEnquiryVerifyFlag, enquiryType) and simulate cession for the danger unit</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIEnquiryPostFacade.do">
  <table>
    <tr><td>feoEnquiryVerifyFlag</td><td><input name="feoEnquiryVerifyFlag" list="feoEnquiryVerifyFlag_list" value="<%=request.getParameter("feoEnquiryVerifyFlag") == null ? "" : request.getParameter("feoEnquiryVerifyFlag")%>"><datalist id="feoEnquiryVerifyFlag_list"><option>3</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>enquiryType</td><td><input name="enquiryType" list="enquiryType_list" value="<%=request.getParameter("enquiryType") == null ? "" : request.getParameter("enquiryType")%>"><datalist id="enquiryType_list"><option>C</option><option>E</option><option>P</option><option>T</option><option>U</option></datalist></td></tr>
    <tr><td>feoEnquiryEndorseNo</td><td><input name="feoEnquiryEndorseNo" value="<%=request.getParameter("feoEnquiryEndorseNo") == null ? "" : request.getParameter("feoEnquiryEndorseNo")%>"></td></tr>
    <tr><td>feoEnquiryEnquiryNo</td><td><input name="feoEnquiryEnquiryNo" value="<%=request.getParameter("feoEnquiryEnquiryNo") == null ? "" : request.getParameter("feoEnquiryEnquiryNo")%>"></td></tr>
    <tr><td>feoEnquiryProposalNo</td><td><input name="feoEnquiryProposalNo" value="<%=request.getParameter("feoEnquiryProposalNo") == null ? "" : request.getParameter("feoEnquiryProposalNo")%>"></td></tr>
    <tr><td>feoEnquiryConnectionNo</td><td><input name="feoEnquiryConnectionNo" value="<%=request.getParameter("feoEnquiryConnectionNo") == null ? "" : request.getParameter("feoEnquiryConnectionNo")%>"></td></tr>
    <tr><td>feoEnquiryPolicyNo</td><td><input name="feoEnquiryPolicyNo" value="<%=request.getParameter("feoEnquiryPolicyNo") == null ? "" : request.getParameter("feoEnquiryPolicyNo")%>"></td></tr>
    <tr><td>feoEnquiryClassCode</td><td><input name="feoEnquiryClassCode" value="<%=request.getParameter("feoEnquiryClassCode") == null ? "" : request.getParameter("feoEnquiryClassCode")%>"></td></tr>
    <tr><td>feoEnquiryRiskCode</td><td><input name="feoEnquiryRiskCode" value="<%=request.getParameter("feoEnquiryRiskCode") == null ? "" : request.getParameter("feoEnquiryRiskCode")%>"></td></tr>
    <tr><td>feoEnquiryReinsHandleText</td><td><input name="feoEnquiryReinsHandleText" value="<%=request.getParameter("feoEnquiryReinsHandleText") == null ? "" : request.getParameter("feoEnquiryReinsHandleText")%>"></td></tr>
    <tr><td>feoReinsReceiveSerialNo</td><td><input name="feoReinsReceiveSerialNo" value="<%=request.getParameter("feoReinsReceiveSerialNo") == null ? "" : request.getParameter("feoReinsReceiveSerialNo")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>feoReinsReceiveDangerNo</td><td><input name="feoReinsReceiveDangerNo" value="<%=request.getParameter("feoReinsReceiveDangerNo") == null ? "" : request.getParameter("feoReinsReceiveDangerNo")%>"></td></tr>
    <tr><td>feoReinsReceiveDeductibleValue</td><td><input name="feoReinsReceiveDeductibleValue" value="<%=request.getParameter("feoReinsReceiveDeductibleValue") == null ? "" : request.getParameter("feoReinsReceiveDeductibleValue")%>"></td></tr>
    <tr><td>feoItemSerialNo</td><td><input name="feoItemSerialNo" value="<%=request.getParameter("feoItemSerialNo") == null ? "" : request.getParameter("feoItemSerialNo")%>"></td></tr>
    <tr><td>feoItemKindCode</td><td><input name="feoItemKindCode" value="<%=request.getParameter("feoItemKindCode") == null ? "" : request.getParameter("feoItemKindCode")%>"></td></tr>
    <tr><td>feoItemItemName</td><td><input name="feoItemItemName" value="<%=request.getParameter("feoItemItemName") == null ? "" : request.getParameter("feoItemItemName")%>"></td></tr>
    <tr><td>feoItemItemAddress</td><td><input name="feoItemItemAddress" value="<%=request.getParameter("feoItemItemAddress") == null ? "" : request.getParameter("feoItemItemAddress")%>"></td></tr>
    <tr><td>feoItemCurrency</td><td><input name="feoItemCurrency" value="<%=request.getParameter("feoItemCurrency") == null ? "" : request.getParameter("feoItemCurrency")%>"></td></tr>
    <tr><td>feoItemAmount</td><td><input name="feoItemAmount" value="<%=request.getParameter("feoItemAmount") == null ? "" : request.getParameter("feoItemAmount")%>"></td></tr>
    <tr><td>feoItemRate</td><td><input name="feoItemRate" value="<%=request.getParameter("feoItemRate") == null ? "" : request.getParameter("feoItemRate")%>"></td></tr>
    <tr><td>feoItemPremium</td><td><input name="feoItemPremium" value="<%=request.getParameter("feoItemPremium") == null ? "" : request.getParameter("feoItemPremium")%>"></td></tr>
    <tr><td>feoItemCalculateFlag1</td><td><input name="feoItemCalculateFlag1" value="<%=request.getParameter("feoItemCalculateFlag1") == null ? "" : request.getParameter("feoItemCalculateFlag1")%>"></td></tr>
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
    <tr><td>feoEnquirySpecialFacFlag</td><td><input name="feoEnquirySpecialFacFlag" value="<%=request.getParameter("feoEnquirySpecialFacFlag") == null ? "" : request.getParameter("feoEnquirySpecialFacFlag")%>"></td></tr>
    <tr><td>feoEnquiryFacFlag</td><td><input name="feoEnquiryFacFlag" value="<%=request.getParameter("feoEnquiryFacFlag") == null ? "" : request.getParameter("feoEnquiryFacFlag")%>"></td></tr>
    <tr><td>feoEnquirySpecialFacShare</td><td><input name="feoEnquirySpecialFacShare" value="<%=request.getParameter("feoEnquirySpecialFacShare") == null ? "" : request.getParameter("feoEnquirySpecialFacShare")%>"></td></tr>
    <tr><td>feoEnquiryFacShare</td><td><input name="feoEnquiryFacShare" value="<%=request.getParameter("feoEnquiryFacShare") == null ? "" : request.getParameter("feoEnquiryFacShare")%>"></td></tr>
    <tr><td>feoEnquiryCoinsFacType</td><td><input name="feoEnquiryCoinsFacType" value="<%=request.getParameter("feoEnquiryCoinsFacType") == null ? "" : request.getParameter("feoEnquiryCoinsFacType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
