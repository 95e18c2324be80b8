<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyGenPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate repolicy(ies) from selected policy notices (single/combined/multi by type1)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyGenPostFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>C</option><option>M</option><option>S</option></datalist></td></tr>
    <tr><td>datatype</td><td><input name="datatype" list="datatype_list" value="<%=request.getParameter("datatype") == null ? "" : request.getParameter("datatype")%>"><datalist id="datatype_list"><option>E</option><option>F</option></datalist></td></tr>
    <tr><td>queryType</td><td><input name="queryType" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"></td></tr>
    <tr><td>SCurrency</td><td><input name="SCurrency" data-row="exchRate-1" value="<%=request.getParameter("SCurrency") == null ? "" : request.getParameter("SCurrency")%>"><input name="SCurrency" data-row="exchRate-2" value=""></td></tr>
    <tr><td>exchRate</td><td><input name="exchRate" data-row="exchRate-1" value="<%=request.getParameter("exchRate") == null ? "" : request.getParameter("exchRate")%>"><input name="exchRate" data-row="exchRate-2" value=""></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
