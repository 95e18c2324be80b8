<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>recalculate the inward account kept in session accountDto (modType item/planmain)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccCalFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>modType</td><td><input name="modType" list="modType_list" value="<%=request.getParameter("modType") == null ? "" : request.getParameter("modType")%>"><datalist id="modType_list"><option>item</option><option>planmain</option></datalist></td></tr>
    <tr><td>opttype</td><td><input name="opttype" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"></td></tr>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>Treaty</option></datalist></td></tr>
    <tr><td>fzAcc_accno</td><td><input name="fzAcc_accno" value="<%=request.getParameter("fzAcc_accno") == null ? "" : request.getParameter("fzAcc_accno")%>"></td></tr>
    <tr><td>fzItem_itemcode</td><td><input type="hidden" name="fzItem_itemcode" value=""><input name="fzItem_itemcode" data-row="fzItem_currency-1" value="<%=request.getParameter("fzItem_itemcode") == null ? "" : request.getParameter("fzItem_itemcode")%>"><input name="fzItem_itemcode" data-row="fzItem_currency-2" value=""></td></tr>
    <tr><td>fzItem_itemname</td><td><input type="hidden" name="fzItem_itemname" value=""><input name="fzItem_itemname" data-row="fzItem_currency-1" value="<%=request.getParameter("fzItem_itemname") == null ? "" : request.getParameter("fzItem_itemname")%>"><input name="fzItem_itemname" data-row="fzItem_currency-2" value=""></td></tr>
    <tr><td>fzItem_currency</td><td><input type="hidden" name="fzItem_currency" value=""><input name="fzItem_currency" data-row="fzItem_currency-1" value="<%=request.getParameter("fzItem_currency") == null ? "" : request.getParameter("fzItem_currency")%>"><input name="fzItem_currency" data-row="fzItem_currency-2" value=""></td></tr>
    <tr><td>fzItem_itemvalue</td><td><input type="hidden" name="fzItem_itemvalue" value=""><input name="fzItem_itemvalue" data-row="fzItem_currency-1" value="<%=request.getParameter("fzItem_itemvalue") == null ? "" : request.getParameter("fzItem_itemvalue")%>"><input name="fzItem_itemvalue" data-row="fzItem_currency-2" value=""></td></tr>
    <tr><td>fzItem_itemvalueN</td><td><input name="fzItem_itemvalueN" value="<%=request.getParameter("fzItem_itemvalueN") == null ? "" : request.getParameter("fzItem_itemvalueN")%>"></td></tr>
    <tr><td>fzAcc_osLoss</td><td><input name="fzAcc_osLoss" value="<%=request.getParameter("fzAcc_osLoss") == null ? "" : request.getParameter("fzAcc_osLoss")%>"></td></tr>
    <tr><td>fzAcc_reinsCode</td><td><input name="fzAcc_reinsCode" value="<%=request.getParameter("fzAcc_reinsCode") == null ? "" : request.getParameter("fzAcc_reinsCode")%>"></td></tr>
    <tr><td>fzAcc_reinsName</td><td><input name="fzAcc_reinsName" value="<%=request.getParameter("fzAcc_reinsName") == null ? "" : request.getParameter("fzAcc_reinsName")%>"></td></tr>
    <tr><td>fzAcc_payCode</td><td><input name="fzAcc_payCode" value="<%=request.getParameter("fzAcc_payCode") == null ? "" : request.getParameter("fzAcc_payCode")%>"></td></tr>
    <tr><td>fzAcc_payName</td><td><input name="fzAcc_payName" value="<%=request.getParameter("fzAcc_payName") == null ? "" : request.getParameter("fzAcc_payName")%>"></td></tr>
    <tr><td>cashLoss</td><td><input name="cashLoss" value="<%=request.getParameter("cashLoss") == null ? "" : request.getParameter("cashLoss")%>"></td></tr>
    <tr><td>memo</td><td><input name="memo" value="<%=request.getParameter("memo") == null ? "" : request.getParameter("memo")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>settleDate</td><td><input name="settleDate" value="<%=request.getParameter("settleDate") == null ? "" : request.getParameter("settleDate")%>"></td></tr>
    <tr><td>accPeriodYear</td><td><input name="accPeriodYear" value="<%=request.getParameter("accPeriodYear") == null ? "" : request.getParameter("accPeriodYear")%>"></td></tr>
    <tr><td>accPeriodAfter</td><td><input name="accPeriodAfter" value="<%=request.getParameter("accPeriodAfter") == null ? "" : request.getParameter("accPeriodAfter")%>"></td></tr>
    <tr><td>fzAcc_yourRef</td><td><input name="fzAcc_yourRef" value="<%=request.getParameter("fzAcc_yourRef") == null ? "" : request.getParameter("fzAcc_yourRef")%>"></td></tr>
    <tr><td>fzAcc_currency</td><td><input name="fzAcc_currency" value="<%=request.getParameter("fzAcc_currency") == null ? "" : request.getParameter("fzAcc_currency")%>"></td></tr>
    <tr><td>accKind</td><td><input name="accKind" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>periodType</td><td><input name="periodType" value="<%=request.getParameter("periodType") == null ? "" : request.getParameter("periodType")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>drCertifyNo</td><td><input name="drCertifyNo" value="<%=request.getParameter("drCertifyNo") == null ? "" : request.getParameter("drCertifyNo")%>"></td></tr>
    <tr><td>fzAcc_insuredName</td><td><input name="fzAcc_insuredName" value="<%=request.getParameter("fzAcc_insuredName") == null ? "" : request.getParameter("fzAcc_insuredName")%>"></td></tr>
    <tr><td>fzPlanMainSerialNo</td><td><input type="hidden" name="fzPlanMainSerialNo" value=""><input name="fzPlanMainSerialNo" data-row="fzPlanMainRemarks-1" value="<%=request.getParameter("fzPlanMainSerialNo") == null ? "" : request.getParameter("fzPlanMainSerialNo")%>"><input name="fzPlanMainSerialNo" data-row="fzPlanMainRemarks-2" value=""></td></tr>
    <tr><td>fzPlanMain_currency</td><td><input type="hidden" name="fzPlanMain_currency" value=""><input name="fzPlanMain_currency" data-row="fzPlanMainRemarks-1" value="<%=request.getParameter("fzPlanMain_currency") == null ? "" : request.getParameter("fzPlanMain_currency")%>"><input name="fzPlanMain_currency" data-row="fzPlanMainRemarks-2" value=""></td></tr>
    <tr><td>fzPlanMain_balance</td><td><input type="hidden" name="fzPlanMain_balance" value=""><input name="fzPlanMain_balance" data-row="fzPlanMainRemarks-1" value="<%=request.getParameter("fzPlanMain_balance") == null ? "" : request.getParameter("fzPlanMain_balance")%>"><input name="fzPlanMain_balance" data-row="fzPlanMainRemarks-2" value=""></td></tr>
    <tr><td>fzPlanMain_paidValue</td><td><input name="fzPlanMain_paidValue" value="<%=request.getParameter("fzPlanMain_paidValue") == null ? "" : request.getParameter("fzPlanMain_paidValue")%>"></td></tr>
    <tr><td>fzPlanMain_settleDate</td><td><input type="hidden" name="fzPlanMain_settleDate" value=""><input name="fzPlanMain_settleDate" data-row="fzPlanMainRemarks-1" value="<%=request.getParameter("fzPlanMain_settleDate") == null ? "" : request.getParameter("fzPlanMain_settleDate")%>"><input name="fzPlanMain_settleDate" data-row="fzPlanMainRemarks-2" value=""></td></tr>
    <tr><td>fzPlanMainRemarks</td><td><input type="hidden" name="fzPlanMainRemarks" value=""><input name="fzPlanMainRemarks" data-row="fzPlanMainRemarks-1" value="<%=request.getParameter("fzPlanMainRemarks") == null ? "" : request.getParameter("fzPlanMainRemarks")%>"><input name="fzPlanMainRemarks" data-row="fzPlanMainRemarks-2" value=""></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
