<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward bill maintenance: show/Edit/Delete/Check/Settle/Cancel/CancelCash and account-period find/gen/save by type1</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>Cancel</option><option>CancelCash</option><option>Check</option><option>Delete</option><option>Edit</option><option>Settle</option><option>findAccPeriod</option><option>genAccPeriod</option><option>saveAccPeriod</option><option>show</option></datalist></td></tr>
    <tr><td>acctype1</td><td><input name="acctype1" list="acctype1_list" value="<%=request.getParameter("acctype1") == null ? "" : request.getParameter("acctype1")%>"><datalist id="acctype1_list"><option>FB</option><option>FR</option><option>TB</option><option>TR</option></datalist></td></tr>
    <tr><td>biztype1</td><td><input name="biztype1" list="biztype1_list" value="<%=request.getParameter("biztype1") == null ? "" : request.getParameter("biztype1")%>"><datalist id="biztype1_list"><option>C</option><option>E</option><option>L</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" list="reinsType_list" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"><datalist id="reinsType_list"><option>in</option></datalist></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>TR</option><option>TRG</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Gen</option><option>Maintenance</option></datalist></td></tr>
    <tr><td>DeleteDetail</td><td><input name="DeleteDetail" value="<%=request.getParameter("DeleteDetail") == null ? "" : request.getParameter("DeleteDetail")%>"></td></tr>
    <tr><td>checkType</td><td><input name="checkType" list="checkType_list" value="<%=request.getParameter("checkType") == null ? "" : request.getParameter("checkType")%>"><datalist id="checkType_list"><option>F</option><option>T</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>C</option><option>E</option><option>P</option></datalist></td></tr>
    <tr><td>functionType</td><td><input name="functionType" value="<%=request.getParameter("functionType") == null ? "" : request.getParameter("functionType")%>"></td></tr>
    <tr><td>chooseRepolicyNo</td><td><input name="chooseRepolicyNo" value="<%=request.getParameter("chooseRepolicyNo") == null ? "" : request.getParameter("chooseRepolicyNo")%>"></td></tr>
    <tr><td>chooseReendorNo</td><td><input name="chooseReendorNo" value="<%=request.getParameter("chooseReendorNo") == null ? "" : request.getParameter("chooseReendorNo")%>"></td></tr>
    <tr><td>chooseRepayNo</td><td><input type="hidden" name="chooseRepayNo" value=""><input name="chooseRepayNo" data-row="chooseRepayNo-1" value="<%=request.getParameter("chooseRepayNo") == null ? "" : request.getParameter("chooseRepayNo")%>"><input name="chooseRepayNo" data-row="chooseRepayNo-2" value=""></td></tr>
    <tr><td>settleType</td><td><input name="settleType" list="settleType_list" value="<%=request.getParameter("settleType") == null ? "" : request.getParameter("settleType")%>"><datalist id="settleType_list"><option>C</option><option>CL</option><option>Cancel</option><option>F</option><option>T</option></datalist></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>reinsOutType</td><td><input name="reinsOutType" list="reinsOutType_list" value="<%=request.getParameter("reinsOutType") == null ? "" : request.getParameter("reinsOutType")%>"><datalist id="reinsOutType_list"><option>in</option></datalist></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>uwyear</td><td><input name="uwyear" value="<%=request.getParameter("uwyear") == null ? "" : request.getParameter("uwyear")%>"></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" value="<%=request.getParameter("CheckFlag") == null ? "" : request.getParameter("CheckFlag")%>"></td></tr>
    <tr><td>TreatyNo</td><td><input name="TreatyNo" value="<%=request.getParameter("TreatyNo") == null ? "" : request.getParameter("TreatyNo")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>StartDate</td><td><input name="StartDate" value="<%=request.getParameter("StartDate") == null ? "" : request.getParameter("StartDate")%>"></td></tr>
    <tr><td>EndDate</td><td><input name="EndDate" value="<%=request.getParameter("EndDate") == null ? "" : request.getParameter("EndDate")%>"></td></tr>
    <tr><td>OperatorCode</td><td><input name="OperatorCode" value="<%=request.getParameter("OperatorCode") == null ? "" : request.getParameter("OperatorCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
