<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFliRepayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward claim list: query/delete (operateType Q/Delete); forward = type</h3>
<form method="post" action="<%=request.getContextPath()%>/fliRepayQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Delete</option><option>Q</option></datalist></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>yourPayNo</td><td><input name="yourPayNo" value="<%=request.getParameter("yourPayNo") == null ? "" : request.getParameter("yourPayNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>damageCode</td><td><input name="damageCode" value="<%=request.getParameter("damageCode") == null ? "" : request.getParameter("damageCode")%>"></td></tr>
    <tr><td>approverCode</td><td><input name="approverCode" value="<%=request.getParameter("approverCode") == null ? "" : request.getParameter("approverCode")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>inputDate</td><td><input name="inputDate" value="<%=request.getParameter("inputDate") == null ? "" : request.getParameter("inputDate")%>"></td></tr>
    <tr><td>damageDate</td><td><input name="damageDate" value="<%=request.getParameter("damageDate") == null ? "" : request.getParameter("damageDate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
