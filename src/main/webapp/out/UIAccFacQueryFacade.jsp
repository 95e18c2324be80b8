<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccFacQueryFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative bill query and print selection (operateType query/print/clear)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccFacQueryFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>clear</option><option>print</option></datalist></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>00</option><option>10</option></datalist></td></tr>
    <tr><td>BusinessNoList</td><td><input name="BusinessNoList" value="<%=request.getParameter("BusinessNoList") == null ? "" : request.getParameter("BusinessNoList")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>queryType</td><td><input name="queryType" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"></td></tr>
    <tr><td>IncludeSubCompany</td><td><input name="IncludeSubCompany" value="<%=request.getParameter("IncludeSubCompany") == null ? "" : request.getParameter("IncludeSubCompany")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>payDate</td><td><input name="payDate" value="<%=request.getParameter("payDate") == null ? "" : request.getParameter("payDate")%>"></td></tr>
    <tr><td>facSerialNo</td><td><input name="facSerialNo" value="<%=request.getParameter("facSerialNo") == null ? "" : request.getParameter("facSerialNo")%>"></td></tr>
    <tr><td>facFlag</td><td><input name="facFlag" value="<%=request.getParameter("facFlag") == null ? "" : request.getParameter("facFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
