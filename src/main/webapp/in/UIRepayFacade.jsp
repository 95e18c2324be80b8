<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward claim form: Add/EditI/Show/Cal/approve an inward claim (FliRepay)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIRepayFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Add</option><option>Cal</option><option>EditI</option><option>Show</option><option>approve</option></datalist></td></tr>
    <tr><td>option</td><td><input name="option" list="option_list" value="<%=request.getParameter("option") == null ? "" : request.getParameter("option")%>"><datalist id="option_list"><option>A</option><option>U</option></datalist></td></tr>
    <tr><td>repolicyno</td><td><input name="repolicyno" value="<%=request.getParameter("repolicyno") == null ? "" : request.getParameter("repolicyno")%>"></td></tr>
    <tr><td>repayno</td><td><input name="repayno" value="<%=request.getParameter("repayno") == null ? "" : request.getParameter("repayno")%>"></td></tr>
    <tr><td>fliReitemKindCode</td><td><input type="hidden" name="fliReitemKindCode" value=""><input name="fliReitemKindCode" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemKindCode") == null ? "" : request.getParameter("fliReitemKindCode")%>"><input name="fliReitemKindCode" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>fliReitemItemName</td><td><input type="hidden" name="fliReitemItemName" value=""><input name="fliReitemItemName" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemItemName") == null ? "" : request.getParameter("fliReitemItemName")%>"><input name="fliReitemItemName" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>fliReitemCurrency</td><td><input type="hidden" name="fliReitemCurrency" value=""><input name="fliReitemCurrency" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemCurrency") == null ? "" : request.getParameter("fliReitemCurrency")%>"><input name="fliReitemCurrency" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>fliReitemPay</td><td><input type="hidden" name="fliReitemPay" value=""><input name="fliReitemPay" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemPay") == null ? "" : request.getParameter("fliReitemPay")%>"><input name="fliReitemPay" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>fliReitemNopay</td><td><input type="hidden" name="fliReitemNopay" value=""><input name="fliReitemNopay" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemNopay") == null ? "" : request.getParameter("fliReitemNopay")%>"><input name="fliReitemNopay" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>fliReitemRemarks</td><td><input type="hidden" name="fliReitemRemarks" value=""><input name="fliReitemRemarks" data-row="fliReitemCurrency-1" value="<%=request.getParameter("fliReitemRemarks") == null ? "" : request.getParameter("fliReitemRemarks")%>"><input name="fliReitemRemarks" data-row="fliReitemCurrency-2" value=""></td></tr>
    <tr><td>yourPayNo</td><td><input name="yourPayNo" value="<%=request.getParameter("yourPayNo") == null ? "" : request.getParameter("yourPayNo")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>conveyName</td><td><input name="conveyName" value="<%=request.getParameter("conveyName") == null ? "" : request.getParameter("conveyName")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>damageReason</td><td><input name="damageReason" value="<%=request.getParameter("damageReason") == null ? "" : request.getParameter("damageReason")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>endCaseFlagb</td><td><input name="endCaseFlagb" data-if-filled list="endCaseFlagb_list" value="<%=request.getParameter("endCaseFlagb") == null ? "" : request.getParameter("endCaseFlagb")%>"><datalist id="endCaseFlagb_list"><option>on</option></datalist></td></tr>
    <tr><td>handlerCode</td><td><input name="handlerCode" value="<%=request.getParameter("handlerCode") == null ? "" : request.getParameter("handlerCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
