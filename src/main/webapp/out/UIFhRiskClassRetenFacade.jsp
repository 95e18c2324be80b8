<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhRiskClassRetenFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>risk-class retention maintenance: query/insert/update/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhRiskClassRetenFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>delete</option><option>insert</option><option>prepareInsert</option><option>prepareQuery</option><option>prepareUpdate</option><option>query</option><option>update</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>fhRetenUwYear</td><td><input name="fhRetenUwYear" value="<%=request.getParameter("fhRetenUwYear") == null ? "" : request.getParameter("fhRetenUwYear")%>"></td></tr>
    <tr><td>fhRetenRiskCode</td><td><input name="fhRetenRiskCode" value="<%=request.getParameter("fhRetenRiskCode") == null ? "" : request.getParameter("fhRetenRiskCode")%>"></td></tr>
    <tr><td>fhRetenRiskClass</td><td><input name="fhRetenRiskClass" value="<%=request.getParameter("fhRetenRiskClass") == null ? "" : request.getParameter("fhRetenRiskClass")%>"></td></tr>
    <tr><td>fhRetenRiskClassDesc</td><td><input name="fhRetenRiskClassDesc" value="<%=request.getParameter("fhRetenRiskClassDesc") == null ? "" : request.getParameter("fhRetenRiskClassDesc")%>"></td></tr>
    <tr><td>fhRetenCurrency</td><td><input name="fhRetenCurrency" value="<%=request.getParameter("fhRetenCurrency") == null ? "" : request.getParameter("fhRetenCurrency")%>"></td></tr>
    <tr><td>fhRetenRetentionValue</td><td><input name="fhRetenRetentionValue" value="<%=request.getParameter("fhRetenRetentionValue") == null ? "" : request.getParameter("fhRetenRetentionValue")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>riskClass</td><td><input name="riskClass" value="<%=request.getParameter("riskClass") == null ? "" : request.getParameter("riskClass")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
