<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UISettlePrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>settlement documents: querySettle/viewSettle/printSettle/printNotice/affirmSettle/removeSettle/accFacPrint by type</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UISettlePrintFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>accFacPrint</option><option>affirmSettle</option><option>printNotice</option><option>printSettle</option><option>querySettle</option><option>removeSettle</option><option>viewSettle</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>SettleNo</td><td><input name="SettleNo" value="<%=request.getParameter("SettleNo") == null ? "" : request.getParameter("SettleNo")%>"></td></tr>
    <tr><td>PayCode</td><td><input name="PayCode" value="<%=request.getParameter("PayCode") == null ? "" : request.getParameter("PayCode")%>"></td></tr>
    <tr><td>Currency</td><td><input name="Currency" value="<%=request.getParameter("Currency") == null ? "" : request.getParameter("Currency")%>"></td></tr>
    <tr><td>OperateDate</td><td><input name="OperateDate" value="<%=request.getParameter("OperateDate") == null ? "" : request.getParameter("OperateDate")%>"></td></tr>
    <tr><td>SettleNoSign</td><td><input name="SettleNoSign" value="<%=request.getParameter("SettleNoSign") == null ? "" : request.getParameter("SettleNoSign")%>"></td></tr>
    <tr><td>PayCodeSign</td><td><input name="PayCodeSign" value="<%=request.getParameter("PayCodeSign") == null ? "" : request.getParameter("PayCodeSign")%>"></td></tr>
    <tr><td>CurrencySign</td><td><input name="CurrencySign" value="<%=request.getParameter("CurrencySign") == null ? "" : request.getParameter("CurrencySign")%>"></td></tr>
    <tr><td>OperateDateSign</td><td><input name="OperateDateSign" value="<%=request.getParameter("OperateDateSign") == null ? "" : request.getParameter("OperateDateSign")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" list="SendFlag_list" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"><datalist id="SendFlag_list"><option>0</option></datalist></td></tr>
    <tr><td>fzaccNo</td><td><input name="fzaccNo" value="<%=request.getParameter("fzaccNo") == null ? "" : request.getParameter("fzaccNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
