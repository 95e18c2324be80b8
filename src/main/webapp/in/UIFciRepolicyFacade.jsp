<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFciRepolicyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward policy list: query (operateType Q) / delete inward repolicies; forward = type</h3>
<form method="post" action="<%=request.getContextPath()%>/fciRepolicyQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Delete</option><option>Q</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>yourPolicyNo</td><td><input name="yourPolicyNo" value="<%=request.getParameter("yourPolicyNo") == null ? "" : request.getParameter("yourPolicyNo")%>"></td></tr>
    <tr><td>policyNo</td><td><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>brokerCode</td><td><input name="brokerCode" value="<%=request.getParameter("brokerCode") == null ? "" : request.getParameter("brokerCode")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
