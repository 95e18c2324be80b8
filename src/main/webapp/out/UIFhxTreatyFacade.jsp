<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhxTreatyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>XOL treaty (FhXTreaty) maintenance + automatic XOL bills (autoAcc/autoAccNew) + claim apportionment by company (autoPKFT*)</h3>
<form method="post" action="<%=request.getContextPath()%>/fhxtreatyFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>autoAcc</option><option>autoAccNew</option><option>autoPKFT</option><option>autoPKFTByComCode</option><option>autoPKFTByComCode3</option><option>autoPKFTShow</option><option>beforeUpdate</option><option>deleteAcc</option><option>insert</option><option>queryList</option><option>settleAcc</option><option>update</option><option>viewAcc</option><option>viewList</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" list="excel_list" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"><datalist id="excel_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" list="accPeriod_list" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><datalist id="accPeriod_list"><option>C</option></datalist></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>IspayTimes</td><td><input name="IspayTimes" value="<%=request.getParameter("IspayTimes") == null ? "" : request.getParameter("IspayTimes")%>"></td></tr>
    <tr><td>fzaccType</td><td><input name="fzaccType" list="fzaccType_list" value="<%=request.getParameter("fzaccType") == null ? "" : request.getParameter("fzaccType")%>"><datalist id="fzaccType_list"><option>G</option></datalist></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>treatyNameSign</td><td><input name="treatyNameSign" value="<%=request.getParameter("treatyNameSign") == null ? "" : request.getParameter("treatyNameSign")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>treatyStartDate</td><td><input name="treatyStartDate" value="<%=request.getParameter("treatyStartDate") == null ? "" : request.getParameter("treatyStartDate")%>"></td></tr>
    <tr><td>treatyEndDate</td><td><input name="treatyEndDate" value="<%=request.getParameter("treatyEndDate") == null ? "" : request.getParameter("treatyEndDate")%>"></td></tr>
    <tr><td>preRePremium</td><td><input name="preRePremium" value="<%=request.getParameter("preRePremium") == null ? "" : request.getParameter("preRePremium")%>"></td></tr>
    <tr><td>treatyText</td><td><input name="treatyText" value="<%=request.getParameter("treatyText") == null ? "" : request.getParameter("treatyText")%>"></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>fhXReinsReinsCode</td><td><input type="hidden" name="fhXReinsReinsCode" value=""><input name="fhXReinsReinsCode" value="<%=request.getParameter("fhXReinsReinsCode") == null ? "" : request.getParameter("fhXReinsReinsCode")%>"><input name="fhXReinsReinsCode" value=""></td></tr>
    <tr><td>fhXReinsReinsName</td><td><input type="hidden" name="fhXReinsReinsName" value=""><input name="fhXReinsReinsName" value="<%=request.getParameter("fhXReinsReinsName") == null ? "" : request.getParameter("fhXReinsReinsName")%>"><input name="fhXReinsReinsName" value=""></td></tr>
    <tr><td>brokerFlag</td><td><input type="hidden" name="brokerFlag" value=""><input name="brokerFlag" value="<%=request.getParameter("brokerFlag") == null ? "" : request.getParameter("brokerFlag")%>"><input name="brokerFlag" value=""></td></tr>
    <tr><td>fhXReinsShareRate</td><td><input type="hidden" name="fhXReinsShareRate" value=""><input name="fhXReinsShareRate" value="<%=request.getParameter("fhXReinsShareRate") == null ? "" : request.getParameter("fhXReinsShareRate")%>"><input name="fhXReinsShareRate" value=""></td></tr>
    <tr><td>itemNo</td><td><input type="hidden" name="itemNo" value=""><input name="itemNo" value="<%=request.getParameter("itemNo") == null ? "" : request.getParameter("itemNo")%>"><input name="itemNo" value=""></td></tr>
    <tr><td>currency</td><td><input type="hidden" name="currency" value=""><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"><input name="currency" value=""></td></tr>
    <tr><td>itemValue</td><td><input type="hidden" name="itemValue" value=""><input name="itemValue" value="<%=request.getParameter("itemValue") == null ? "" : request.getParameter("itemValue")%>"><input name="itemValue" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" value=""></td></tr>
    <tr><td>businessType1</td><td><input type="hidden" name="businessType1" value=""><input name="businessType1" value="<%=request.getParameter("businessType1") == null ? "" : request.getParameter("businessType1")%>"><input name="businessType1" value=""></td></tr>
    <tr><td>policyType</td><td><input type="hidden" name="policyType" value=""><input name="policyType" value="<%=request.getParameter("policyType") == null ? "" : request.getParameter("policyType")%>"><input name="policyType" value=""></td></tr>
    <tr><td>riskName</td><td><input type="hidden" name="riskName" value=""><input name="riskName" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"><input name="riskName" value=""></td></tr>
    <tr><td>layerName</td><td><input type="hidden" name="layerName" value=""><input name="layerName" value="<%=request.getParameter("layerName") == null ? "" : request.getParameter("layerName")%>"><input name="layerName" value=""></td></tr>
    <tr><td>sectionNo</td><td><input type="hidden" name="sectionNo" value=""><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"><input name="sectionNo" value=""></td></tr>
    <tr><td>rate</td><td><input type="hidden" name="rate" value=""><input name="rate" value="<%=request.getParameter("rate") == null ? "" : request.getParameter("rate")%>"><input name="rate" value=""></td></tr>
    <tr><td>directPremium</td><td><input type="hidden" name="directPremium" value=""><input name="directPremium" value="<%=request.getParameter("directPremium") == null ? "" : request.getParameter("directPremium")%>"><input name="directPremium" value=""></td></tr>
    <tr><td>riskCodeR</td><td><input type="hidden" name="riskCodeR" value=""><input name="riskCodeR" value="<%=request.getParameter("riskCodeR") == null ? "" : request.getParameter("riskCodeR")%>"><input name="riskCodeR" value=""></td></tr>
    <tr><td>businessType1R</td><td><input name="businessType1R" value="<%=request.getParameter("businessType1R") == null ? "" : request.getParameter("businessType1R")%>"></td></tr>
    <tr><td>policyTypeR</td><td><input name="policyTypeR" value="<%=request.getParameter("policyTypeR") == null ? "" : request.getParameter("policyTypeR")%>"></td></tr>
    <tr><td>riskNameR</td><td><input type="hidden" name="riskNameR" value=""><input name="riskNameR" value="<%=request.getParameter("riskNameR") == null ? "" : request.getParameter("riskNameR")%>"><input name="riskNameR" value=""></td></tr>
    <tr><td>comCodeR</td><td><input type="hidden" name="comCodeR" value=""><input name="comCodeR" value="<%=request.getParameter("comCodeR") == null ? "" : request.getParameter("comCodeR")%>"><input name="comCodeR" value=""></td></tr>
    <tr><td>comNameR</td><td><input type="hidden" name="comNameR" value=""><input name="comNameR" value="<%=request.getParameter("comNameR") == null ? "" : request.getParameter("comNameR")%>"><input name="comNameR" value=""></td></tr>
    <tr><td>sysapportsharerate</td><td><input type="hidden" name="sysapportsharerate" value=""><input name="sysapportsharerate" value="<%=request.getParameter("sysapportsharerate") == null ? "" : request.getParameter("sysapportsharerate")%>"><input name="sysapportsharerate" value=""></td></tr>
    <tr><td>comRiskRatioShareRate</td><td><input type="hidden" name="comRiskRatioShareRate" value=""><input name="comRiskRatioShareRate" value="<%=request.getParameter("comRiskRatioShareRate") == null ? "" : request.getParameter("comRiskRatioShareRate")%>"><input name="comRiskRatioShareRate" value=""></td></tr>
    <tr><td>exportType</td><td><input name="exportType" value="<%=request.getParameter("exportType") == null ? "" : request.getParameter("exportType")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>yearMonth</td><td><input name="yearMonth" value="<%=request.getParameter("yearMonth") == null ? "" : request.getParameter("yearMonth")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
