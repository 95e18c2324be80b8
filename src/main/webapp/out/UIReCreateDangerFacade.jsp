<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReCreateDangerFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>query policies and regenerate their danger units (deal query/generateDangerUnit)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReCreateDangerFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>deal</td><td><input name="deal" list="deal_list" value="<%=request.getParameter("deal") == null ? "" : request.getParameter("deal")%>"><datalist id="deal_list"><option>generateDangerUnit</option><option>query</option></datalist></td></tr>
    <tr><td>businessType</td><td><input name="businessType" value="<%=request.getParameter("businessType") == null ? "" : request.getParameter("businessType")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>businessNo</td><td><input name="businessNo" value="<%=request.getParameter("businessNo") == null ? "" : request.getParameter("businessNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>inputDate2</td><td><input name="inputDate2" value="<%=request.getParameter("inputDate2") == null ? "" : request.getParameter("inputDate2")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>proposalNo</td><td><input name="proposalNo" value="<%=request.getParameter("proposalNo") == null ? "" : request.getParameter("proposalNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>selectedBusinessNo</td><td><input name="selectedBusinessNo" value="<%=request.getParameter("selectedBusinessNo") == null ? "" : request.getParameter("selectedBusinessNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
