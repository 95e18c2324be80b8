<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacAdjustFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>adjust facultative shares on a repolicy (optType Verify) -&gt; Edit</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacAdjustFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>serialNo</td><td><input type="hidden" name="serialNo" value=""><input name="serialNo" data-row="fcoShareAmount-1" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"><input name="serialNo" data-row="fcoShareAmount-2" value=""></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>fReinsCode</td><td><input name="fReinsCode" value="<%=request.getParameter("fReinsCode") == null ? "" : request.getParameter("fReinsCode")%>"></td></tr>
    <tr><td>fcoShareShareRate</td><td><input name="fcoShareShareRate" value="<%=request.getParameter("fcoShareShareRate") == null ? "" : request.getParameter("fcoShareShareRate")%>"></td></tr>
    <tr><td>fcoShareCurrency</td><td><input type="hidden" name="fcoShareCurrency" value=""><input name="fcoShareCurrency" data-row="fcoShareAmount-1" value="<%=request.getParameter("fcoShareCurrency") == null ? "" : request.getParameter("fcoShareCurrency")%>"><input name="fcoShareCurrency" data-row="fcoShareAmount-2" value=""></td></tr>
    <tr><td>fcoShareAmount</td><td><input type="hidden" name="fcoShareAmount" value=""><input name="fcoShareAmount" data-row="fcoShareAmount-1" value="<%=request.getParameter("fcoShareAmount") == null ? "" : request.getParameter("fcoShareAmount")%>"><input name="fcoShareAmount" data-row="fcoShareAmount-2" value=""></td></tr>
    <tr><td>fcoSharePremium</td><td><input type="hidden" name="fcoSharePremium" value=""><input name="fcoSharePremium" data-row="fcoShareAmount-1" value="<%=request.getParameter("fcoSharePremium") == null ? "" : request.getParameter("fcoSharePremium")%>"><input name="fcoSharePremium" data-row="fcoShareAmount-2" value=""></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Verify</option></datalist></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
