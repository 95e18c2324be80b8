<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyCleanBeginFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty clean-cut operations: start/end/timeSet/edit, loss &amp; portfolio, profit confirm/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyCleanBeginFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>edit</option><option>end</option><option>loss</option><option>lossConfirm</option><option>lossDelete</option><option>portFolioInput</option><option>profit</option><option>profitConfirm</option><option>profitDelete</option><option>start</option><option>timeSet</option></datalist></td></tr>
    <tr><td>cleanDate</td><td><input name="cleanDate" value="<%=request.getParameter("cleanDate") == null ? "" : request.getParameter("cleanDate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" list="treatyNo_list" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"><datalist id="treatyNo_list"><option>OP200811</option></datalist></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" value="<%=request.getParameter("CheckFlag") == null ? "" : request.getParameter("CheckFlag")%>"></td></tr>
    <tr><td>sumLoss</td><td><input name="sumLoss" value="<%=request.getParameter("sumLoss") == null ? "" : request.getParameter("sumLoss")%>"></td></tr>
    <tr><td>Accperiod</td><td><input name="Accperiod" value="<%=request.getParameter("Accperiod") == null ? "" : request.getParameter("Accperiod")%>"></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="pfDate-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="pfDate-2" value=""></td></tr>
    <tr><td>pfPremium</td><td><input type="hidden" name="pfPremium" value=""><input name="pfPremium" data-row="pfDate-1" value="<%=request.getParameter("pfPremium") == null ? "" : request.getParameter("pfPremium")%>"><input name="pfPremium" data-row="pfDate-2" value=""></td></tr>
    <tr><td>pfPaidLoss</td><td><input type="hidden" name="pfPaidLoss" value=""><input name="pfPaidLoss" data-row="pfDate-1" value="<%=request.getParameter("pfPaidLoss") == null ? "" : request.getParameter("pfPaidLoss")%>"><input name="pfPaidLoss" data-row="pfDate-2" value=""></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>pfDate</td><td><input type="hidden" name="pfDate" value=""><input name="pfDate" data-row="pfDate-1" value="<%=request.getParameter("pfDate") == null ? "" : request.getParameter("pfDate")%>"><input name="pfDate" data-row="pfDate-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
