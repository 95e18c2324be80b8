<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTBDetailQueryFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty bill detail list (FzPayAcc) query; operateFlag=delete removes</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTBDetailQueryFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateFlag</td><td><input name="operateFlag" list="operateFlag_list" value="<%=request.getParameter("operateFlag") == null ? "" : request.getParameter("operateFlag")%>"><datalist id="operateFlag_list"><option>delete</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>01</option><option>11</option></datalist></td></tr>
    <tr><td>accKind</td><td><input name="accKind" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
