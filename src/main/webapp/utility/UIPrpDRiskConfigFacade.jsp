<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDRiskConfigFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>max retention per class/risk (PrpDriskConfig): list/add/save/delete by edittype; save takes the risks and retentions from the rows at the end (the single riskCode and maxRetention are then left out)</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDRiskConfigFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>delete</option><option>save</option></datalist></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" data-omit-for="edittype:save" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>maxRetention</td><td><input name="maxRetention" data-omit-for="edittype:save" value="<%=request.getParameter("maxRetention") == null ? "" : request.getParameter("maxRetention")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" data-row="riskCode-1" value=""><input name="riskCode" data-row="riskCode-2" value=""></td></tr>
    <tr><td>maxRetention</td><td><input name="maxRetention" data-row="riskCode-1" value=""><input name="maxRetention" data-row="riskCode-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
