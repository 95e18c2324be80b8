<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhPeriodStateFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty account-period state list (accType TB/TBDetail/TBDiff/TR)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhPeriodStateFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>TB</option><option>TBDetail</option><option>TBDiff</option><option>TR</option></datalist></td></tr>
    <tr><td>accKind</td><td><input name="accKind" list="accKind_list" value="<%=request.getParameter("accKind") == null ? "" : request.getParameter("accKind")%>"><datalist id="accKind_list"><option>I</option></datalist></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" data-row="treatyNoS-1" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"><input name="treatyNoS" data-row="treatyNoS-2" value=""></td></tr>
    <tr><td>refNo</td><td><input name="refNo" data-row="treatyNoS-1" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"><input name="refNo" data-row="treatyNoS-2" value=""></td></tr>
    <tr><td>operateType</td><td><input name="operateType" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"></td></tr>
    <tr><td>checkType</td><td><input name="checkType" value="<%=request.getParameter("checkType") == null ? "" : request.getParameter("checkType")%>"></td></tr>
    <tr><td>settleType</td><td><input name="settleType" value="<%=request.getParameter("settleType") == null ? "" : request.getParameter("settleType")%>"></td></tr>
    <tr><td>myCount</td><td><input name="myCount" value="<%=request.getParameter("myCount") == null ? "" : request.getParameter("myCount")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
