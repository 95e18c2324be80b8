<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reendor cession calculation by caltype F/L/H</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorCalFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>caltype</td><td><input name="caltype" list="caltype_list" value="<%=request.getParameter("caltype") == null ? "" : request.getParameter("caltype")%>"><datalist id="caltype_list"><option>F</option><option>H</option><option>L</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>baseRate</td><td><input name="baseRate" value="<%=request.getParameter("baseRate") == null ? "" : request.getParameter("baseRate")%>"></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>unReAmount</td><td><input name="unReAmount" value="<%=request.getParameter("unReAmount") == null ? "" : request.getParameter("unReAmount")%>"></td></tr>
    <tr><td>unRePremium</td><td><input name="unRePremium" value="<%=request.getParameter("unRePremium") == null ? "" : request.getParameter("unRePremium")%>"></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
