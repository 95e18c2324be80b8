<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccPeriodFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>account-period picker for bill generation/check/settle/query (acctype)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccPeriodFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>acctype</td><td><input name="acctype" list="acctype_list" value="<%=request.getParameter("acctype") == null ? "" : request.getParameter("acctype")%>"><datalist id="acctype_list"><option>DeleteAccPeriod</option><option>TB</option><option>TBDetail</option><option>TBDetailQuery</option><option>TBDiff</option><option>TBTR</option><option>TC</option><option>TD</option><option>TR</option></datalist></td></tr>
    <tr><td>accKind</td><td><input name="accKind" list="accKind_list" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"><datalist id="accKind_list"><option>G</option><option>I</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accPeriodSel</td><td><input name="accPeriodSel" value="<%=request.getParameter("accPeriodSel") == null ? "" : request.getParameter("accPeriodSel")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>estimateAccPeriodSel</td><td><input name="estimateAccPeriodSel" value="<%=request.getParameter("estimateAccPeriodSel") == null ? "" : request.getParameter("estimateAccPeriodSel")%>"></td></tr>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>Check</option><option>Settle</option></datalist></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>checkType</td><td><input name="checkType" value="<%=request.getParameter("checkType") == null ? "" : request.getParameter("checkType")%>"></td></tr>
    <tr><td>settleType</td><td><input name="settleType" value="<%=request.getParameter("settleType") == null ? "" : request.getParameter("settleType")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"></td></tr>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
