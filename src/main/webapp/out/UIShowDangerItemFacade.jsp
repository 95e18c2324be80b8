<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIShowDangerItemFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>show danger-unit items for a business (policy/endorsement/claim/proposal) incl. retention</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIShowDangerItemFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>certiNoEnd</td><td><input name="certiNoEnd" list="certiNoEnd_list" value="<%=request.getParameter("certiNoEnd") == null ? "" : request.getParameter("certiNoEnd")%>"><datalist id="certiNoEnd_list"><option>nohave</option><option>null</option></datalist></td></tr>
    <tr><td>businessType</td><td><input name="businessType" list="businessType_list" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"><datalist id="businessType_list"><option>C</option><option>E</option><option>P</option><option>T</option><option>showE</option><option>showT</option></datalist></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>modify</option></datalist></td></tr>
    <tr><td>scaleOrDeclare</td><td><input name="scaleOrDeclare" list="scaleOrDeclare_list" value="<%=request.getParameter("scaleOrDeclare") == null ? "" : request.getParameter("scaleOrDeclare")%>"><datalist id="scaleOrDeclare_list"><option>1</option></datalist></td></tr>
    <tr><td>othvalue1</td><td><input name="othvalue1" value="<%=request.getParameter("othvalue1") == null ? "" : request.getParameter("othvalue1")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>retentionRateflag</td><td><input name="retentionRateflag" value="<%=request.getParameter("retentionRateflag") == null ? "" : request.getParameter("retentionRateflag")%>"></td></tr>
    <tr><td>riskCodeTag</td><td><input name="riskCodeTag" list="riskCodeTag_list" value="<%=request.getParameter("riskCodeTag") == null ? "" : request.getParameter("riskCodeTag")%>"><datalist id="riskCodeTag_list"><option>*</option><option>=</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
