<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICarEndorCheckFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>motor endorsement check: query endorsements and (re)generate reins data / danger units / Fco (deal)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICarEndorCheckFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>deal</td><td><input name="deal" list="deal_list" value="<%=request.getParameter("deal") == null ? "" : request.getParameter("deal")%>"><datalist id="deal_list"><option>Fco</option><option>generateAllReins</option><option>generateDangerUnit</option><option>generateReins</option><option>query</option></datalist></td></tr>
    <tr><td>businessType</td><td><input name="businessType" list="businessType_list" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"><datalist id="businessType_list"><option>C</option><option>E</option><option>L</option><option>P</option><option>T</option></datalist></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>selectedEndorseNo</td><td><input name="selectedEndorseNo" value="<%=request.getParameter("selectedEndorseNo") == null ? "" : request.getParameter("selectedEndorseNo")%>"></td></tr>
    <tr><td>selectedPolicy</td><td><input name="selectedPolicy" value="<%=request.getParameter("selectedPolicy") == null ? "" : request.getParameter("selectedPolicy")%>"></td></tr>
    <tr><td>selectedBusinessNo</td><td><input type="hidden" name="selectedBusinessNo" value=""><input name="selectedBusinessNo" data-row="selectedBusinessNo-1" value="<%=request.getParameter("selectedBusinessNo") == null ? "" : request.getParameter("selectedBusinessNo")%>"><input name="selectedBusinessNo" data-row="selectedBusinessNo-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
