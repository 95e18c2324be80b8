<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccGenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate outward bills (acctype FB/FR/TB/TR/TBTR/TC/TD) for selected business or treaty+period</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccGenFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" value="<%=request.getParameter("pageNo") == null ? "1" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>acctype</td><td><input name="acctype" list="acctype_list" value="<%=request.getParameter("acctype") == null ? "" : request.getParameter("acctype")%>"><datalist id="acctype_list"><option>FB</option><option>FR</option><option>TB</option><option>TBTR</option><option>TC</option><option>TD</option><option>TR</option></datalist></td></tr>
    <tr><td>accKind</td><td><input name="accKind" list="accKind_list" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"><datalist id="accKind_list"><option>G</option><option>I</option></datalist></td></tr>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" data-row="treatyNoS-1" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"><input name="treatyNoS" data-row="treatyNoS-2" value=""></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>chooseRepolicyNo</td><td><input type="hidden" name="chooseRepolicyNo" data-row="chooseRepolicyNo-1" value=""><input name="chooseRepolicyNo" data-row="chooseRepolicyNo-1" value="<%=request.getParameter("chooseRepolicyNo") == null ? "" : request.getParameter("chooseRepolicyNo")%>"><input name="chooseRepolicyNo" data-row="chooseRepolicyNo-2" value=""></td></tr>
    <tr><td>chooseReendorNo</td><td><input type="hidden" name="chooseReendorNo" data-row="chooseReendorNo-1" value=""><input name="chooseReendorNo" data-row="chooseReendorNo-1" value="<%=request.getParameter("chooseReendorNo") == null ? "" : request.getParameter("chooseReendorNo")%>"><input name="chooseReendorNo" data-row="chooseReendorNo-2" value=""></td></tr>
    <tr><td>chooseRepayNo</td><td><input type="hidden" name="chooseRepayNo" data-row="chooseRepayNo-1" value=""><input name="chooseRepayNo" data-row="chooseRepayNo-1" value="<%=request.getParameter("chooseRepayNo") == null ? "" : request.getParameter("chooseRepayNo")%>"><input name="chooseRepayNo" data-row="chooseRepayNo-2" value=""></td></tr>
    <tr><td>biztype</td><td><input name="biztype" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"></td></tr>
    <tr><td>functionType</td><td><input name="functionType" value="<%=request.getParameter("functionType") == null ? "" : request.getParameter("functionType")%>"></td></tr>
    <tr><td>repolicyNo</td><td><input type="hidden" name="repolicyNo" data-row="chooseRepayNo-1" value=""><input name="repolicyNo" data-row="chooseRepayNo-1" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"><input name="repolicyNo" data-row="chooseRepayNo-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
