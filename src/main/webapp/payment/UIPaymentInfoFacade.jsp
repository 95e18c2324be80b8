<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPaymentInfoFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>payee/payment info (PrpJpayMainZB): query, toInput, save, check pass/back, modify by type</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIPaymentInfoFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>checkBack</option><option>checkPass</option><option>modify</option><option>query</option><option>queryToCheck</option><option>queryToModify</option><option>save</option><option>toInput</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>3</option></datalist></td></tr>
    <tr><td>SettleNo</td><td><input name="SettleNo" value="<%=request.getParameter("SettleNo") == null ? "" : request.getParameter("SettleNo")%>"></td></tr>
    <tr><td>PayCode</td><td><input name="PayCode" value="<%=request.getParameter("PayCode") == null ? "" : request.getParameter("PayCode")%>"></td></tr>
    <tr><td>Currency</td><td><input name="Currency" value="<%=request.getParameter("Currency") == null ? "" : request.getParameter("Currency")%>"></td></tr>
    <tr><td>OperateDate</td><td><input name="OperateDate" value="<%=request.getParameter("OperateDate") == null ? "" : request.getParameter("OperateDate")%>"></td></tr>
    <tr><td>SettleNoSign</td><td><input name="SettleNoSign" value="<%=request.getParameter("SettleNoSign") == null ? "" : request.getParameter("SettleNoSign")%>"></td></tr>
    <tr><td>PayCodeSign</td><td><input name="PayCodeSign" value="<%=request.getParameter("PayCodeSign") == null ? "" : request.getParameter("PayCodeSign")%>"></td></tr>
    <tr><td>CurrencySign</td><td><input name="CurrencySign" value="<%=request.getParameter("CurrencySign") == null ? "" : request.getParameter("CurrencySign")%>"></td></tr>
    <tr><td>OperateDateSign</td><td><input name="OperateDateSign" value="<%=request.getParameter("OperateDateSign") == null ? "" : request.getParameter("OperateDateSign")%>"></td></tr>
    <tr><td>PaymentNo</td><td><input name="PaymentNo" value="<%=request.getParameter("PaymentNo") == null ? "" : request.getParameter("PaymentNo")%>"></td></tr>
    <tr><td>ReceiverFullName</td><td><input name="ReceiverFullName" value="<%=request.getParameter("ReceiverFullName") == null ? "" : request.getParameter("ReceiverFullName")%>"></td></tr>
    <tr><td>StartDate</td><td><input name="StartDate" value="<%=request.getParameter("StartDate") == null ? "" : request.getParameter("StartDate")%>"></td></tr>
    <tr><td>EndDate</td><td><input name="EndDate" value="<%=request.getParameter("EndDate") == null ? "" : request.getParameter("EndDate")%>"></td></tr>
    <tr><td>PaymentNoSign</td><td><input name="PaymentNoSign" value="<%=request.getParameter("PaymentNoSign") == null ? "" : request.getParameter("PaymentNoSign")%>"></td></tr>
    <tr><td>ReceiverFullNameSign</td><td><input name="ReceiverFullNameSign" value="<%=request.getParameter("ReceiverFullNameSign") == null ? "" : request.getParameter("ReceiverFullNameSign")%>"></td></tr>
    <tr><td>params</td><td><input name="params" value="<%=request.getParameter("params") == null ? "" : request.getParameter("params")%>"></td></tr>
    <tr><td>prpJpayZBExtContext</td><td><input name="prpJpayZBExtContext" value="<%=request.getParameter("prpJpayZBExtContext") == null ? "" : request.getParameter("prpJpayZBExtContext")%>"></td></tr>
    <tr><td>settleNo</td><td><input name="settleNo" data-row="settleNo-1" value="<%=request.getParameter("settleNo") == null ? "" : request.getParameter("settleNo")%>"><input name="settleNo" data-row="settleNo-2" value=""></td></tr>
    <tr><td>accountType</td><td><input name="accountType" value="<%=request.getParameter("accountType") == null ? "" : request.getParameter("accountType")%>"></td></tr>
    <tr><td>accountFlag</td><td><input name="accountFlag" value="<%=request.getParameter("accountFlag") == null ? "" : request.getParameter("accountFlag")%>"></td></tr>
    <tr><td>receiverFullName</td><td><input name="receiverFullName" value="<%=request.getParameter("receiverFullName") == null ? "" : request.getParameter("receiverFullName")%>"></td></tr>
    <tr><td>provinceCode</td><td><input name="provinceCode" value="<%=request.getParameter("provinceCode") == null ? "" : request.getParameter("provinceCode")%>"></td></tr>
    <tr><td>cityCode</td><td><input name="cityCode" value="<%=request.getParameter("cityCode") == null ? "" : request.getParameter("cityCode")%>"></td></tr>
    <tr><td>bankType</td><td><input name="bankType" value="<%=request.getParameter("bankType") == null ? "" : request.getParameter("bankType")%>"></td></tr>
    <tr><td>bank</td><td><input name="bank" value="<%=request.getParameter("bank") == null ? "" : request.getParameter("bank")%>"></td></tr>
    <tr><td>bankAccount</td><td><input name="bankAccount" value="<%=request.getParameter("bankAccount") == null ? "" : request.getParameter("bankAccount")%>"></td></tr>
    <tr><td>mobilePhone</td><td><input name="mobilePhone" value="<%=request.getParameter("mobilePhone") == null ? "" : request.getParameter("mobilePhone")%>"></td></tr>
    <tr><td>familyPhone</td><td><input name="familyPhone" value="<%=request.getParameter("familyPhone") == null ? "" : request.getParameter("familyPhone")%>"></td></tr>
    <tr><td>officePhone</td><td><input name="officePhone" value="<%=request.getParameter("officePhone") == null ? "" : request.getParameter("officePhone")%>"></td></tr>
    <tr><td>address</td><td><input name="address" value="<%=request.getParameter("address") == null ? "" : request.getParameter("address")%>"></td></tr>
    <tr><td>qqNumber</td><td><input name="qqNumber" value="<%=request.getParameter("qqNumber") == null ? "" : request.getParameter("qqNumber")%>"></td></tr>
    <tr><td>email</td><td><input name="email" value="<%=request.getParameter("email") == null ? "" : request.getParameter("email")%>"></td></tr>
    <tr><td>unitLink</td><td><input name="unitLink" value="<%=request.getParameter("unitLink") == null ? "" : request.getParameter("unitLink")%>"></td></tr>
    <tr><td>postCode</td><td><input name="postCode" value="<%=request.getParameter("postCode") == null ? "" : request.getParameter("postCode")%>"></td></tr>
    <tr><td>prpJpayZBExtRowNum</td><td><input name="prpJpayZBExtRowNum" value="<%=request.getParameter("prpJpayZBExtRowNum") == null ? "" : request.getParameter("prpJpayZBExtRowNum")%>"></td></tr>
    <tr><td>prpJpayZBExtSerialNo</td><td><input name="prpJpayZBExtSerialNo" value="<%=request.getParameter("prpJpayZBExtSerialNo") == null ? "" : request.getParameter("prpJpayZBExtSerialNo")%>"></td></tr>
    <tr><td>prpJpayZBExtInputDate</td><td><input name="prpJpayZBExtInputDate" value="<%=request.getParameter("prpJpayZBExtInputDate") == null ? "" : request.getParameter("prpJpayZBExtInputDate")%>"></td></tr>
    <tr><td>prpJpayZBExtOperatorCode</td><td><input name="prpJpayZBExtOperatorCode" value="<%=request.getParameter("prpJpayZBExtOperatorCode") == null ? "" : request.getParameter("prpJpayZBExtOperatorCode")%>"></td></tr>
    <tr><td>prpJpayZBExtComCode</td><td><input name="prpJpayZBExtComCode" value="<%=request.getParameter("prpJpayZBExtComCode") == null ? "" : request.getParameter("prpJpayZBExtComCode")%>"></td></tr>
    <tr><td>prpJpayZBExtNodeType</td><td><input name="prpJpayZBExtNodeType" value="<%=request.getParameter("prpJpayZBExtNodeType") == null ? "" : request.getParameter("prpJpayZBExtNodeType")%>"></td></tr>
    <tr><td>prpJpayZBExtNodeName</td><td><input name="prpJpayZBExtNodeName" value="<%=request.getParameter("prpJpayZBExtNodeName") == null ? "" : request.getParameter("prpJpayZBExtNodeName")%>"></td></tr>
    <tr><td>prpJpayZBExtNotionCode</td><td><input name="prpJpayZBExtNotionCode" value="<%=request.getParameter("prpJpayZBExtNotionCode") == null ? "" : request.getParameter("prpJpayZBExtNotionCode")%>"></td></tr>
    <tr><td>prpJpayZBExtNotionName</td><td><input name="prpJpayZBExtNotionName" value="<%=request.getParameter("prpJpayZBExtNotionName") == null ? "" : request.getParameter("prpJpayZBExtNotionName")%>"></td></tr>
    <tr><td>prpJpayZBExtFlag</td><td><input name="prpJpayZBExtFlag" value="<%=request.getParameter("prpJpayZBExtFlag") == null ? "" : request.getParameter("prpJpayZBExtFlag")%>"></td></tr>
    <tr><td>prpJpayZBExtNewContext</td><td><input name="prpJpayZBExtNewContext" value="<%=request.getParameter("prpJpayZBExtNewContext") == null ? "" : request.getParameter("prpJpayZBExtNewContext")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
