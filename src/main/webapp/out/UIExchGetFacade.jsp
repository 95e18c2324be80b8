<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIExchGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>exchange-rate step before generating repolicy/reendor from notices (biztype cb/pg) or before changing bill currency (modacc)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIExchGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type1</td><td><input name="type1" list="type1_list" value="<%=request.getParameter("type1") == null ? "" : request.getParameter("type1")%>"><datalist id="type1_list"><option>C</option><option>M</option><option>S</option></datalist></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>biztype</td><td><input name="biztype" list="biztype_list" value="<%=request.getParameter("biztype") == null ? "" : request.getParameter("biztype")%>"><datalist id="biztype_list"><option>cb</option><option>modacc</option><option>pg</option></datalist></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>fzAccCurrency1</td><td><input name="fzAccCurrency1" value="<%=request.getParameter("fzAccCurrency1") == null ? "" : request.getParameter("fzAccCurrency1")%>"></td></tr>
    <tr><td>fzAccCurrency</td><td><input name="fzAccCurrency" value="<%=request.getParameter("fzAccCurrency") == null ? "" : request.getParameter("fzAccCurrency")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
