<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFzAccFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward bill list by biztype (fac/treaty/loss, branch/reins) and period</h3>
<form method="post" action="<%=request.getContextPath()%>/fzAccQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>C</option><option>E</option><option>F</option><option>L</option><option>P</option><option>Print</option><option>T</option></datalist></td></tr>
    <tr><td>accPeriodSel</td><td><input name="accPeriodSel" value="<%=request.getParameter("accPeriodSel") == null ? "" : request.getParameter("accPeriodSel")%>"></td></tr>
    <tr><td>estimateAccPeriodSel</td><td><input name="estimateAccPeriodSel" value="<%=request.getParameter("estimateAccPeriodSel") == null ? "" : request.getParameter("estimateAccPeriodSel")%>"></td></tr>
    <tr><td>acctype</td><td><input name="acctype" value="<%=request.getParameter("acctype") == null ? "" : request.getParameter("acctype")%>"></td></tr>
    <tr><td>reinsOutType</td><td><input name="reinsOutType" value="<%=request.getParameter("reinsOutType") == null ? "" : request.getParameter("reinsOutType")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Settle</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" value="<%=request.getParameter("rowsPerPage") == null ? "20" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>checkType</td><td><input name="checkType" value="<%=request.getParameter("checkType") == null ? "" : request.getParameter("checkType")%>"></td></tr>
    <tr><td>settleType</td><td><input name="settleType" value="<%=request.getParameter("settleType") == null ? "" : request.getParameter("settleType")%>"></td></tr>
    <tr><td>chooseRepolicyNo</td><td><input type="hidden" name="chooseRepolicyNo" value=""><input name="chooseRepolicyNo" data-row="chooseRepolicyNo-1" value="<%=request.getParameter("chooseRepolicyNo") == null ? "" : request.getParameter("chooseRepolicyNo")%>"><input name="chooseRepolicyNo" data-row="chooseRepolicyNo-2" value=""></td></tr>
    <tr><td>chooseReendorNo</td><td><input type="hidden" name="chooseReendorNo" value=""><input name="chooseReendorNo" data-row="chooseReendorNo-1" value="<%=request.getParameter("chooseReendorNo") == null ? "" : request.getParameter("chooseReendorNo")%>"><input name="chooseReendorNo" data-row="chooseReendorNo-2" value=""></td></tr>
    <tr><td>chooseRepayNo</td><td><input type="hidden" name="chooseRepayNo" value=""><input name="chooseRepayNo" data-row="chooseRepayNo-1" value="<%=request.getParameter("chooseRepayNo") == null ? "" : request.getParameter("chooseRepayNo")%>"><input name="chooseRepayNo" data-row="chooseRepayNo-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
