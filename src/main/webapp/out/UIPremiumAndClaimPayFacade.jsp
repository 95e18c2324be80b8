<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPremiumAndClaimPayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: facultative premium and claim execution table</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPremiumAndClaimPayFacade.do">
  <table>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>fhReins</td><td><input name="fhReins" value="<%=request.getParameter("fhReins") == null ? "" : request.getParameter("fhReins")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>acckind</td><td><input name="acckind" list="acckind_list" value="<%=request.getParameter("acckind") == null ? "" : request.getParameter("acckind")%>"><datalist id="acckind_list"><option>G</option><option>I</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
