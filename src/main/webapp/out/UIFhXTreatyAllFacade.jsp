<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhXTreatyAllFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>XOL treaty programme: treaty, layers, reinstatement plans, X-accounts, account share, renewal, Excel upload (~40 actionType values)</h3>
<form method="post" action="<%=request.getContextPath()%>/FhXTreatyAll.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>accShare</option><option>accShareQuery</option><option>accShareSettle</option><option>accShareShow</option><option>accShareShowDetail</option><option>accShareShowDetail1</option><option>addFhXLayer</option><option>addFhXPlan</option><option>autoXAccG</option><option>autoXAccGShare</option><option>beforeInputXAcc</option><option>beforeUpdateXAcc</option><option>checked</option><option>deleteAcc</option><option>deleteFhXLayer</option><option>deleteFhXPlan</option><option>deleteFhXTreaty</option><option>insertXAcc</option><option>prepareInsert</option><option>prepareXLayerInsert</option><option>printAcc</option><option>renewalFhXTreaty</option><option>saveCopyFhXLayer</option><option>saveFhXLayer</option><option>saveFhXPlan</option><option>saveFhXTreaty</option><option>saveXAcc</option><option>settleAcc</option><option>settleFhXTreaty</option><option>updateFhXLayer</option><option>updateFhXPlan</option><option>updateFhXPlanBefore</option><option>updateFhXTreaty</option><option>updateSaveFhXLayer</option><option>updateSaveFhXTreaty</option><option>updateXAcc</option><option>uploadExcel</option><option>viewAcc</option><option>viewFhXLayer</option><option>viewFhXPlan</option><option>viewFhXTreaty</option><option>viewList</option><option>viewListG</option><option>viewListPlan</option><option>viewXAccList</option><option>viewXAccListIni</option></datalist></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>1</option><option>2</option><option>3</option></datalist></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" list="treatyType_list" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"><datalist id="treatyType_list"><option>71</option><option>72</option><option>73</option><option>74</option></datalist></td></tr>
    <tr><td>fhXTreatyTreatyNo</td><td><input name="fhXTreatyTreatyNo" value="<%=request.getParameter("fhXTreatyTreatyNo") == null ? "" : request.getParameter("fhXTreatyTreatyNo")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>fhXTreatyExTreatyNo</td><td><input name="fhXTreatyExTreatyNo" value="<%=request.getParameter("fhXTreatyExTreatyNo") == null ? "" : request.getParameter("fhXTreatyExTreatyNo")%>"></td></tr>
    <tr><td>fhXTreatyTreatyName</td><td><input name="fhXTreatyTreatyName" value="<%=request.getParameter("fhXTreatyTreatyName") == null ? "" : request.getParameter("fhXTreatyTreatyName")%>"></td></tr>
    <tr><td>fhXTreatyShortName</td><td><input name="fhXTreatyShortName" value="<%=request.getParameter("fhXTreatyShortName") == null ? "" : request.getParameter("fhXTreatyShortName")%>"></td></tr>
    <tr><td>fhXTreatyTreatyEName</td><td><input name="fhXTreatyTreatyEName" value="<%=request.getParameter("fhXTreatyTreatyEName") == null ? "" : request.getParameter("fhXTreatyTreatyEName")%>"></td></tr>
    <tr><td>fhXTreatyUwYear</td><td><input name="fhXTreatyUwYear" value="<%=request.getParameter("fhXTreatyUwYear") == null ? "" : request.getParameter("fhXTreatyUwYear")%>"></td></tr>
    <tr><td>fhXTreatyTreatyType</td><td><input name="fhXTreatyTreatyType" list="fhXTreatyTreatyType_list" value="<%=request.getParameter("fhXTreatyTreatyType") == null ? "" : request.getParameter("fhXTreatyTreatyType")%>"><datalist id="fhXTreatyTreatyType_list"><option>71</option><option>72</option><option>73</option><option>74</option></datalist></td></tr>
    <tr><td>fhXTreatyStartDate</td><td><input name="fhXTreatyStartDate" value="<%=request.getParameter("fhXTreatyStartDate") == null ? "" : request.getParameter("fhXTreatyStartDate")%>"></td></tr>
    <tr><td>fhXTreatyEndDate</td><td><input name="fhXTreatyEndDate" value="<%=request.getParameter("fhXTreatyEndDate") == null ? "" : request.getParameter("fhXTreatyEndDate")%>"></td></tr>
    <tr><td>fhXTreatyCurreny</td><td><input name="fhXTreatyCurreny" value="<%=request.getParameter("fhXTreatyCurreny") == null ? "" : request.getParameter("fhXTreatyCurreny")%>"></td></tr>
    <tr><td>fhXTreatyEstiGNPI</td><td><input name="fhXTreatyEstiGNPI" value="<%=request.getParameter("fhXTreatyEstiGNPI") == null ? "" : request.getParameter("fhXTreatyEstiGNPI")%>"></td></tr>
    <tr><td>fhXTreatyGNPI</td><td><input name="fhXTreatyGNPI" value="<%=request.getParameter("fhXTreatyGNPI") == null ? "" : request.getParameter("fhXTreatyGNPI")%>"></td></tr>
    <tr><td>fhXTreatyActualGNPI</td><td><input name="fhXTreatyActualGNPI" value="<%=request.getParameter("fhXTreatyActualGNPI") == null ? "" : request.getParameter("fhXTreatyActualGNPI")%>"></td></tr>
    <tr><td>treatyText</td><td><input name="treatyText" value="<%=request.getParameter("treatyText") == null ? "" : request.getParameter("treatyText")%>"></td></tr>
    <tr><td>fhXTreatyExtEndDate</td><td><input name="fhXTreatyExtEndDate" value="<%=request.getParameter("fhXTreatyExtEndDate") == null ? "" : request.getParameter("fhXTreatyExtEndDate")%>"></td></tr>
    <tr><td>fhXTreatyFavourRate</td><td><input name="fhXTreatyFavourRate" value="<%=request.getParameter("fhXTreatyFavourRate") == null ? "" : request.getParameter("fhXTreatyFavourRate")%>"></td></tr>
    <tr><td>fhXTreatyLayerCount</td><td><input name="fhXTreatyLayerCount" value="<%=request.getParameter("fhXTreatyLayerCount") == null ? "" : request.getParameter("fhXTreatyLayerCount")%>"></td></tr>
    <tr><td>fhXTreatyCreateDate</td><td><input name="fhXTreatyCreateDate" value="<%=request.getParameter("fhXTreatyCreateDate") == null ? "" : request.getParameter("fhXTreatyCreateDate")%>"></td></tr>
    <tr><td>constructRate</td><td><input name="constructRate" value="<%=request.getParameter("constructRate") == null ? "" : request.getParameter("constructRate")%>"></td></tr>
    <tr><td>educationRate</td><td><input name="educationRate" value="<%=request.getParameter("educationRate") == null ? "" : request.getParameter("educationRate")%>"></td></tr>
    <tr><td>placeEducationRate</td><td><input name="placeEducationRate" value="<%=request.getParameter("placeEducationRate") == null ? "" : request.getParameter("placeEducationRate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>fzaccType</td><td><input name="fzaccType" list="fzaccType_list" value="<%=request.getParameter("fzaccType") == null ? "" : request.getParameter("fzaccType")%>"><datalist id="fzaccType_list"><option>G</option></datalist></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" list="accPeriod_list" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><datalist id="accPeriod_list"><option>C</option></datalist></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>currency1</td><td><input name="currency1" value="<%=request.getParameter("currency1") == null ? "" : request.getParameter("currency1")%>"></td></tr>
    <tr><td>balance1</td><td><input name="balance1" value="<%=request.getParameter("balance1") == null ? "" : request.getParameter("balance1")%>"></td></tr>
    <tr><td>balance</td><td><input name="balance" value="<%=request.getParameter("balance") == null ? "" : request.getParameter("balance")%>"></td></tr>
    <tr><td>exchrate</td><td><input name="exchrate" value="<%=request.getParameter("exchrate") == null ? "" : request.getParameter("exchrate")%>"></td></tr>
    <tr><td>sharerate</td><td><input name="sharerate" value="<%=request.getParameter("sharerate") == null ? "" : request.getParameter("sharerate")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>itemNo</td><td><input type="hidden" name="itemNo" value=""><input name="itemNo" data-row="businessType1-1" value="<%=request.getParameter("itemNo") == null ? "" : request.getParameter("itemNo")%>"><input name="itemNo" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="businessType1-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskName</td><td><input type="hidden" name="riskName" value=""><input name="riskName" data-row="businessType1-1" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"><input name="riskName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskCodeSub</td><td><input type="hidden" name="riskCodeSub" value=""><input name="riskCodeSub" data-row="businessType1-1" value="<%=request.getParameter("riskCodeSub") == null ? "" : request.getParameter("riskCodeSub")%>"><input name="riskCodeSub" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskNameSub</td><td><input type="hidden" name="riskNameSub" value=""><input name="riskNameSub" data-row="businessType1-1" value="<%=request.getParameter("riskNameSub") == null ? "" : request.getParameter("riskNameSub")%>"><input name="riskNameSub" data-row="businessType1-2" value=""></td></tr>
    <tr><td>mdpinPremium</td><td><input type="hidden" name="mdpinPremium" value=""><input name="mdpinPremium" data-row="businessType1-1" value="<%=request.getParameter("mdpinPremium") == null ? "" : request.getParameter("mdpinPremium")%>"><input name="mdpinPremium" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue2</td><td><input type="hidden" name="itemValue2" value=""><input name="itemValue2" data-row="businessType1-1" value="<%=request.getParameter("itemValue2") == null ? "" : request.getParameter("itemValue2")%>"><input name="itemValue2" data-row="businessType1-2" value=""></td></tr>
    <tr><td>businessType1</td><td><input type="hidden" name="businessType1" value=""><input name="businessType1" data-row="businessType1-1" value="<%=request.getParameter("businessType1") == null ? "" : request.getParameter("businessType1")%>"><input name="businessType1" data-row="businessType1-2" value=""></td></tr>
    <tr><td>policyType</td><td><input type="hidden" name="policyType" value=""><input name="policyType" data-row="businessType1-1" value="<%=request.getParameter("policyType") == null ? "" : request.getParameter("policyType")%>"><input name="policyType" data-row="businessType1-2" value=""></td></tr>
    <tr><td>shareRateY</td><td><input type="hidden" name="shareRateY" value=""><input name="shareRateY" data-row="businessType1-1" value="<%=request.getParameter("shareRateY") == null ? "" : request.getParameter("shareRateY")%>"><input name="shareRateY" data-row="businessType1-2" value=""></td></tr>
    <tr><td>freinsCode</td><td><input name="freinsCode" value="<%=request.getParameter("freinsCode") == null ? "" : request.getParameter("freinsCode")%>"></td></tr>
    <tr><td>freinsName</td><td><input type="hidden" name="freinsName" value=""><input name="freinsName" data-row="businessType1-1" value="<%=request.getParameter("freinsName") == null ? "" : request.getParameter("freinsName")%>"><input name="freinsName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskRateY</td><td><input type="hidden" name="riskRateY" value=""><input name="riskRateY" data-row="businessType1-1" value="<%=request.getParameter("riskRateY") == null ? "" : request.getParameter("riskRateY")%>"><input name="riskRateY" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue3</td><td><input type="hidden" name="itemValue3" value=""><input name="itemValue3" data-row="businessType1-1" value="<%=request.getParameter("itemValue3") == null ? "" : request.getParameter("itemValue3")%>"><input name="itemValue3" data-row="businessType1-2" value=""></td></tr>
    <tr><td>layerName</td><td><input type="hidden" name="layerName" value=""><input name="layerName" data-row="businessType1-1" value="<%=request.getParameter("layerName") == null ? "" : request.getParameter("layerName")%>"><input name="layerName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>IspayTimes</td><td><input name="IspayTimes" value="<%=request.getParameter("IspayTimes") == null ? "" : request.getParameter("IspayTimes")%>"></td></tr>
    <tr><td>uwYearTag</td><td><input name="uwYearTag" value="<%=request.getParameter("uwYearTag") == null ? "" : request.getParameter("uwYearTag")%>"></td></tr>
    <tr><td>shortNameTag</td><td><input name="shortNameTag" value="<%=request.getParameter("shortNameTag") == null ? "" : request.getParameter("shortNameTag")%>"></td></tr>
    <tr><td>shortName</td><td><input name="shortName" value="<%=request.getParameter("shortName") == null ? "" : request.getParameter("shortName")%>"></td></tr>
    <tr><td>ttyStatus</td><td><input name="ttyStatus" list="ttyStatus_list" value="<%=request.getParameter("ttyStatus") == null ? "" : request.getParameter("ttyStatus")%>"><datalist id="ttyStatus_list"><option>all</option></datalist></td></tr>
    <tr><td>LayerNo</td><td><input name="LayerNo" list="LayerNo_list" value="<%=request.getParameter("LayerNo") == null ? "" : request.getParameter("LayerNo")%>"><datalist id="LayerNo_list"><option>0</option></datalist></td></tr>
    <tr><td>AdjustSectionNo</td><td><input name="AdjustSectionNo" value="<%=request.getParameter("AdjustSectionNo") == null ? "" : request.getParameter("AdjustSectionNo")%>"></td></tr>
    <tr><td>AdjustPaidRateMax</td><td><input name="AdjustPaidRateMax" value="<%=request.getParameter("AdjustPaidRateMax") == null ? "" : request.getParameter("AdjustPaidRateMax")%>"></td></tr>
    <tr><td>AdjustPaidRateMin</td><td><input name="AdjustPaidRateMin" value="<%=request.getParameter("AdjustPaidRateMin") == null ? "" : request.getParameter("AdjustPaidRateMin")%>"></td></tr>
    <tr><td>AdjustRate</td><td><input name="AdjustRate" value="<%=request.getParameter("AdjustRate") == null ? "" : request.getParameter("AdjustRate")%>"></td></tr>
    <tr><td>AdjustDate</td><td><input name="AdjustDate" value="<%=request.getParameter("AdjustDate") == null ? "" : request.getParameter("AdjustDate")%>"></td></tr>
    <tr><td>ComCodeSectionNo</td><td><input name="ComCodeSectionNo" value="<%=request.getParameter("ComCodeSectionNo") == null ? "" : request.getParameter("ComCodeSectionNo")%>"></td></tr>
    <tr><td>ComCodeCode</td><td><input name="ComCodeCode" value="<%=request.getParameter("ComCodeCode") == null ? "" : request.getParameter("ComCodeCode")%>"></td></tr>
    <tr><td>ComCodeName</td><td><input name="ComCodeName" value="<%=request.getParameter("ComCodeName") == null ? "" : request.getParameter("ComCodeName")%>"></td></tr>
    <tr><td>FinalReinsSectionNo</td><td><input name="FinalReinsSectionNo" value="<%=request.getParameter("FinalReinsSectionNo") == null ? "" : request.getParameter("FinalReinsSectionNo")%>"></td></tr>
    <tr><td>FinalReinsReinsCode</td><td><input name="FinalReinsReinsCode" value="<%=request.getParameter("FinalReinsReinsCode") == null ? "" : request.getParameter("FinalReinsReinsCode")%>"></td></tr>
    <tr><td>FinalReinsReinsName</td><td><input name="FinalReinsReinsName" value="<%=request.getParameter("FinalReinsReinsName") == null ? "" : request.getParameter("FinalReinsReinsName")%>"></td></tr>
    <tr><td>FinalReinsBrokerFlag</td><td><input name="FinalReinsBrokerFlag" value="<%=request.getParameter("FinalReinsBrokerFlag") == null ? "" : request.getParameter("FinalReinsBrokerFlag")%>"></td></tr>
    <tr><td>FinalReinsCode</td><td><input name="FinalReinsCode" value="<%=request.getParameter("FinalReinsCode") == null ? "" : request.getParameter("FinalReinsCode")%>"></td></tr>
    <tr><td>FinalReinsName</td><td><input name="FinalReinsName" value="<%=request.getParameter("FinalReinsName") == null ? "" : request.getParameter("FinalReinsName")%>"></td></tr>
    <tr><td>FinalReinsShareRate</td><td><input name="FinalReinsShareRate" value="<%=request.getParameter("FinalReinsShareRate") == null ? "" : request.getParameter("FinalReinsShareRate")%>"></td></tr>
    <tr><td>withHoldFlag</td><td><input name="withHoldFlag" value="<%=request.getParameter("withHoldFlag") == null ? "" : request.getParameter("withHoldFlag")%>"></td></tr>
    <tr><td>LayerName</td><td><input name="LayerName" value="<%=request.getParameter("LayerName") == null ? "" : request.getParameter("LayerName")%>"></td></tr>
    <tr><td>LayerCurreny</td><td><input name="LayerCurreny" value="<%=request.getParameter("LayerCurreny") == null ? "" : request.getParameter("LayerCurreny")%>"></td></tr>
    <tr><td>LayerEstiGNPI</td><td><input name="LayerEstiGNPI" value="<%=request.getParameter("LayerEstiGNPI") == null ? "" : request.getParameter("LayerEstiGNPI")%>"></td></tr>
    <tr><td>LayerEstiPremium</td><td><input name="LayerEstiPremium" value="<%=request.getParameter("LayerEstiPremium") == null ? "" : request.getParameter("LayerEstiPremium")%>"></td></tr>
    <tr><td>LayerMDP</td><td><input name="LayerMDP" value="<%=request.getParameter("LayerMDP") == null ? "" : request.getParameter("LayerMDP")%>"></td></tr>
    <tr><td>LayerSectionCount</td><td><input name="LayerSectionCount" value="<%=request.getParameter("LayerSectionCount") == null ? "" : request.getParameter("LayerSectionCount")%>"></td></tr>
    <tr><td>PaymentSectionNo</td><td><input name="PaymentSectionNo" value="<%=request.getParameter("PaymentSectionNo") == null ? "" : request.getParameter("PaymentSectionNo")%>"></td></tr>
    <tr><td>PaymentSerialno</td><td><input name="PaymentSerialno" value="<%=request.getParameter("PaymentSerialno") == null ? "" : request.getParameter("PaymentSerialno")%>"></td></tr>
    <tr><td>PaymentPayDate</td><td><input name="PaymentPayDate" value="<%=request.getParameter("PaymentPayDate") == null ? "" : request.getParameter("PaymentPayDate")%>"></td></tr>
    <tr><td>PaymentCurrency</td><td><input name="PaymentCurrency" value="<%=request.getParameter("PaymentCurrency") == null ? "" : request.getParameter("PaymentCurrency")%>"></td></tr>
    <tr><td>PaymentPremium</td><td><input name="PaymentPremium" value="<%=request.getParameter("PaymentPremium") == null ? "" : request.getParameter("PaymentPremium")%>"></td></tr>
    <tr><td>ReinsSectionNo</td><td><input name="ReinsSectionNo" value="<%=request.getParameter("ReinsSectionNo") == null ? "" : request.getParameter("ReinsSectionNo")%>"></td></tr>
    <tr><td>ReinsCode</td><td><input name="ReinsCode" value="<%=request.getParameter("ReinsCode") == null ? "" : request.getParameter("ReinsCode")%>"></td></tr>
    <tr><td>ReinsName</td><td><input name="ReinsName" value="<%=request.getParameter("ReinsName") == null ? "" : request.getParameter("ReinsName")%>"></td></tr>
    <tr><td>ReinsBrokerFlag</td><td><input name="ReinsBrokerFlag" value="<%=request.getParameter("ReinsBrokerFlag") == null ? "" : request.getParameter("ReinsBrokerFlag")%>"></td></tr>
    <tr><td>ReinsShareRate</td><td><input name="ReinsShareRate" value="<%=request.getParameter("ReinsShareRate") == null ? "" : request.getParameter("ReinsShareRate")%>"></td></tr>
    <tr><td>ReinsTSectionNo</td><td><input name="ReinsTSectionNo" value="<%=request.getParameter("ReinsTSectionNo") == null ? "" : request.getParameter("ReinsTSectionNo")%>"></td></tr>
    <tr><td>ReinsTTimes</td><td><input name="ReinsTTimes" value="<%=request.getParameter("ReinsTTimes") == null ? "" : request.getParameter("ReinsTTimes")%>"></td></tr>
    <tr><td>ReinsTType</td><td><input name="ReinsTType" value="<%=request.getParameter("ReinsTType") == null ? "" : request.getParameter("ReinsTType")%>"></td></tr>
    <tr><td>ReinsTRate</td><td><input name="ReinsTRate" value="<%=request.getParameter("ReinsTRate") == null ? "" : request.getParameter("ReinsTRate")%>"></td></tr>
    <tr><td>ReinsTChargeRate</td><td><input name="ReinsTChargeRate" value="<%=request.getParameter("ReinsTChargeRate") == null ? "" : request.getParameter("ReinsTChargeRate")%>"></td></tr>
    <tr><td>SectionNo</td><td><input name="SectionNo" value="<%=request.getParameter("SectionNo") == null ? "" : request.getParameter("SectionNo")%>"></td></tr>
    <tr><td>SectionName</td><td><input name="SectionName" value="<%=request.getParameter("SectionName") == null ? "" : request.getParameter("SectionName")%>"></td></tr>
    <tr><td>SectionStartPoint</td><td><input name="SectionStartPoint" value="<%=request.getParameter("SectionStartPoint") == null ? "" : request.getParameter("SectionStartPoint")%>"></td></tr>
    <tr><td>SectionStartLimit</td><td><input name="SectionStartLimit" value="<%=request.getParameter("SectionStartLimit") == null ? "" : request.getParameter("SectionStartLimit")%>"></td></tr>
    <tr><td>SectionEndPoint</td><td><input name="SectionEndPoint" value="<%=request.getParameter("SectionEndPoint") == null ? "" : request.getParameter("SectionEndPoint")%>"></td></tr>
    <tr><td>SectionEndLimit</td><td><input name="SectionEndLimit" value="<%=request.getParameter("SectionEndLimit") == null ? "" : request.getParameter("SectionEndLimit")%>"></td></tr>
    <tr><td>SectionEstiGNPI</td><td><input name="SectionEstiGNPI" value="<%=request.getParameter("SectionEstiGNPI") == null ? "" : request.getParameter("SectionEstiGNPI")%>"></td></tr>
    <tr><td>SectionEstiGNPIRate</td><td><input name="SectionEstiGNPIRate" value="<%=request.getParameter("SectionEstiGNPIRate") == null ? "" : request.getParameter("SectionEstiGNPIRate")%>"></td></tr>
    <tr><td>SectionEstiPremium</td><td><input name="SectionEstiPremium" value="<%=request.getParameter("SectionEstiPremium") == null ? "" : request.getParameter("SectionEstiPremium")%>"></td></tr>
    <tr><td>SectionEstiPremiumRate</td><td><input name="SectionEstiPremiumRate" value="<%=request.getParameter("SectionEstiPremiumRate") == null ? "" : request.getParameter("SectionEstiPremiumRate")%>"></td></tr>
    <tr><td>SectionMDP</td><td><input name="SectionMDP" value="<%=request.getParameter("SectionMDP") == null ? "" : request.getParameter("SectionMDP")%>"></td></tr>
    <tr><td>sepeFlag</td><td><input name="sepeFlag" value="<%=request.getParameter("sepeFlag") == null ? "" : request.getParameter("sepeFlag")%>"></td></tr>
    <tr><td>opttype</td><td><input name="opttype" list="opttype_list" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"><datalist id="opttype_list"><option>1</option></datalist></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>reinsCodeSign</td><td><input name="reinsCodeSign" value="<%=request.getParameter("reinsCodeSign") == null ? "" : request.getParameter("reinsCodeSign")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>currencySign</td><td><input name="currencySign" value="<%=request.getParameter("currencySign") == null ? "" : request.getParameter("currencySign")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>yearMonth</td><td><input name="yearMonth" value="<%=request.getParameter("yearMonth") == null ? "" : request.getParameter("yearMonth")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" list="excel_list" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"><datalist id="excel_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>layerNo</td><td><input name="layerNo" value="<%=request.getParameter("layerNo") == null ? "" : request.getParameter("layerNo")%>"></td></tr>
    <tr><td>ftType</td><td><input name="ftType" value="<%=request.getParameter("ftType") == null ? "" : request.getParameter("ftType")%>"></td></tr>
    <tr><td>autoAccFlag</td><td><input name="autoAccFlag" list="autoAccFlag_list" value="<%=request.getParameter("autoAccFlag") == null ? "" : request.getParameter("autoAccFlag")%>"><datalist id="autoAccFlag_list"><option>1</option></datalist></td></tr>
    <tr><td>deleteFhXLayerFlag</td><td><input name="deleteFhXLayerFlag" value="<%=request.getParameter("deleteFhXLayerFlag") == null ? "" : request.getParameter("deleteFhXLayerFlag")%>"></td></tr>
    <tr><td>id</td><td><input name="id" value="<%=request.getParameter("id") == null ? "" : request.getParameter("id")%>"></td></tr>
    <tr><td>uploadFile</td><td><input name="uploadFile" value="<%=request.getParameter("uploadFile") == null ? "" : request.getParameter("uploadFile")%>"></td></tr>
    <tr><td>sectionLayerNo</td><td><input name="sectionLayerNo" value="<%=request.getParameter("sectionLayerNo") == null ? "" : request.getParameter("sectionLayerNo")%>"></td></tr>
    <tr><td>sectionMDPOri</td><td><input name="sectionMDPOri" value="<%=request.getParameter("sectionMDPOri") == null ? "" : request.getParameter("sectionMDPOri")%>"></td></tr>
    <tr><td>PayPremiumOri</td><td><input name="PayPremiumOri" value="<%=request.getParameter("PayPremiumOri") == null ? "" : request.getParameter("PayPremiumOri")%>"></td></tr>
    <tr><td>ActualPremiumOri</td><td><input name="ActualPremiumOri" value="<%=request.getParameter("ActualPremiumOri") == null ? "" : request.getParameter("ActualPremiumOri")%>"></td></tr>
    <tr><td>ActualSumPaidOri</td><td><input name="ActualSumPaidOri" value="<%=request.getParameter("ActualSumPaidOri") == null ? "" : request.getParameter("ActualSumPaidOri")%>"></td></tr>
    <tr><td>PaidRateOri</td><td><input name="PaidRateOri" value="<%=request.getParameter("PaidRateOri") == null ? "" : request.getParameter("PaidRateOri")%>"></td></tr>
    <tr><td>AdjustPremiumRateOri</td><td><input name="AdjustPremiumRateOri" value="<%=request.getParameter("AdjustPremiumRateOri") == null ? "" : request.getParameter("AdjustPremiumRateOri")%>"></td></tr>
    <tr><td>FinalPremiumOri</td><td><input name="FinalPremiumOri" value="<%=request.getParameter("FinalPremiumOri") == null ? "" : request.getParameter("FinalPremiumOri")%>"></td></tr>
    <tr><td>AdjustPremiumOri</td><td><input name="AdjustPremiumOri" value="<%=request.getParameter("AdjustPremiumOri") == null ? "" : request.getParameter("AdjustPremiumOri")%>"></td></tr>
    <tr><td>sectionMDP</td><td><input name="sectionMDP" value="<%=request.getParameter("sectionMDP") == null ? "" : request.getParameter("sectionMDP")%>"></td></tr>
    <tr><td>PayPremium</td><td><input name="PayPremium" value="<%=request.getParameter("PayPremium") == null ? "" : request.getParameter("PayPremium")%>"></td></tr>
    <tr><td>ActualPremium</td><td><input name="ActualPremium" value="<%=request.getParameter("ActualPremium") == null ? "" : request.getParameter("ActualPremium")%>"></td></tr>
    <tr><td>ActualSumPaid</td><td><input name="ActualSumPaid" value="<%=request.getParameter("ActualSumPaid") == null ? "" : request.getParameter("ActualSumPaid")%>"></td></tr>
    <tr><td>PaidRate</td><td><input name="PaidRate" value="<%=request.getParameter("PaidRate") == null ? "" : request.getParameter("PaidRate")%>"></td></tr>
    <tr><td>AdjustPremiumRate</td><td><input name="AdjustPremiumRate" value="<%=request.getParameter("AdjustPremiumRate") == null ? "" : request.getParameter("AdjustPremiumRate")%>"></td></tr>
    <tr><td>FinalPremium</td><td><input name="FinalPremium" value="<%=request.getParameter("FinalPremium") == null ? "" : request.getParameter("FinalPremium")%>"></td></tr>
    <tr><td>AdjustPremium</td><td><input name="AdjustPremium" value="<%=request.getParameter("AdjustPremium") == null ? "" : request.getParameter("AdjustPremium")%>"></td></tr>
    <tr><td>sumPaidType</td><td><input name="sumPaidType" value="<%=request.getParameter("sumPaidType") == null ? "" : request.getParameter("sumPaidType")%>"></td></tr>
    <tr><td>sectionNoC</td><td><input name="sectionNoC" value="<%=request.getParameter("sectionNoC") == null ? "" : request.getParameter("sectionNoC")%>"></td></tr>
    <tr><td>sectionLayerNoC</td><td><input name="sectionLayerNoC" value="<%=request.getParameter("sectionLayerNoC") == null ? "" : request.getParameter("sectionLayerNoC")%>"></td></tr>
    <tr><td>riskCodeC</td><td><input name="riskCodeC" value="<%=request.getParameter("riskCodeC") == null ? "" : request.getParameter("riskCodeC")%>"></td></tr>
    <tr><td>riskNameC</td><td><input name="riskNameC" value="<%=request.getParameter("riskNameC") == null ? "" : request.getParameter("riskNameC")%>"></td></tr>
    <tr><td>riskCodeSubC</td><td><input name="riskCodeSubC" value="<%=request.getParameter("riskCodeSubC") == null ? "" : request.getParameter("riskCodeSubC")%>"></td></tr>
    <tr><td>riskNameSubC</td><td><input name="riskNameSubC" value="<%=request.getParameter("riskNameSubC") == null ? "" : request.getParameter("riskNameSubC")%>"></td></tr>
    <tr><td>businessType1C</td><td><input name="businessType1C" value="<%=request.getParameter("businessType1C") == null ? "" : request.getParameter("businessType1C")%>"></td></tr>
    <tr><td>policyTypeC</td><td><input name="policyTypeC" value="<%=request.getParameter("policyTypeC") == null ? "" : request.getParameter("policyTypeC")%>"></td></tr>
    <tr><td>ActualPremiumC</td><td><input name="ActualPremiumC" value="<%=request.getParameter("ActualPremiumC") == null ? "" : request.getParameter("ActualPremiumC")%>"></td></tr>
    <tr><td>ActualShareRateC</td><td><input name="ActualShareRateC" value="<%=request.getParameter("ActualShareRateC") == null ? "" : request.getParameter("ActualShareRateC")%>"></td></tr>
    <tr><td>AdjustPremiumC</td><td><input name="AdjustPremiumC" value="<%=request.getParameter("AdjustPremiumC") == null ? "" : request.getParameter("AdjustPremiumC")%>"></td></tr>
    <tr><td>ActualGnpiC</td><td><input name="ActualGnpiC" value="<%=request.getParameter("ActualGnpiC") == null ? "" : request.getParameter("ActualGnpiC")%>"></td></tr>
    <tr><td>PaidRateC</td><td><input name="PaidRateC" value="<%=request.getParameter("PaidRateC") == null ? "" : request.getParameter("PaidRateC")%>"></td></tr>
    <tr><td>SumValidPaidC</td><td><input name="SumValidPaidC" value="<%=request.getParameter("SumValidPaidC") == null ? "" : request.getParameter("SumValidPaidC")%>"></td></tr>
    <tr><td>RiskCode</td><td><input name="RiskCode" value="<%=request.getParameter("RiskCode") == null ? "" : request.getParameter("RiskCode")%>"></td></tr>
    <tr><td>RiskName</td><td><input name="RiskName" value="<%=request.getParameter("RiskName") == null ? "" : request.getParameter("RiskName")%>"></td></tr>
    <tr><td>RiskEPIRate</td><td><input name="RiskEPIRate" value="<%=request.getParameter("RiskEPIRate") == null ? "" : request.getParameter("RiskEPIRate")%>"></td></tr>
    <tr><td>LayerNmae</td><td><input name="LayerNmae" value="<%=request.getParameter("LayerNmae") == null ? "" : request.getParameter("LayerNmae")%>"></td></tr>
    <tr><td>RiskCategoryCode</td><td><input name="RiskCategoryCode" value="<%=request.getParameter("RiskCategoryCode") == null ? "" : request.getParameter("RiskCategoryCode")%>"></td></tr>
    <tr><td>RiskCategoryName</td><td><input name="RiskCategoryName" value="<%=request.getParameter("RiskCategoryName") == null ? "" : request.getParameter("RiskCategoryName")%>"></td></tr>
    <tr><td>BusinessType1</td><td><input name="BusinessType1" value="<%=request.getParameter("BusinessType1") == null ? "" : request.getParameter("BusinessType1")%>"></td></tr>
    <tr><td>PolicyType</td><td><input name="PolicyType" value="<%=request.getParameter("PolicyType") == null ? "" : request.getParameter("PolicyType")%>"></td></tr>
    <tr><td>Currency</td><td><input name="Currency" value="<%=request.getParameter("Currency") == null ? "" : request.getParameter("Currency")%>"></td></tr>
    <tr><td>EstiEPI</td><td><input name="EstiEPI" value="<%=request.getParameter("EstiEPI") == null ? "" : request.getParameter("EstiEPI")%>"></td></tr>
    <tr><td>RiskEstiEPI</td><td><input name="RiskEstiEPI" value="<%=request.getParameter("RiskEstiEPI") == null ? "" : request.getParameter("RiskEstiEPI")%>"></td></tr>
    <tr><td>RiskSectionNo</td><td><input name="RiskSectionNo" value="<%=request.getParameter("RiskSectionNo") == null ? "" : request.getParameter("RiskSectionNo")%>"></td></tr>
    <tr><td>RiskPolicyType</td><td><input name="RiskPolicyType" value="<%=request.getParameter("RiskPolicyType") == null ? "" : request.getParameter("RiskPolicyType")%>"></td></tr>
    <tr><td>RiskCurrency</td><td><input name="RiskCurrency" value="<%=request.getParameter("RiskCurrency") == null ? "" : request.getParameter("RiskCurrency")%>"></td></tr>
    <tr><td>RiskShareCurrencyName</td><td><input name="RiskShareCurrencyName" value="<%=request.getParameter("RiskShareCurrencyName") == null ? "" : request.getParameter("RiskShareCurrencyName")%>"></td></tr>
    <tr><td>RiskRate</td><td><input name="RiskRate" value="<%=request.getParameter("RiskRate") == null ? "" : request.getParameter("RiskRate")%>"></td></tr>
    <tr><td>RiskEPI</td><td><input name="RiskEPI" value="<%=request.getParameter("RiskEPI") == null ? "" : request.getParameter("RiskEPI")%>"></td></tr>
    <tr><td>RiskEstiPremium</td><td><input name="RiskEstiPremium" value="<%=request.getParameter("RiskEstiPremium") == null ? "" : request.getParameter("RiskEstiPremium")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>straccNo</td><td><input name="straccNo" value="<%=request.getParameter("straccNo") == null ? "" : request.getParameter("straccNo")%>"></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
