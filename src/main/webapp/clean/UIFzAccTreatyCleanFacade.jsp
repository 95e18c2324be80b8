<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFzAccTreatyCleanFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty clean-cut (清算) bills: view/insert/insertProfit/settle/delete and print (one/two/profit) FzAccTreatyClean bills by actionType; insert/insertProfit/settleAcc/deleteAcc take the ticked (CheckFlag Y) treaties and serials from the rows at the end (the search field treatyNo is then left out)</h3>
<form method="post" action="<%=request.getContextPath()%>/genAcctreatyClean.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'), o = e.getAttribute('data-omit-for'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; if (o && o.split(':')[1].split(' ').indexOf(this.elements[o.split(':')[0]].value) >= 0) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>deleteAcc</option><option>insert</option><option>insertProfit</option><option>printOne</option><option>printProfit</option><option>printTwo</option><option>settleAcc</option><option>showByAccNo</option><option>showByTreatyNo</option><option>view</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" data-omit-for="actionType:insert insertProfit settleAcc deleteAcc" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>treatyNameSign</td><td><input name="treatyNameSign" value="<%=request.getParameter("treatyNameSign") == null ? "" : request.getParameter("treatyNameSign")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>AccNoSign</td><td><input name="AccNoSign" value="<%=request.getParameter("AccNoSign") == null ? "" : request.getParameter("AccNoSign")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" data-row="CheckFlag-1" value="<%=request.getParameter("CheckFlag") == null ? "" : request.getParameter("CheckFlag")%>"><input name="CheckFlag" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" data-row="CheckFlag-1" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"><input name="serialNo" data-row="CheckFlag-2" value=""></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>accPrint</option><option>profitAccPrint</option><option>profitView</option><option>view</option></datalist></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" data-row="CheckFlag-1" value=""><input name="treatyNo" data-row="CheckFlag-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
