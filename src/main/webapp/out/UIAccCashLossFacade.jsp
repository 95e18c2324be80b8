<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccCashLossFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>cash-loss call: build cash-loss account for a repolicy/treaty and return to repay list</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccCashLossFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>sCurrency</td><td><input name="sCurrency" value="<%=request.getParameter("sCurrency") == null ? "" : request.getParameter("sCurrency")%>"></td></tr>
    <tr><td>sumTotal1</td><td><input name="sumTotal1" value="<%=request.getParameter("sumTotal1") == null ? "" : request.getParameter("sumTotal1")%>"></td></tr>
    <tr><td>acctype</td><td><input name="acctype" value="<%=request.getParameter("acctype") == null ? "" : request.getParameter("acctype")%>"></td></tr>
    <tr><td>repolicyno1</td><td><input name="repolicyno1" value="<%=request.getParameter("repolicyno1") == null ? "" : request.getParameter("repolicyno1")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
