<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPolicySplitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>split a policy notice into parts (operateType Show/AddUp/Split)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPolicySplitFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>AddUp</option><option>Show</option><option>Split</option></datalist></td></tr>
    <tr><td>noticeNo</td><td><input name="noticeNo" value="<%=request.getParameter("noticeNo") == null ? "" : request.getParameter("noticeNo")%>"></td></tr>
    <tr><td>fcoItemSplitNo</td><td><input type="hidden" name="fcoItemSplitNo" value=""><input name="fcoItemSplitNo" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemSplitNo") == null ? "" : request.getParameter("fcoItemSplitNo")%>"><input name="fcoItemSplitNo" data-row="fcoItemAmount-2" value=""></td></tr>
    <tr><td>fcoItemItemName</td><td><input type="hidden" name="fcoItemItemName" value=""><input name="fcoItemItemName" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemItemName") == null ? "" : request.getParameter("fcoItemItemName")%>"><input name="fcoItemItemName" data-row="fcoItemAmount-2" value=""></td></tr>
    <tr><td>fcoItemItemAddr</td><td><input type="hidden" name="fcoItemItemAddr" value=""><input name="fcoItemItemAddr" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemItemAddr") == null ? "" : request.getParameter("fcoItemItemAddr")%>"><input name="fcoItemItemAddr" data-row="fcoItemAmount-2" value=""></td></tr>
    <tr><td>fcoItemCurrency</td><td><input type="hidden" name="fcoItemCurrency" value=""><input name="fcoItemCurrency" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemCurrency") == null ? "" : request.getParameter("fcoItemCurrency")%>"><input name="fcoItemCurrency" data-row="fcoItemAmount-2" value=""></td></tr>
    <tr><td>fcoItemAmount</td><td><input type="hidden" name="fcoItemAmount" value=""><input name="fcoItemAmount" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemAmount") == null ? "" : request.getParameter("fcoItemAmount")%>"><input name="fcoItemAmount" data-row="fcoItemAmount-2" value=""></td></tr>
    <tr><td>fcoItemPremium</td><td><input type="hidden" name="fcoItemPremium" value=""><input name="fcoItemPremium" data-row="fcoItemAmount-1" value="<%=request.getParameter("fcoItemPremium") == null ? "" : request.getParameter("fcoItemPremium")%>"><input name="fcoItemPremium" data-row="fcoItemAmount-2" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
