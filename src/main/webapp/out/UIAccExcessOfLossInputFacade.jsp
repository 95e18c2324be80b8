<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccExcessOfLossInputFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward XOL bills (UIAccExcessOfLossAction): view/insert/update/settle/delete/print by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccExcessOfLossInputFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>beforeUpdate</option><option>deleteAcc</option><option>insert</option><option>printAcc</option><option>settleAcc</option><option>update</option><option>view</option><option>viewAcc</option></datalist></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>1</option><option>2</option><option>3</option></datalist></td></tr>
    <tr><td>IspayTimes</td><td><input name="IspayTimes" list="IspayTimes_list" value="<%=request.getParameter("IspayTimes") == null ? "" : request.getParameter("IspayTimes")%>"><datalist id="IspayTimes_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>fzaccType</td><td><input name="fzaccType" list="fzaccType_list" value="<%=request.getParameter("fzaccType") == null ? "" : request.getParameter("fzaccType")%>"><datalist id="fzaccType_list"><option>G</option></datalist></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>accNoMemo</td><td><input name="accNoMemo" value="<%=request.getParameter("accNoMemo") == null ? "" : request.getParameter("accNoMemo")%>"></td></tr>
    <tr><td>straccNo</td><td><input name="straccNo" value="<%=request.getParameter("straccNo") == null ? "" : request.getParameter("straccNo")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" list="accPeriod_list" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><datalist id="accPeriod_list"><option>C</option></datalist></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>itemNo</td><td><input type="hidden" name="itemNo" value=""><input name="itemNo" data-row="businessType1-1" value="<%=request.getParameter("itemNo") == null ? "" : request.getParameter("itemNo")%>"><input name="itemNo" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="businessType1-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="businessType1-2" value=""></td></tr>
    <tr><td>shareRateY</td><td><input type="hidden" name="shareRateY" value=""><input name="shareRateY" data-row="businessType1-1" value="<%=request.getParameter("shareRateY") == null ? "" : request.getParameter("shareRateY")%>"><input name="shareRateY" data-row="businessType1-2" value=""></td></tr>
    <tr><td>serialNo</td><td><input type="hidden" name="serialNo" value=""><input name="serialNo" data-row="payAmount-1" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"><input name="serialNo" data-row="payAmount-2" value=""></td></tr>
    <tr><td>payTime</td><td><input type="hidden" name="payTime" value=""><input name="payTime" data-row="payAmount-1" value="<%=request.getParameter("payTime") == null ? "" : request.getParameter("payTime")%>"><input name="payTime" data-row="payAmount-2" value=""></td></tr>
    <tr><td>payAmount</td><td><input type="hidden" name="payAmount" value=""><input name="payAmount" data-row="payAmount-1" value="<%=request.getParameter("payAmount") == null ? "" : request.getParameter("payAmount")%>"><input name="payAmount" data-row="payAmount-2" value=""></td></tr>
    <tr><td>payAmount3</td><td><input type="hidden" name="payAmount3" value=""><input name="payAmount3" data-row="payAmount-1" value="<%=request.getParameter("payAmount3") == null ? "" : request.getParameter("payAmount3")%>"><input name="payAmount3" data-row="payAmount-2" value=""></td></tr>
    <tr><td>payTime1</td><td><input name="payTime1" value="<%=request.getParameter("payTime1") == null ? "" : request.getParameter("payTime1")%>"></td></tr>
    <tr><td>payAmount1</td><td><input name="payAmount1" value="<%=request.getParameter("payAmount1") == null ? "" : request.getParameter("payAmount1")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>exchrate</td><td><input name="exchrate" value="<%=request.getParameter("exchrate") == null ? "" : request.getParameter("exchrate")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>itemValue2</td><td><input type="hidden" name="itemValue2" value=""><input name="itemValue2" data-row="businessType1-1" value="<%=request.getParameter("itemValue2") == null ? "" : request.getParameter("itemValue2")%>"><input name="itemValue2" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue3</td><td><input type="hidden" name="itemValue3" value=""><input name="itemValue3" data-row="businessType1-1" value="<%=request.getParameter("itemValue3") == null ? "" : request.getParameter("itemValue3")%>"><input name="itemValue3" data-row="businessType1-2" value=""></td></tr>
    <tr><td>businessType1</td><td><input type="hidden" name="businessType1" value=""><input name="businessType1" data-row="businessType1-1" value="<%=request.getParameter("businessType1") == null ? "" : request.getParameter("businessType1")%>"><input name="businessType1" data-row="businessType1-2" value=""></td></tr>
    <tr><td>policyType</td><td><input type="hidden" name="policyType" value=""><input name="policyType" data-row="businessType1-1" value="<%=request.getParameter("policyType") == null ? "" : request.getParameter("policyType")%>"><input name="policyType" data-row="businessType1-2" value=""></td></tr>
    <tr><td>vatTaxorg</td><td><input type="hidden" name="vatTaxorg" value=""><input name="vatTaxorg" data-row="businessType1-1" value="<%=request.getParameter("vatTaxorg") == null ? "" : request.getParameter("vatTaxorg")%>"><input name="vatTaxorg" data-row="businessType1-2" value=""></td></tr>
    <tr><td>vatTax</td><td><input type="hidden" name="vatTax" value=""><input name="vatTax" data-row="businessType1-1" value="<%=request.getParameter("vatTax") == null ? "" : request.getParameter("vatTax")%>"><input name="vatTax" data-row="businessType1-2" value=""></td></tr>
    <tr><td>taxType</td><td><input type="hidden" name="taxType" value=""><input name="taxType" data-row="businessType1-1" value="<%=request.getParameter("taxType") == null ? "" : request.getParameter("taxType")%>"><input name="taxType" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskName</td><td><input type="hidden" name="riskName" value=""><input name="riskName" data-row="businessType1-1" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"><input name="riskName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>mdpinPremium</td><td><input type="hidden" name="mdpinPremium" value=""><input name="mdpinPremium" data-row="businessType1-1" value="<%=request.getParameter("mdpinPremium") == null ? "" : request.getParameter("mdpinPremium")%>"><input name="mdpinPremium" data-row="businessType1-2" value=""></td></tr>
    <tr><td>sectionNo</td><td><input type="hidden" name="sectionNo" value=""><input name="sectionNo" data-row="businessType1-1" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"><input name="sectionNo" data-row="businessType1-2" value=""></td></tr>
    <tr><td>shareValue</td><td><input name="shareValue" value="<%=request.getParameter("shareValue") == null ? "" : request.getParameter("shareValue")%>"></td></tr>
    <tr><td>layerName</td><td><input type="hidden" name="layerName" value=""><input name="layerName" data-row="businessType1-1" value="<%=request.getParameter("layerName") == null ? "" : request.getParameter("layerName")%>"><input name="layerName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>fReinsCode</td><td><input name="fReinsCode" value="<%=request.getParameter("fReinsCode") == null ? "" : request.getParameter("fReinsCode")%>"></td></tr>
    <tr><td>fReinsName</td><td><input name="fReinsName" value="<%=request.getParameter("fReinsName") == null ? "" : request.getParameter("fReinsName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency1</td><td><input name="currency1" value="<%=request.getParameter("currency1") == null ? "" : request.getParameter("currency1")%>"></td></tr>
    <tr><td>balance1</td><td><input name="balance1" value="<%=request.getParameter("balance1") == null ? "" : request.getParameter("balance1")%>"></td></tr>
    <tr><td>balance</td><td><input name="balance" value="<%=request.getParameter("balance") == null ? "" : request.getParameter("balance")%>"></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>sharerate</td><td><input name="sharerate" value="<%=request.getParameter("sharerate") == null ? "" : request.getParameter("sharerate")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>opttype</td><td><input name="opttype" list="opttype_list" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"><datalist id="opttype_list"><option>1</option></datalist></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>reinsCodeSign</td><td><input name="reinsCodeSign" value="<%=request.getParameter("reinsCodeSign") == null ? "" : request.getParameter("reinsCodeSign")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>currencySign</td><td><input name="currencySign" value="<%=request.getParameter("currencySign") == null ? "" : request.getParameter("currencySign")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>sepeFlag</td><td><input name="sepeFlag" value="<%=request.getParameter("sepeFlag") == null ? "" : request.getParameter("sepeFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
