<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UISettleFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance settlement: query accounts (getAccList), view (accView), prepareSettle, settleSubmit by type; prepareSettle and settleSubmit take the chosen accounts from the rows at the end (the search fields AccNo, PayCode, Currency are then left out)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UISettleFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>accView</option><option>getAccList</option><option>prepareSettle</option><option>settleSubmit</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>OptType</td><td><input name="OptType" list="OptType_list" value="<%=request.getParameter("OptType") == null ? "" : request.getParameter("OptType")%>"><datalist id="OptType_list"><option>0</option></datalist></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>ComCode</td><td><input name="ComCode" value="<%=request.getParameter("ComCode") == null ? "" : request.getParameter("ComCode")%>"></td></tr>
    <tr><td>DrcertifyNo</td><td><input name="DrcertifyNo" value="<%=request.getParameter("DrcertifyNo") == null ? "" : request.getParameter("DrcertifyNo")%>"></td></tr>
    <tr><td>RecertifyNo</td><td><input name="RecertifyNo" value="<%=request.getParameter("RecertifyNo") == null ? "" : request.getParameter("RecertifyNo")%>"></td></tr>
    <tr><td>PayCode</td><td><input name="PayCode" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("PayCode") == null ? "" : request.getParameter("PayCode")%>"></td></tr>
    <tr><td>TreatyNo</td><td><input name="TreatyNo" value="<%=request.getParameter("TreatyNo") == null ? "" : request.getParameter("TreatyNo")%>"></td></tr>
    <tr><td>SectionNo</td><td><input name="SectionNo" value="<%=request.getParameter("SectionNo") == null ? "" : request.getParameter("SectionNo")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>ClassCode</td><td><input name="ClassCode" value="<%=request.getParameter("ClassCode") == null ? "" : request.getParameter("ClassCode")%>"></td></tr>
    <tr><td>RiskCode</td><td><input name="RiskCode" value="<%=request.getParameter("RiskCode") == null ? "" : request.getParameter("RiskCode")%>"></td></tr>
    <tr><td>UwYear</td><td><input name="UwYear" value="<%=request.getParameter("UwYear") == null ? "" : request.getParameter("UwYear")%>"></td></tr>
    <tr><td>Currency</td><td><input name="Currency" data-omit-for="type:prepareSettle settleSubmit" value="<%=request.getParameter("Currency") == null ? "" : request.getParameter("Currency")%>"></td></tr>
    <tr><td>SettleDate</td><td><input name="SettleDate" value="<%=request.getParameter("SettleDate") == null ? "" : request.getParameter("SettleDate")%>"></td></tr>
    <tr><td>InsuredName</td><td><input name="InsuredName" value="<%=request.getParameter("InsuredName") == null ? "" : request.getParameter("InsuredName")%>"></td></tr>
    <tr><td>YourRef</td><td><input name="YourRef" value="<%=request.getParameter("YourRef") == null ? "" : request.getParameter("YourRef")%>"></td></tr>
    <tr><td>ComCodeIn</td><td><input name="ComCodeIn" value="<%=request.getParameter("ComCodeIn") == null ? "" : request.getParameter("ComCodeIn")%>"></td></tr>
    <tr><td>ReinsType</td><td><input name="ReinsType" list="ReinsType_list" value="<%=request.getParameter("ReinsType") == null ? "" : request.getParameter("ReinsType")%>"><datalist id="ReinsType_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>AccKind</td><td><input name="AccKind" list="AccKind_list" value="<%=request.getParameter("AccKind") == null ? "" : request.getParameter("AccKind")%>"><datalist id="AccKind_list"><option>CF</option><option>CT</option><option>M</option><option>Q</option></datalist></td></tr>
    <tr><td>SettleStatus</td><td><input name="SettleStatus" value="<%=request.getParameter("SettleStatus") == null ? "" : request.getParameter("SettleStatus")%>"></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>ComCodeSign</td><td><input name="ComCodeSign" value="<%=request.getParameter("ComCodeSign") == null ? "" : request.getParameter("ComCodeSign")%>"></td></tr>
    <tr><td>DrcertifyNoSign</td><td><input name="DrcertifyNoSign" value="<%=request.getParameter("DrcertifyNoSign") == null ? "" : request.getParameter("DrcertifyNoSign")%>"></td></tr>
    <tr><td>RecertifyNoSign</td><td><input name="RecertifyNoSign" value="<%=request.getParameter("RecertifyNoSign") == null ? "" : request.getParameter("RecertifyNoSign")%>"></td></tr>
    <tr><td>PayCodeSign</td><td><input name="PayCodeSign" value="<%=request.getParameter("PayCodeSign") == null ? "" : request.getParameter("PayCodeSign")%>"></td></tr>
    <tr><td>TreatyNoSign</td><td><input name="TreatyNoSign" value="<%=request.getParameter("TreatyNoSign") == null ? "" : request.getParameter("TreatyNoSign")%>"></td></tr>
    <tr><td>SectionNoSign</td><td><input name="SectionNoSign" value="<%=request.getParameter("SectionNoSign") == null ? "" : request.getParameter("SectionNoSign")%>"></td></tr>
    <tr><td>AccPeriodSign</td><td><input name="AccPeriodSign" value="<%=request.getParameter("AccPeriodSign") == null ? "" : request.getParameter("AccPeriodSign")%>"></td></tr>
    <tr><td>ClassCodeSign</td><td><input name="ClassCodeSign" value="<%=request.getParameter("ClassCodeSign") == null ? "" : request.getParameter("ClassCodeSign")%>"></td></tr>
    <tr><td>RiskCodeSign</td><td><input name="RiskCodeSign" value="<%=request.getParameter("RiskCodeSign") == null ? "" : request.getParameter("RiskCodeSign")%>"></td></tr>
    <tr><td>UwYearSign</td><td><input name="UwYearSign" value="<%=request.getParameter("UwYearSign") == null ? "" : request.getParameter("UwYearSign")%>"></td></tr>
    <tr><td>CurrencySign</td><td><input name="CurrencySign" value="<%=request.getParameter("CurrencySign") == null ? "" : request.getParameter("CurrencySign")%>"></td></tr>
    <tr><td>SettleDateSign</td><td><input name="SettleDateSign" value="<%=request.getParameter("SettleDateSign") == null ? "" : request.getParameter("SettleDateSign")%>"></td></tr>
    <tr><td>InsuredNameSign</td><td><input name="InsuredNameSign" value="<%=request.getParameter("InsuredNameSign") == null ? "" : request.getParameter("InsuredNameSign")%>"></td></tr>
    <tr><td>YourRefSign</td><td><input name="YourRefSign" value="<%=request.getParameter("YourRefSign") == null ? "" : request.getParameter("YourRefSign")%>"></td></tr>
    <tr><td>ComCodeInSign</td><td><input name="ComCodeInSign" value="<%=request.getParameter("ComCodeInSign") == null ? "" : request.getParameter("ComCodeInSign")%>"></td></tr>
    <tr><td>SettleNo</td><td><input name="SettleNo" value="<%=request.getParameter("SettleNo") == null ? "" : request.getParameter("SettleNo")%>"></td></tr>
    <tr><td>CurrencyS</td><td><input name="CurrencyS" value="<%=request.getParameter("CurrencyS") == null ? "" : request.getParameter("CurrencyS")%>"></td></tr>
    <tr><td>Rate</td><td><input name="Rate" value="<%=request.getParameter("Rate") == null ? "" : request.getParameter("Rate")%>"></td></tr>
    <tr><td>BalanceS</td><td><input name="BalanceS" value="<%=request.getParameter("BalanceS") == null ? "" : request.getParameter("BalanceS")%>"></td></tr>
    <tr><td>BalanceS2</td><td><input name="BalanceS2" value="<%=request.getParameter("BalanceS2") == null ? "" : request.getParameter("BalanceS2")%>"></td></tr>
    <tr><td>DueDate</td><td><input name="DueDate" value="<%=request.getParameter("DueDate") == null ? "" : request.getParameter("DueDate")%>"></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" data-row="AccNo-1" value=""><input name="CheckFlag" data-row="AccNo-2" value=""></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" data-row="AccNo-1" value=""><input name="AccNo" data-row="AccNo-2" value=""></td></tr>
    <tr><td>PayCode</td><td><input name="PayCode" data-row="AccNo-1" value=""><input name="PayCode" data-row="AccNo-2" value=""></td></tr>
    <tr><td>PayName</td><td><input name="PayName" data-row="AccNo-1" value=""><input name="PayName" data-row="AccNo-2" value=""></td></tr>
    <tr><td>Currency</td><td><input name="Currency" data-row="AccNo-1" value=""><input name="Currency" data-row="AccNo-2" value=""></td></tr>
    <tr><td>Balance</td><td><input name="Balance" data-row="AccNo-1" value=""><input name="Balance" data-row="AccNo-2" value=""></td></tr>
    <tr><td>Period</td><td><input name="Period" data-row="AccNo-1" value=""><input name="Period" data-row="AccNo-2" value=""></td></tr>
    <tr><td>EveryBalanceS</td><td><input name="EveryBalanceS" data-row="AccNo-1" value=""><input name="EveryBalanceS" data-row="AccNo-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
