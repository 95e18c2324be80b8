<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhModulusFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative modulus (临分系数) maintenance: query/insert/update/delete by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhModulusFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>delete</option><option>insert</option><option>prepareInsert</option><option>prepareQuery</option><option>prepareUpdate</option><option>query</option><option>update</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>riskClass</td><td><input name="riskClass" value="<%=request.getParameter("riskClass") == null ? "" : request.getParameter("riskClass")%>"></td></tr>
    <tr><td>itemCode</td><td><input name="itemCode" value="<%=request.getParameter("itemCode") == null ? "" : request.getParameter("itemCode")%>"></td></tr>
    <tr><td>modulusFlag</td><td><input name="modulusFlag" value="<%=request.getParameter("modulusFlag") == null ? "" : request.getParameter("modulusFlag")%>"></td></tr>
    <tr><td>fhModulusUwYear</td><td><input name="fhModulusUwYear" value="<%=request.getParameter("fhModulusUwYear") == null ? "" : request.getParameter("fhModulusUwYear")%>"></td></tr>
    <tr><td>fhModulusClassCode</td><td><input name="fhModulusClassCode" value="<%=request.getParameter("fhModulusClassCode") == null ? "" : request.getParameter("fhModulusClassCode")%>"></td></tr>
    <tr><td>fhModulusRiskCode</td><td><input name="fhModulusRiskCode" value="<%=request.getParameter("fhModulusRiskCode") == null ? "" : request.getParameter("fhModulusRiskCode")%>"></td></tr>
    <tr><td>fhModulusRiskClass</td><td><input name="fhModulusRiskClass" value="<%=request.getParameter("fhModulusRiskClass") == null ? "" : request.getParameter("fhModulusRiskClass")%>"></td></tr>
    <tr><td>fhModulusItemCode</td><td><input name="fhModulusItemCode" value="<%=request.getParameter("fhModulusItemCode") == null ? "" : request.getParameter("fhModulusItemCode")%>"></td></tr>
    <tr><td>fhModulusModulusFlag</td><td><input name="fhModulusModulusFlag" value="<%=request.getParameter("fhModulusModulusFlag") == null ? "" : request.getParameter("fhModulusModulusFlag")%>"></td></tr>
    <tr><td>fhModulusClassName</td><td><input name="fhModulusClassName" value="<%=request.getParameter("fhModulusClassName") == null ? "" : request.getParameter("fhModulusClassName")%>"></td></tr>
    <tr><td>fhModulusRiskName</td><td><input name="fhModulusRiskName" value="<%=request.getParameter("fhModulusRiskName") == null ? "" : request.getParameter("fhModulusRiskName")%>"></td></tr>
    <tr><td>fhModulusRiskClassDesc</td><td><input name="fhModulusRiskClassDesc" value="<%=request.getParameter("fhModulusRiskClassDesc") == null ? "" : request.getParameter("fhModulusRiskClassDesc")%>"></td></tr>
    <tr><td>fhModulusItemName</td><td><input name="fhModulusItemName" value="<%=request.getParameter("fhModulusItemName") == null ? "" : request.getParameter("fhModulusItemName")%>"></td></tr>
    <tr><td>fhModulusModulus</td><td><input name="fhModulusModulus" value="<%=request.getParameter("fhModulusModulus") == null ? "" : request.getParameter("fhModulusModulus")%>"></td></tr>
    <tr><td>fhModulusFlag</td><td><input name="fhModulusFlag" value="<%=request.getParameter("fhModulusFlag") == null ? "" : request.getParameter("fhModulusFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
