<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyFloatCommFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>floating-commission treaty list / show / print (operateType Query/Show/float/Gen/settle)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyFloatCommFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>Gen</option><option>Print</option><option>Query</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Gen</option><option>Query</option><option>Show</option><option>float</option><option>settle</option></datalist></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>accPeriodSel</td><td><input name="accPeriodSel" value="<%=request.getParameter("accPeriodSel") == null ? "" : request.getParameter("accPeriodSel")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>Flag</td><td><input name="Flag" value="<%=request.getParameter("Flag") == null ? "" : request.getParameter("Flag")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>estimateAccPeriodSel</td><td><input name="estimateAccPeriodSel" value="<%=request.getParameter("estimateAccPeriodSel") == null ? "" : request.getParameter("estimateAccPeriodSel")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>stateFlag</td><td><input name="stateFlag" value="<%=request.getParameter("stateFlag") == null ? "" : request.getParameter("stateFlag")%>"></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
