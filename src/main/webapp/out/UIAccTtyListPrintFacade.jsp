<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyListPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty bill list prints (printType LB/LR: branch/reinsurer bill list of a period; BatchB/BatchR/NEWTR/NEWTRByCurrency/TtyBatch)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTtyListPrintFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>LB</option><option>LR</option><option>BatchB</option><option>BatchR</option><option>NEWTR</option><option>NEWTRByCurrency</option><option>TtyBatch</option></datalist></td></tr>
    <tr><td>PrintKind</td><td><input name="PrintKind" value="<%=request.getParameter("PrintKind") == null ? "" : request.getParameter("PrintKind")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" data-if-filled value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"><input name="estimateAccPeriod" data-if-filled value=""></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>includeSubCom</td><td><input name="includeSubCom" value="<%=request.getParameter("includeSubCom") == null ? "" : request.getParameter("includeSubCom")%>"></td></tr>
    <tr><td>treatyNoC</td><td><input name="treatyNoC" list="treatyNoC_list" value="<%=request.getParameter("treatyNoC") == null ? "" : request.getParameter("treatyNoC")%>"><datalist id="treatyNoC_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>acckindradio</td><td><input name="acckindradio" list="acckindradio_list" value="<%=request.getParameter("acckindradio") == null ? "" : request.getParameter("acckindradio")%>"><datalist id="acckindradio_list"><option>G</option></datalist></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><input name="accPeriod" data-row="accPeriod-2" value=""></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" list="sectionNo_list" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"><datalist id="sectionNo_list"><option>null</option></datalist></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>outType</td><td><input name="outType" value="<%=request.getParameter("outType") == null ? "" : request.getParameter("outType")%>"></td></tr>
    <tr><td>accKind</td><td><input name="accKind" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"></td></tr>
    <tr><td>reins</td><td><input name="reins" value="<%=request.getParameter("reins") == null ? "" : request.getParameter("reins")%>"><input name="reins" data-row="reins-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
