<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFpiReendorFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward endorsement list: query/delete (operateType Q/Delete); forward = type</h3>
<form method="post" action="<%=request.getContextPath()%>/fpiReendorQuery.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>Delete</option><option>Q</option></datalist></td></tr>
    <tr><td>reendorNo</td><td><input name="reendorNo" value="<%=request.getParameter("reendorNo") == null ? "" : request.getParameter("reendorNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>approve</td><td><input name="approve" list="approve_list" value="<%=request.getParameter("approve") == null ? "" : request.getParameter("approve")%>"><datalist id="approve_list"><option>0</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>yourendorNo</td><td><input name="yourendorNo" value="<%=request.getParameter("yourendorNo") == null ? "" : request.getParameter("yourendorNo")%>"></td></tr>
    <tr><td>yourrepolicyNo</td><td><input name="yourrepolicyNo" value="<%=request.getParameter("yourrepolicyNo") == null ? "" : request.getParameter("yourrepolicyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>operatorCode</td><td><input name="operatorCode" value="<%=request.getParameter("operatorCode") == null ? "" : request.getParameter("operatorCode")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endorDate</td><td><input name="endorDate" value="<%=request.getParameter("endorDate") == null ? "" : request.getParameter("endorDate")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>handlerCode</td><td><input name="handlerCode" value="<%=request.getParameter("handlerCode") == null ? "" : request.getParameter("handlerCode")%>"></td></tr>
    <tr><td>approverCode</td><td><input name="approverCode" value="<%=request.getParameter("approverCode") == null ? "" : request.getParameter("approverCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
