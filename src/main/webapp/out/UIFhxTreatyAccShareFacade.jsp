<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhxTreatyAccShareFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>XOL account share by company/risk (accShare/accShareShow/accShareDetailShow/accShareSave)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhxTreatyAccShareFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>accShare</option><option>accShareDetailShow</option><option>accShareSave</option><option>accShareShow</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>yearMonth</td><td><input name="yearMonth" value="<%=request.getParameter("yearMonth") == null ? "" : request.getParameter("yearMonth")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" list="excel_list" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"><datalist id="excel_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>businessType1</td><td><input name="businessType1" value="<%=request.getParameter("businessType1") == null ? "" : request.getParameter("businessType1")%>"></td></tr>
    <tr><td>policyType</td><td><input name="policyType" value="<%=request.getParameter("policyType") == null ? "" : request.getParameter("policyType")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>layerNo</td><td><input name="layerNo" value="<%=request.getParameter("layerNo") == null ? "" : request.getParameter("layerNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
