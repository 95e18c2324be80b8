<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDReinsPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer: save add/edit (with accounts and tax-payer info)</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDReinsPostFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDReinsChgDate</td><td><input name="prpDReinsChgDate" value="<%=request.getParameter("prpDReinsChgDate") == null ? "" : request.getParameter("prpDReinsChgDate")%>"></td></tr>
    <tr><td>prpDReinsReinsCode</td><td><input name="prpDReinsReinsCode" value="<%=request.getParameter("prpDReinsReinsCode") == null ? "" : request.getParameter("prpDReinsReinsCode")%>"></td></tr>
    <tr><td>prpDReinsLongName</td><td><input name="prpDReinsLongName" value="<%=request.getParameter("prpDReinsLongName") == null ? "" : request.getParameter("prpDReinsLongName")%>"></td></tr>
    <tr><td>prpDReinsShortName</td><td><input name="prpDReinsShortName" value="<%=request.getParameter("prpDReinsShortName") == null ? "" : request.getParameter("prpDReinsShortName")%>"></td></tr>
    <tr><td>ReinsType</td><td><input name="ReinsType" value="<%=request.getParameter("ReinsType") == null ? "" : request.getParameter("ReinsType")%>"></td></tr>
    <tr><td>prpDReinsRegionCode</td><td><input name="prpDReinsRegionCode" value="<%=request.getParameter("prpDReinsRegionCode") == null ? "" : request.getParameter("prpDReinsRegionCode")%>"></td></tr>
    <tr><td>prpDReinsCountryName</td><td><input name="prpDReinsCountryName" value="<%=request.getParameter("prpDReinsCountryName") == null ? "" : request.getParameter("prpDReinsCountryName")%>"></td></tr>
    <tr><td>locationFlag</td><td><input name="locationFlag" value="<%=request.getParameter("locationFlag") == null ? "" : request.getParameter("locationFlag")%>"></td></tr>
    <tr><td>prpDReinsCAddr</td><td><input name="prpDReinsCAddr" value="<%=request.getParameter("prpDReinsCAddr") == null ? "" : request.getParameter("prpDReinsCAddr")%>"></td></tr>
    <tr><td>prpDReinsEAddr</td><td><input name="prpDReinsEAddr" value="<%=request.getParameter("prpDReinsEAddr") == null ? "" : request.getParameter("prpDReinsEAddr")%>"></td></tr>
    <tr><td>prpDReinsAssessLevel</td><td><input name="prpDReinsAssessLevel" value="<%=request.getParameter("prpDReinsAssessLevel") == null ? "" : request.getParameter("prpDReinsAssessLevel")%>"></td></tr>
    <tr><td>prpDReinsAssessLevel2</td><td><input name="prpDReinsAssessLevel2" value="<%=request.getParameter("prpDReinsAssessLevel2") == null ? "" : request.getParameter("prpDReinsAssessLevel2")%>"></td></tr>
    <tr><td>prpDReinsAssessLevel3</td><td><input name="prpDReinsAssessLevel3" value="<%=request.getParameter("prpDReinsAssessLevel3") == null ? "" : request.getParameter("prpDReinsAssessLevel3")%>"></td></tr>
    <tr><td>prpDReinsAssessLevel4</td><td><input name="prpDReinsAssessLevel4" value="<%=request.getParameter("prpDReinsAssessLevel4") == null ? "" : request.getParameter("prpDReinsAssessLevel4")%>"></td></tr>
    <tr><td>prpDReinsAssessLevel5</td><td><input name="prpDReinsAssessLevel5" value="<%=request.getParameter("prpDReinsAssessLevel5") == null ? "" : request.getParameter("prpDReinsAssessLevel5")%>"></td></tr>
    <tr><td>prpDReinsAssessDate</td><td><input name="prpDReinsAssessDate" value="<%=request.getParameter("prpDReinsAssessDate") == null ? "" : request.getParameter("prpDReinsAssessDate")%>"></td></tr>
    <tr><td>prpDReinsAssessDate2</td><td><input name="prpDReinsAssessDate2" value="<%=request.getParameter("prpDReinsAssessDate2") == null ? "" : request.getParameter("prpDReinsAssessDate2")%>"></td></tr>
    <tr><td>prpDReinsAssessDate3</td><td><input name="prpDReinsAssessDate3" value="<%=request.getParameter("prpDReinsAssessDate3") == null ? "" : request.getParameter("prpDReinsAssessDate3")%>"></td></tr>
    <tr><td>prpDReinsAssessDate4</td><td><input name="prpDReinsAssessDate4" value="<%=request.getParameter("prpDReinsAssessDate4") == null ? "" : request.getParameter("prpDReinsAssessDate4")%>"></td></tr>
    <tr><td>prpDReinsAssessDate5</td><td><input name="prpDReinsAssessDate5" value="<%=request.getParameter("prpDReinsAssessDate5") == null ? "" : request.getParameter("prpDReinsAssessDate5")%>"></td></tr>
    <tr><td>SolvencyFlag</td><td><input name="SolvencyFlag" value="<%=request.getParameter("SolvencyFlag") == null ? "" : request.getParameter("SolvencyFlag")%>"></td></tr>
    <tr><td>IllegalFlag</td><td><input name="IllegalFlag" value="<%=request.getParameter("IllegalFlag") == null ? "" : request.getParameter("IllegalFlag")%>"></td></tr>
    <tr><td>prpDReinsCapital</td><td><input name="prpDReinsCapital" value="<%=request.getParameter("prpDReinsCapital") == null ? "" : request.getParameter("prpDReinsCapital")%>"></td></tr>
    <tr><td>prpDReinsCapitalReserves</td><td><input name="prpDReinsCapitalReserves" value="<%=request.getParameter("prpDReinsCapitalReserves") == null ? "" : request.getParameter("prpDReinsCapitalReserves")%>"></td></tr>
    <tr><td>prpDReinsSrsK</td><td><input name="prpDReinsSrsK" value="<%=request.getParameter("prpDReinsSrsK") == null ? "" : request.getParameter("prpDReinsSrsK")%>"></td></tr>
    <tr><td>prpDReinsSrsRF0</td><td><input name="prpDReinsSrsRF0" value="<%=request.getParameter("prpDReinsSrsRF0") == null ? "" : request.getParameter("prpDReinsSrsRF0")%>"></td></tr>
    <tr><td>prpDReinsTtyLinker</td><td><input name="prpDReinsTtyLinker" value="<%=request.getParameter("prpDReinsTtyLinker") == null ? "" : request.getParameter("prpDReinsTtyLinker")%>"></td></tr>
    <tr><td>prpDReinsTtyMobilPhone</td><td><input name="prpDReinsTtyMobilPhone" value="<%=request.getParameter("prpDReinsTtyMobilPhone") == null ? "" : request.getParameter("prpDReinsTtyMobilPhone")%>"></td></tr>
    <tr><td>prpDReinsTtyPhone</td><td><input name="prpDReinsTtyPhone" value="<%=request.getParameter("prpDReinsTtyPhone") == null ? "" : request.getParameter("prpDReinsTtyPhone")%>"></td></tr>
    <tr><td>prpDReinsTtyFax</td><td><input name="prpDReinsTtyFax" value="<%=request.getParameter("prpDReinsTtyFax") == null ? "" : request.getParameter("prpDReinsTtyFax")%>"></td></tr>
    <tr><td>prpDReinsTtyEmail</td><td><input name="prpDReinsTtyEmail" value="<%=request.getParameter("prpDReinsTtyEmail") == null ? "" : request.getParameter("prpDReinsTtyEmail")%>"></td></tr>
    <tr><td>prpDReinsFacLinker</td><td><input name="prpDReinsFacLinker" value="<%=request.getParameter("prpDReinsFacLinker") == null ? "" : request.getParameter("prpDReinsFacLinker")%>"></td></tr>
    <tr><td>prpDReinsFacMobilPhone</td><td><input name="prpDReinsFacMobilPhone" value="<%=request.getParameter("prpDReinsFacMobilPhone") == null ? "" : request.getParameter("prpDReinsFacMobilPhone")%>"></td></tr>
    <tr><td>prpDReinsFacPhone</td><td><input name="prpDReinsFacPhone" value="<%=request.getParameter("prpDReinsFacPhone") == null ? "" : request.getParameter("prpDReinsFacPhone")%>"></td></tr>
    <tr><td>prpDReinsFacFax</td><td><input name="prpDReinsFacFax" value="<%=request.getParameter("prpDReinsFacFax") == null ? "" : request.getParameter("prpDReinsFacFax")%>"></td></tr>
    <tr><td>prpDReinsFacEmail</td><td><input name="prpDReinsFacEmail" value="<%=request.getParameter("prpDReinsFacEmail") == null ? "" : request.getParameter("prpDReinsFacEmail")%>"></td></tr>
    <tr><td>prpDReinsWebAddress</td><td><input name="prpDReinsWebAddress" value="<%=request.getParameter("prpDReinsWebAddress") == null ? "" : request.getParameter("prpDReinsWebAddress")%>"></td></tr>
    <tr><td>upperReinsCode</td><td><input name="upperReinsCode" value="<%=request.getParameter("upperReinsCode") == null ? "" : request.getParameter("upperReinsCode")%>"></td></tr>
    <tr><td>prpDReinsRemarks</td><td><input name="prpDReinsRemarks" value="<%=request.getParameter("prpDReinsRemarks") == null ? "" : request.getParameter("prpDReinsRemarks")%>"></td></tr>
    <tr><td>CurrencyFlag</td><td><input name="CurrencyFlag" value="<%=request.getParameter("CurrencyFlag") == null ? "" : request.getParameter("CurrencyFlag")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
    <tr><td>ReinsKind</td><td><input name="ReinsKind" value="<%=request.getParameter("ReinsKind") == null ? "" : request.getParameter("ReinsKind")%>"></td></tr>
    <tr><td>provinceCode</td><td><input name="provinceCode" data-row="bankAccount-1" value="<%=request.getParameter("provinceCode") == null ? "" : request.getParameter("provinceCode")%>"><input name="provinceCode" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>cityCode</td><td><input name="cityCode" data-row="bankAccount-1" value="<%=request.getParameter("cityCode") == null ? "" : request.getParameter("cityCode")%>"><input name="cityCode" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>accountType</td><td><input name="accountType" data-row="bankAccount-1" value="<%=request.getParameter("accountType") == null ? "" : request.getParameter("accountType")%>"><input name="accountType" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>bankType</td><td><input name="bankType" data-row="bankAccount-1" value="<%=request.getParameter("bankType") == null ? "" : request.getParameter("bankType")%>"><input name="bankType" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>bank</td><td><input name="bank" data-row="bankAccount-1" value="<%=request.getParameter("bank") == null ? "" : request.getParameter("bank")%>"><input name="bank" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>bankAccount</td><td><input name="bankAccount" data-row="bankAccount-1" value="<%=request.getParameter("bankAccount") == null ? "" : request.getParameter("bankAccount")%>"><input name="bankAccount" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>accountFlag</td><td><input name="accountFlag" data-row="bankAccount-1" value="<%=request.getParameter("accountFlag") == null ? "" : request.getParameter("accountFlag")%>"><input name="accountFlag" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>prpDAccountAccountName</td><td><input name="prpDAccountAccountName" data-row="bankAccount-1" value="<%=request.getParameter("prpDAccountAccountName") == null ? "" : request.getParameter("prpDAccountAccountName")%>"><input name="prpDAccountAccountName" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>prpDAccountAddr</td><td><input name="prpDAccountAddr" data-row="bankAccount-1" value="<%=request.getParameter("prpDAccountAddr") == null ? "" : request.getParameter("prpDAccountAddr")%>"><input name="prpDAccountAddr" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>prpDAccountCurrency</td><td><input name="prpDAccountCurrency" data-row="bankAccount-1" value="<%=request.getParameter("prpDAccountCurrency") == null ? "" : request.getParameter("prpDAccountCurrency")%>"><input name="prpDAccountCurrency" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>Daccount_Flag</td><td><input name="Daccount_Flag" data-row="bankAccount-1" value="<%=request.getParameter("Daccount_Flag") == null ? "" : request.getParameter("Daccount_Flag")%>"><input name="Daccount_Flag" data-row="bankAccount-2" value=""></td></tr>
    <tr><td>taxPayerCode</td><td><input name="taxPayerCode" value="<%=request.getParameter("taxPayerCode") == null ? "" : request.getParameter("taxPayerCode")%>"></td></tr>
    <tr><td>taxpayertype</td><td><input name="taxpayertype" value="<%=request.getParameter("taxpayertype") == null ? "" : request.getParameter("taxpayertype")%>"></td></tr>
    <tr><td>taxPayerName</td><td><input name="taxPayerName" value="<%=request.getParameter("taxPayerName") == null ? "" : request.getParameter("taxPayerName")%>"></td></tr>
    <tr><td>taxPayerNumber</td><td><input name="taxPayerNumber" value="<%=request.getParameter("taxPayerNumber") == null ? "" : request.getParameter("taxPayerNumber")%>"></td></tr>
    <tr><td>address</td><td><input name="address" value="<%=request.getParameter("address") == null ? "" : request.getParameter("address")%>"></td></tr>
    <tr><td>phoneNo</td><td><input name="phoneNo" value="<%=request.getParameter("phoneNo") == null ? "" : request.getParameter("phoneNo")%>"></td></tr>
    <tr><td>accountBank</td><td><input name="accountBank" value="<%=request.getParameter("accountBank") == null ? "" : request.getParameter("accountBank")%>"></td></tr>
    <tr><td>accountNo</td><td><input name="accountNo" value="<%=request.getParameter("accountNo") == null ? "" : request.getParameter("accountNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
