<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacVoucherFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative voucher bills: insert/update/view/transfer (tranAcc)/print by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacVoucherFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>beforeUpdate</option><option>insert</option><option>prepareUpdate</option><option>print</option><option>tranAcc</option><option>update</option><option>viewAcc</option></datalist></td></tr>
    <tr><td>acctype</td><td><input name="acctype" value="<%=request.getParameter("acctype") == null ? "" : request.getParameter("acctype")%>"></td></tr>
    <tr><td>AccKind</td><td><input name="AccKind" value="<%=request.getParameter("AccKind") == null ? "" : request.getParameter("AccKind")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>comName</td><td><input name="comName" value="<%=request.getParameter("comName") == null ? "" : request.getParameter("comName")%>"></td></tr>
    <tr><td>reinsAccNo</td><td><input name="reinsAccNo" value="<%=request.getParameter("reinsAccNo") == null ? "" : request.getParameter("reinsAccNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>accyear</td><td><input name="accyear" value="<%=request.getParameter("accyear") == null ? "" : request.getParameter("accyear")%>"></td></tr>
    <tr><td>fhReinsCode</td><td><input name="fhReinsCode" value="<%=request.getParameter("fhReinsCode") == null ? "" : request.getParameter("fhReinsCode")%>"></td></tr>
    <tr><td>fhreinsName</td><td><input name="fhreinsName" value="<%=request.getParameter("fhreinsName") == null ? "" : request.getParameter("fhreinsName")%>"></td></tr>
    <tr><td>ReinsCode</td><td><input name="ReinsCode" value="<%=request.getParameter("ReinsCode") == null ? "" : request.getParameter("ReinsCode")%>"></td></tr>
    <tr><td>InsuredName</td><td><input name="InsuredName" value="<%=request.getParameter("InsuredName") == null ? "" : request.getParameter("InsuredName")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>createdate</td><td><input name="createdate" value="<%=request.getParameter("createdate") == null ? "" : request.getParameter("createdate")%>"></td></tr>
    <tr><td>currency1</td><td><input name="currency1" value="<%=request.getParameter("currency1") == null ? "" : request.getParameter("currency1")%>"></td></tr>
    <tr><td>currency2</td><td><input name="currency2" value="<%=request.getParameter("currency2") == null ? "" : request.getParameter("currency2")%>"></td></tr>
    <tr><td>exchrate</td><td><input name="exchrate" value="<%=request.getParameter("exchrate") == null ? "" : request.getParameter("exchrate")%>"></td></tr>
    <tr><td>balance</td><td><input name="balance" value="<%=request.getParameter("balance") == null ? "" : request.getParameter("balance")%>"></td></tr>
    <tr><td>sharerate</td><td><input name="sharerate" value="<%=request.getParameter("sharerate") == null ? "" : request.getParameter("sharerate")%>"></td></tr>
    <tr><td>meno</td><td><input name="meno" value="<%=request.getParameter("meno") == null ? "" : request.getParameter("meno")%>"></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>view</option></datalist></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>comCodeTag</td><td><input name="comCodeTag" value="<%=request.getParameter("comCodeTag") == null ? "" : request.getParameter("comCodeTag")%>"></td></tr>
    <tr><td>reinsAccNoSign</td><td><input name="reinsAccNoSign" value="<%=request.getParameter("reinsAccNoSign") == null ? "" : request.getParameter("reinsAccNoSign")%>"></td></tr>
    <tr><td>reinscodeSign</td><td><input name="reinscodeSign" value="<%=request.getParameter("reinscodeSign") == null ? "" : request.getParameter("reinscodeSign")%>"></td></tr>
    <tr><td>classCodeSign</td><td><input name="classCodeSign" value="<%=request.getParameter("classCodeSign") == null ? "" : request.getParameter("classCodeSign")%>"></td></tr>
    <tr><td>accyearSign</td><td><input name="accyearSign" value="<%=request.getParameter("accyearSign") == null ? "" : request.getParameter("accyearSign")%>"></td></tr>
    <tr><td>riskCodeSign</td><td><input name="riskCodeSign" value="<%=request.getParameter("riskCodeSign") == null ? "" : request.getParameter("riskCodeSign")%>"></td></tr>
    <tr><td>currencySign</td><td><input name="currencySign" value="<%=request.getParameter("currencySign") == null ? "" : request.getParameter("currencySign")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>InsuredNameSign</td><td><input name="InsuredNameSign" value="<%=request.getParameter("InsuredNameSign") == null ? "" : request.getParameter("InsuredNameSign")%>"></td></tr>
    <tr><td>detailNumber</td><td><input type="hidden" name="detailNumber" value=""><input name="detailNumber" data-row="currency5-1" value="<%=request.getParameter("detailNumber") == null ? "" : request.getParameter("detailNumber")%>"><input name="detailNumber" data-row="currency5-2" value=""></td></tr>
    <tr><td>detailDate</td><td><input type="hidden" name="detailDate" value=""><input name="detailDate" data-row="currency5-1" value="<%=request.getParameter("detailDate") == null ? "" : request.getParameter("detailDate")%>"><input name="detailDate" data-row="currency5-2" value=""></td></tr>
    <tr><td>detailbalance</td><td><input type="hidden" name="detailbalance" value=""><input name="detailbalance" data-row="currency5-1" value="<%=request.getParameter("detailbalance") == null ? "" : request.getParameter("detailbalance")%>"><input name="detailbalance" data-row="currency5-2" value=""></td></tr>
    <tr><td>detailItemFlag</td><td><input type="hidden" name="detailItemFlag" value=""><input name="detailItemFlag" data-row="currency5-1" value="<%=request.getParameter("detailItemFlag") == null ? "" : request.getParameter("detailItemFlag")%>"><input name="detailItemFlag" data-row="currency5-2" value=""></td></tr>
    <tr><td>planDetailNo</td><td><input type="hidden" name="planDetailNo" value=""><input name="planDetailNo" data-row="currency5-1" value="<%=request.getParameter("planDetailNo") == null ? "" : request.getParameter("planDetailNo")%>"><input name="planDetailNo" data-row="currency5-2" value=""></td></tr>
    <tr><td>itemDetailNo</td><td><input type="hidden" name="itemDetailNo" value=""><input name="itemDetailNo" data-row="currency3-1" value="<%=request.getParameter("itemDetailNo") == null ? "" : request.getParameter("itemDetailNo")%>"><input name="itemDetailNo" data-row="currency3-2" value=""></td></tr>
    <tr><td>itemName</td><td><input type="hidden" name="itemName" value=""><input name="itemName" data-row="currency3-1" value="<%=request.getParameter("itemName") == null ? "" : request.getParameter("itemName")%>"><input name="itemName" data-row="currency3-2" value=""></td></tr>
    <tr><td>itemRate</td><td><input type="hidden" name="itemRate" value=""><input name="itemRate" data-row="currency3-1" value="<%=request.getParameter("itemRate") == null ? "" : request.getParameter("itemRate")%>"><input name="itemRate" data-row="currency3-2" value=""></td></tr>
    <tr><td>currency3</td><td><input type="hidden" name="currency3" value=""><input name="currency3" data-row="currency3-1" value="<%=request.getParameter("currency3") == null ? "" : request.getParameter("currency3")%>"><input name="currency3" data-row="currency3-2" value=""></td></tr>
    <tr><td>itemBalance</td><td><input type="hidden" name="itemBalance" value=""><input name="itemBalance" data-row="currency3-1" value="<%=request.getParameter("itemBalance") == null ? "" : request.getParameter("itemBalance")%>"><input name="itemBalance" data-row="currency3-2" value=""></td></tr>
    <tr><td>currency4</td><td><input type="hidden" name="currency4" value=""><input name="currency4" data-row="currency3-1" value="<%=request.getParameter("currency4") == null ? "" : request.getParameter("currency4")%>"><input name="currency4" data-row="currency3-2" value=""></td></tr>
    <tr><td>itemBalance1</td><td><input type="hidden" name="itemBalance1" value=""><input name="itemBalance1" data-row="currency3-1" value="<%=request.getParameter("itemBalance1") == null ? "" : request.getParameter("itemBalance1")%>"><input name="itemBalance1" data-row="currency3-2" value=""></td></tr>
    <tr><td>itemFlag</td><td><input type="hidden" name="itemFlag" value=""><input name="itemFlag" data-row="currency3-1" value="<%=request.getParameter("itemFlag") == null ? "" : request.getParameter("itemFlag")%>"><input name="itemFlag" data-row="currency3-2" value=""></td></tr>
    <tr><td>currency5</td><td><input type="hidden" name="currency5" value=""><input name="currency5" data-row="currency5-1" value="<%=request.getParameter("currency5") == null ? "" : request.getParameter("currency5")%>"><input name="currency5" data-row="currency5-2" value=""></td></tr>
    <tr><td>detailItemName</td><td><input type="hidden" name="detailItemName" value=""><input name="detailItemName" data-row="currency5-1" value="<%=request.getParameter("detailItemName") == null ? "" : request.getParameter("detailItemName")%>"><input name="detailItemName" data-row="currency5-2" value=""></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
