<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward account (bill) open/list: query/show/Add/Edit/Delete by opttype+type; forward = opttype+type</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccGetFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>opttype</td><td><input name="opttype" list="opttype_list" value="<%=request.getParameter("opttype") == null ? "" : request.getParameter("opttype")%>"><datalist id="opttype_list"><option>Add</option><option>Delete</option><option>Edit</option><option>query</option><option>show</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Treaty</option><option>cb</option><option>lp</option><option>pg</option></datalist></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-row="chooseflag-1" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-row="chooseflag-2" value=""></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>accNoR</td><td><input type="hidden" name="accNoR" value=""><input name="accNoR" data-row="accNoR-1" value="<%=request.getParameter("accNoR") == null ? "" : request.getParameter("accNoR")%>"><input name="accNoR" data-row="accNoR-2" value=""></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>tretayNo</td><td><input name="tretayNo" value="<%=request.getParameter("tretayNo") == null ? "" : request.getParameter("tretayNo")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>balance</td><td><input name="balance" value="<%=request.getParameter("balance") == null ? "" : request.getParameter("balance")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>payCode</td><td><input name="payCode" value="<%=request.getParameter("payCode") == null ? "" : request.getParameter("payCode")%>"></td></tr>
    <tr><td>payName</td><td><input name="payName" value="<%=request.getParameter("payName") == null ? "" : request.getParameter("payName")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
