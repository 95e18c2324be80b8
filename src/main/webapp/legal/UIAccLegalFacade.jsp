<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccLegalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>statutory account maintenance: show/Edit/Check/Settle/Delete an account by type1 (forward &quot;HT&quot;+biztype1+type1)</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIAccLegalFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>Check</option><option>Delete</option><option>Edit</option><option>Settle</option><option>show</option></datalist></td></tr>
    <tr><td>biztype1</td><td><input name="biztype1" value="<%=request.getParameter("biztype1") == null ? "" : request.getParameter("biztype1")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>B</option><option>R</option></datalist></td></tr>
    <tr><td>accNoR</td><td><input type="hidden" name="accNoR" value=""><input name="accNoR" data-row="accNoR-1" value="<%=request.getParameter("accNoR") == null ? "" : request.getParameter("accNoR")%>"><input name="accNoR" data-row="accNoR-2" value=""></td></tr>
    <tr><td>accNoB</td><td><input type="hidden" name="accNoB" value=""><input name="accNoB" data-row="accNoB-1" value="<%=request.getParameter("accNoB") == null ? "" : request.getParameter("accNoB")%>"><input name="accNoB" data-row="accNoB-2" value=""></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
