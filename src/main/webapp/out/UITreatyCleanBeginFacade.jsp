<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyCleanBeginFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty clean-cut operations: start/end/timeSet/edit, loss &amp; portfolio, profit confirm/delete; start/timeSet/profit take the treaties in treatyNoS, loss/lossDelete/lossConfirm the ticked (CheckFlag Y) rows at the end (the single treatyNo and serialNo are then left out)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITreatyCleanBeginFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" data-row="treatyNoS-1" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"><input name="treatyNoS" data-row="treatyNoS-2" value=""></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" data-omit-for="operateType:loss lossDelete lossConfirm" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>edit</option><option>end</option><option>loss</option><option>lossConfirm</option><option>lossDelete</option><option>portFolioInput</option><option>profit</option><option>profitConfirm</option><option>profitDelete</option><option>start</option><option>timeSet</option></datalist></td></tr>
    <tr><td>cleanDate</td><td><input name="cleanDate" value="<%=request.getParameter("cleanDate") == null ? "" : request.getParameter("cleanDate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" data-omit-for="operateType:loss lossDelete lossConfirm" list="treatyNo_list" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"><datalist id="treatyNo_list"><option>OP200811</option></datalist></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" data-row="CheckFlag-1" value="<%=request.getParameter("CheckFlag") == null ? "" : request.getParameter("CheckFlag")%>"><input name="CheckFlag" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>sumLoss</td><td><input name="sumLoss" data-row="CheckFlag-1" value="<%=request.getParameter("sumLoss") == null ? "" : request.getParameter("sumLoss")%>"><input name="sumLoss" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>Accperiod</td><td><input name="Accperiod" data-row="CheckFlag-1" value="<%=request.getParameter("Accperiod") == null ? "" : request.getParameter("Accperiod")%>"><input name="Accperiod" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="pfDate-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="pfDate-2" value=""></td></tr>
    <tr><td>pfPremium</td><td><input type="hidden" name="pfPremium" value=""><input name="pfPremium" data-row="pfDate-1" value="<%=request.getParameter("pfPremium") == null ? "" : request.getParameter("pfPremium")%>"><input name="pfPremium" data-row="pfDate-2" value=""></td></tr>
    <tr><td>pfPaidLoss</td><td><input type="hidden" name="pfPaidLoss" value=""><input name="pfPaidLoss" data-row="pfDate-1" value="<%=request.getParameter("pfPaidLoss") == null ? "" : request.getParameter("pfPaidLoss")%>"><input name="pfPaidLoss" data-row="pfDate-2" value=""></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>pfDate</td><td><input type="hidden" name="pfDate" value=""><input name="pfDate" data-row="pfDate-1" value="<%=request.getParameter("pfDate") == null ? "" : request.getParameter("pfDate")%>"><input name="pfDate" data-row="pfDate-2" value=""></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" data-row="CheckFlag-1" value=""><input name="treatyNo" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" data-row="CheckFlag-1" value=""><input name="serialNo" data-row="CheckFlag-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
