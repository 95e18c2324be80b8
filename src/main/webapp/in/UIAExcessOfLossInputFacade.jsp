<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAExcessOfLossInputFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>accounts of inward proportional treaties (UIAExcessOfLossAction): view/insert/update/settle/delete/print bills by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAExcessOfLossInputFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>beforeUpdate</option><option>deleteAcc</option><option>insert</option><option>printAcc</option><option>settleAcc</option><option>update</option><option>view</option><option>viewAcc</option></datalist></td></tr>
    <tr><td>fzaccType</td><td><input name="fzaccType" list="fzaccType_list" value="<%=request.getParameter("fzaccType") == null ? "" : request.getParameter("fzaccType")%>"><datalist id="fzaccType_list"><option>R</option></datalist></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" list="SendFlag_list" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"><datalist id="SendFlag_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input type="hidden" name="sectionNo" value=""><input name="sectionNo" data-row="businessType1-1" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"><input name="sectionNo" data-row="businessType1-2" value=""></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>balance0</td><td><input name="balance0" value="<%=request.getParameter("balance0") == null ? "" : request.getParameter("balance0")%>"></td></tr>
    <tr><td>exchrate</td><td><input name="exchrate" value="<%=request.getParameter("exchrate") == null ? "" : request.getParameter("exchrate")%>"></td></tr>
    <tr><td>itemValue01</td><td><input type="hidden" name="itemValue01" value=""><input name="itemValue01" data-row="businessType1-1" value="<%=request.getParameter("itemValue01") == null ? "" : request.getParameter("itemValue01")%>"><input name="itemValue01" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue02</td><td><input type="hidden" name="itemValue02" value=""><input name="itemValue02" data-row="businessType1-1" value="<%=request.getParameter("itemValue02") == null ? "" : request.getParameter("itemValue02")%>"><input name="itemValue02" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue03</td><td><input type="hidden" name="itemValue03" value=""><input name="itemValue03" data-row="businessType1-1" value="<%=request.getParameter("itemValue03") == null ? "" : request.getParameter("itemValue03")%>"><input name="itemValue03" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue08</td><td><input type="hidden" name="itemValue08" value=""><input name="itemValue08" data-row="businessType1-1" value="<%=request.getParameter("itemValue08") == null ? "" : request.getParameter("itemValue08")%>"><input name="itemValue08" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue04</td><td><input type="hidden" name="itemValue04" value=""><input name="itemValue04" data-row="businessType1-1" value="<%=request.getParameter("itemValue04") == null ? "" : request.getParameter("itemValue04")%>"><input name="itemValue04" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue14</td><td><input type="hidden" name="itemValue14" value=""><input name="itemValue14" data-row="businessType1-1" value="<%=request.getParameter("itemValue14") == null ? "" : request.getParameter("itemValue14")%>"><input name="itemValue14" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue15</td><td><input type="hidden" name="itemValue15" value=""><input name="itemValue15" data-row="businessType1-1" value="<%=request.getParameter("itemValue15") == null ? "" : request.getParameter("itemValue15")%>"><input name="itemValue15" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue16</td><td><input type="hidden" name="itemValue16" value=""><input name="itemValue16" data-row="businessType1-1" value="<%=request.getParameter("itemValue16") == null ? "" : request.getParameter("itemValue16")%>"><input name="itemValue16" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue17</td><td><input type="hidden" name="itemValue17" value=""><input name="itemValue17" data-row="businessType1-1" value="<%=request.getParameter("itemValue17") == null ? "" : request.getParameter("itemValue17")%>"><input name="itemValue17" data-row="businessType1-2" value=""></td></tr>
    <tr><td>itemValue11</td><td><input type="hidden" name="itemValue11" value=""><input name="itemValue11" data-row="businessType1-1" value="<%=request.getParameter("itemValue11") == null ? "" : request.getParameter("itemValue11")%>"><input name="itemValue11" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="businessType1-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="businessType1-2" value=""></td></tr>
    <tr><td>riskName</td><td><input type="hidden" name="riskName" value=""><input name="riskName" data-row="businessType1-1" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"><input name="riskName" data-row="businessType1-2" value=""></td></tr>
    <tr><td>businessType1</td><td><input type="hidden" name="businessType1" value=""><input name="businessType1" data-row="businessType1-1" value="<%=request.getParameter("businessType1") == null ? "" : request.getParameter("businessType1")%>"><input name="businessType1" data-row="businessType1-2" value=""></td></tr>
    <tr><td>taxFlag</td><td><input type="hidden" name="taxFlag" value=""><input name="taxFlag" data-row="businessType1-1" value="<%=request.getParameter("taxFlag") == null ? "" : request.getParameter("taxFlag")%>"><input name="taxFlag" data-row="businessType1-2" value=""></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>fReinsCode</td><td><input name="fReinsCode" value="<%=request.getParameter("fReinsCode") == null ? "" : request.getParameter("fReinsCode")%>"></td></tr>
    <tr><td>fReinsName</td><td><input name="fReinsName" value="<%=request.getParameter("fReinsName") == null ? "" : request.getParameter("fReinsName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency1</td><td><input name="currency1" value="<%=request.getParameter("currency1") == null ? "" : request.getParameter("currency1")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>straccNo</td><td><input name="straccNo" value="<%=request.getParameter("straccNo") == null ? "" : request.getParameter("straccNo")%>"></td></tr>
    <tr><td>IspayTimes</td><td><input name="IspayTimes" list="IspayTimes_list" value="<%=request.getParameter("IspayTimes") == null ? "" : request.getParameter("IspayTimes")%>"><datalist id="IspayTimes_list"><option>1</option></datalist></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>itemCode01</td><td><input name="itemCode01" value="<%=request.getParameter("itemCode01") == null ? "" : request.getParameter("itemCode01")%>"></td></tr>
    <tr><td>itemCode02</td><td><input name="itemCode02" value="<%=request.getParameter("itemCode02") == null ? "" : request.getParameter("itemCode02")%>"></td></tr>
    <tr><td>itemCode03</td><td><input name="itemCode03" value="<%=request.getParameter("itemCode03") == null ? "" : request.getParameter("itemCode03")%>"></td></tr>
    <tr><td>itemCode08</td><td><input name="itemCode08" value="<%=request.getParameter("itemCode08") == null ? "" : request.getParameter("itemCode08")%>"></td></tr>
    <tr><td>itemCode14</td><td><input name="itemCode14" value="<%=request.getParameter("itemCode14") == null ? "" : request.getParameter("itemCode14")%>"></td></tr>
    <tr><td>itemCode15</td><td><input name="itemCode15" value="<%=request.getParameter("itemCode15") == null ? "" : request.getParameter("itemCode15")%>"></td></tr>
    <tr><td>itemCode16</td><td><input name="itemCode16" value="<%=request.getParameter("itemCode16") == null ? "" : request.getParameter("itemCode16")%>"></td></tr>
    <tr><td>itemCode17</td><td><input name="itemCode17" value="<%=request.getParameter("itemCode17") == null ? "" : request.getParameter("itemCode17")%>"></td></tr>
    <tr><td>itemCode11</td><td><input name="itemCode11" value="<%=request.getParameter("itemCode11") == null ? "" : request.getParameter("itemCode11")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>accKind</td><td><input name="accKind" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>createDate</td><td><input name="createDate" value="<%=request.getParameter("createDate") == null ? "" : request.getParameter("createDate")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>opttype</td><td><input name="opttype" list="opttype_list" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"><datalist id="opttype_list"><option>1</option></datalist></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>reinsCodeSign</td><td><input name="reinsCodeSign" value="<%=request.getParameter("reinsCodeSign") == null ? "" : request.getParameter("reinsCodeSign")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>currencySign</td><td><input name="currencySign" value="<%=request.getParameter("currencySign") == null ? "" : request.getParameter("currencySign")%>"></td></tr>
    <tr><td>itemCode04</td><td><input name="itemCode04" value="<%=request.getParameter("itemCode04") == null ? "" : request.getParameter("itemCode04")%>"></td></tr>
    <tr><td>itemNo</td><td><input type="hidden" name="itemNo" value=""><input name="itemNo" data-row="businessType1-1" value="<%=request.getParameter("itemNo") == null ? "" : request.getParameter("itemNo")%>"><input name="itemNo" data-row="businessType1-2" value=""></td></tr>
    <tr><td>sepeFlag</td><td><input name="sepeFlag" value="<%=request.getParameter("sepeFlag") == null ? "" : request.getParameter("sepeFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
