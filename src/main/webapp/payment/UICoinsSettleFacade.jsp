<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICoinsSettleFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>coinsurance settlement: lists, prepare/submit/affirm/remove settle, print notice/settle, invoices by type; prepareSettle and settleSubmit take the chosen items from the rows at the end (the search fields CertiType, CertiNo, CoinsCode, Currency are then left out)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UICoinsSettleFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>accView</option><option>affirmSettle</option><option>getAccList</option><option>getCoinsList</option><option>getSettleList</option><option>prepareSettle</option><option>printNotice</option><option>printSettle</option><option>querySettle</option><option>removeSettle</option><option>settleSubmit</option><option>view</option><option>viewSettle</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>CertiType</td><td><input name="CertiType" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("CertiType") == null ? "" : request.getParameter("CertiType")%>"></td></tr>
    <tr><td>SettleStatus</td><td><input name="SettleStatus" value="<%=request.getParameter("SettleStatus") == null ? "" : request.getParameter("SettleStatus")%>"></td></tr>
    <tr><td>ComCode</td><td><input name="ComCode" value="<%=request.getParameter("ComCode") == null ? "" : request.getParameter("ComCode")%>"></td></tr>
    <tr><td>CertiNo</td><td><input name="CertiNo" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("CertiNo") == null ? "" : request.getParameter("CertiNo")%>"></td></tr>
    <tr><td>PolicyNo</td><td><input name="PolicyNo" value="<%=request.getParameter("PolicyNo") == null ? "" : request.getParameter("PolicyNo")%>"></td></tr>
    <tr><td>CoinsCode</td><td><input name="CoinsCode" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("CoinsCode") == null ? "" : request.getParameter("CoinsCode")%>"></td></tr>
    <tr><td>TreatyNo</td><td><input name="TreatyNo" value="<%=request.getParameter("TreatyNo") == null ? "" : request.getParameter("TreatyNo")%>"></td></tr>
    <tr><td>ClassCode</td><td><input name="ClassCode" value="<%=request.getParameter("ClassCode") == null ? "" : request.getParameter("ClassCode")%>"></td></tr>
    <tr><td>RiskCode</td><td><input name="RiskCode" value="<%=request.getParameter("RiskCode") == null ? "" : request.getParameter("RiskCode")%>"></td></tr>
    <tr><td>AppliName</td><td><input name="AppliName" value="<%=request.getParameter("AppliName") == null ? "" : request.getParameter("AppliName")%>"></td></tr>
    <tr><td>InsuredName</td><td><input name="InsuredName" value="<%=request.getParameter("InsuredName") == null ? "" : request.getParameter("InsuredName")%>"></td></tr>
    <tr><td>Currency</td><td><input name="Currency" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("Currency") == null ? "" : request.getParameter("Currency")%>"></td></tr>
    <tr><td>ComCodeSign</td><td><input name="ComCodeSign" value="<%=request.getParameter("ComCodeSign") == null ? "" : request.getParameter("ComCodeSign")%>"></td></tr>
    <tr><td>CertiNoSign</td><td><input name="CertiNoSign" value="<%=request.getParameter("CertiNoSign") == null ? "" : request.getParameter("CertiNoSign")%>"></td></tr>
    <tr><td>PolicyNoSign</td><td><input name="PolicyNoSign" value="<%=request.getParameter("PolicyNoSign") == null ? "" : request.getParameter("PolicyNoSign")%>"></td></tr>
    <tr><td>PayCodeSign</td><td><input name="PayCodeSign" value="<%=request.getParameter("PayCodeSign") == null ? "" : request.getParameter("PayCodeSign")%>"></td></tr>
    <tr><td>TreatyNoSign</td><td><input name="TreatyNoSign" value="<%=request.getParameter("TreatyNoSign") == null ? "" : request.getParameter("TreatyNoSign")%>"></td></tr>
    <tr><td>ClassCodeSign</td><td><input name="ClassCodeSign" value="<%=request.getParameter("ClassCodeSign") == null ? "" : request.getParameter("ClassCodeSign")%>"></td></tr>
    <tr><td>RiskCodeSign</td><td><input name="RiskCodeSign" value="<%=request.getParameter("RiskCodeSign") == null ? "" : request.getParameter("RiskCodeSign")%>"></td></tr>
    <tr><td>AppliNameSign</td><td><input name="AppliNameSign" value="<%=request.getParameter("AppliNameSign") == null ? "" : request.getParameter("AppliNameSign")%>"></td></tr>
    <tr><td>InsuredNameSign</td><td><input name="InsuredNameSign" value="<%=request.getParameter("InsuredNameSign") == null ? "" : request.getParameter("InsuredNameSign")%>"></td></tr>
    <tr><td>CurrencySign</td><td><input name="CurrencySign" value="<%=request.getParameter("CurrencySign") == null ? "" : request.getParameter("CurrencySign")%>"></td></tr>
    <tr><td>Balance</td><td><input name="Balance" value="<%=request.getParameter("Balance") == null ? "" : request.getParameter("Balance")%>"></td></tr>
    <tr><td>applyVataxInvoice</td><td><input name="applyVataxInvoice" list="applyVataxInvoice_list" value="<%=request.getParameter("applyVataxInvoice") == null ? "" : request.getParameter("applyVataxInvoice")%>"><datalist id="applyVataxInvoice_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>taxDeductionFlag</td><td><input name="taxDeductionFlag" list="taxDeductionFlag_list" value="<%=request.getParameter("taxDeductionFlag") == null ? "" : request.getParameter("taxDeductionFlag")%>"><datalist id="taxDeductionFlag_list"><option>1</option></datalist></td></tr>
    <tr><td>SettleNo</td><td><input name="SettleNo" value="<%=request.getParameter("SettleNo") == null ? "" : request.getParameter("SettleNo")%>"></td></tr>
    <tr><td>PayCode</td><td><input name="PayCode" value="<%=request.getParameter("PayCode") == null ? "" : request.getParameter("PayCode")%>"></td></tr>
    <tr><td>PayName</td><td><input name="PayName" value="<%=request.getParameter("PayName") == null ? "" : request.getParameter("PayName")%>"></td></tr>
    <tr><td>DueDate</td><td><input name="DueDate" value="<%=request.getParameter("DueDate") == null ? "" : request.getParameter("DueDate")%>"></td></tr>
    <tr><td>OperatorCode</td><td><input name="OperatorCode" value="<%=request.getParameter("OperatorCode") == null ? "" : request.getParameter("OperatorCode")%>"></td></tr>
    <tr><td>AccountS</td><td><input name="AccountS" value="<%=request.getParameter("AccountS") == null ? "" : request.getParameter("AccountS")%>"></td></tr>
    <tr><td>SumTaxFeeView</td><td><input name="SumTaxFeeView" value="<%=request.getParameter("SumTaxFeeView") == null ? "" : request.getParameter("SumTaxFeeView")%>"></td></tr>
    <tr><td>SumConstructionFee</td><td><input name="SumConstructionFee" value="<%=request.getParameter("SumConstructionFee") == null ? "" : request.getParameter("SumConstructionFee")%>"></td></tr>
    <tr><td>SumEducationFee</td><td><input name="SumEducationFee" value="<%=request.getParameter("SumEducationFee") == null ? "" : request.getParameter("SumEducationFee")%>"></td></tr>
    <tr><td>SumPlaceEducationFee</td><td><input name="SumPlaceEducationFee" value="<%=request.getParameter("SumPlaceEducationFee") == null ? "" : request.getParameter("SumPlaceEducationFee")%>"></td></tr>
    <tr><td>inputType</td><td><input type="hidden" name="inputType" value=""><input name="inputType" data-row="invoiceNo-1" value="<%=request.getParameter("inputType") == null ? "" : request.getParameter("inputType")%>"><input name="inputType" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>invoiceCode</td><td><input type="hidden" name="invoiceCode" value=""><input name="invoiceCode" data-row="invoiceNo-1" value="<%=request.getParameter("invoiceCode") == null ? "" : request.getParameter("invoiceCode")%>"><input name="invoiceCode" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>invoiceNo</td><td><input type="hidden" name="invoiceNo" value=""><input name="invoiceNo" data-row="invoiceNo-1" value="<%=request.getParameter("invoiceNo") == null ? "" : request.getParameter("invoiceNo")%>"><input name="invoiceNo" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>planfeeCNY</td><td><input type="hidden" name="planfeeCNY" value=""><input name="planfeeCNY" data-row="invoiceNo-1" value="<%=request.getParameter("planfeeCNY") == null ? "" : request.getParameter("planfeeCNY")%>"><input name="planfeeCNY" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>allowTax</td><td><input type="hidden" name="allowTax" value=""><input name="allowTax" data-row="invoiceNo-1" value="<%=request.getParameter("allowTax") == null ? "" : request.getParameter("allowTax")%>"><input name="allowTax" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>billingDate</td><td><input type="hidden" name="billingDate" value=""><input name="billingDate" data-row="invoiceNo-1" value="<%=request.getParameter("billingDate") == null ? "" : request.getParameter("billingDate")%>"><input name="billingDate" data-row="invoiceNo-2" value=""></td></tr>
    <tr><td>OperateDate</td><td><input name="OperateDate" value="<%=request.getParameter("OperateDate") == null ? "" : request.getParameter("OperateDate")%>"></td></tr>
    <tr><td>SettleNoSign</td><td><input name="SettleNoSign" value="<%=request.getParameter("SettleNoSign") == null ? "" : request.getParameter("SettleNoSign")%>"></td></tr>
    <tr><td>OperateDateSign</td><td><input name="OperateDateSign" value="<%=request.getParameter("OperateDateSign") == null ? "" : request.getParameter("OperateDateSign")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>certiType</td><td><input name="certiType" value="<%=request.getParameter("certiType") == null ? "" : request.getParameter("certiType")%>"></td></tr>
    <tr><td>certiNo</td><td><input name="certiNo" value="<%=request.getParameter("certiNo") == null ? "" : request.getParameter("certiNo")%>"></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>payRefReason</td><td><input name="payRefReason" value="<%=request.getParameter("payRefReason") == null ? "" : request.getParameter("payRefReason")%>"></td></tr>
    <tr><td>payRefTimes</td><td><input name="payRefTimes" value="<%=request.getParameter("payRefTimes") == null ? "" : request.getParameter("payRefTimes")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" data-row="CertiNo-1" value=""><input name="CheckFlag" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>CertiType</td><td><input name="CertiType" data-row="CertiNo-1" value=""><input name="CertiType" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>CertiNo</td><td><input name="CertiNo" data-row="CertiNo-1" value=""><input name="CertiNo" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>SerialNo</td><td><input name="SerialNo" data-row="CertiNo-1" value=""><input name="SerialNo" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>PayRefReason</td><td><input name="PayRefReason" data-row="CertiNo-1" value=""><input name="PayRefReason" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>PayRefTimes</td><td><input name="PayRefTimes" data-row="CertiNo-1" value=""><input name="PayRefTimes" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>CoinsCode</td><td><input name="CoinsCode" data-row="CertiNo-1" value=""><input name="CoinsCode" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>CoinsName</td><td><input name="CoinsName" data-row="CertiNo-1" value=""><input name="CoinsName" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>Currency</td><td><input name="Currency" data-row="CertiNo-1" value=""><input name="Currency" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>PlanFee</td><td><input name="PlanFee" data-row="CertiNo-1" value=""><input name="PlanFee" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>CommFee</td><td><input name="CommFee" data-row="CertiNo-1" value=""><input name="CommFee" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>TaxFee</td><td><input name="TaxFee" data-row="CertiNo-1" value=""><input name="TaxFee" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>ManageFee</td><td><input name="ManageFee" data-row="CertiNo-1" value=""><input name="ManageFee" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>LCenterCode</td><td><input name="LCenterCode" data-row="CertiNo-1" value=""><input name="LCenterCode" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>NtPlanFee</td><td><input name="NtPlanFee" data-row="CertiNo-1" value=""><input name="NtPlanFee" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>VaTax</td><td><input name="VaTax" data-row="CertiNo-1" value=""><input name="VaTax" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>NtPlanFee1</td><td><input name="NtPlanFee1" data-row="CertiNo-1" value=""><input name="NtPlanFee1" data-row="CertiNo-2" value=""></td></tr>
    <tr><td>VaTax1</td><td><input name="VaTax1" data-row="CertiNo-1" value=""><input name="VaTax1" data-row="CertiNo-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
