<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyParticularsPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print repolicy particulars (page by classCode/riskCode)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyParticularsPrintFacade.do">
  <table>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" list="riskCode_list" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><datalist id="riskCode_list"><option>1501</option><option>1601</option><option>1903</option><option>1904</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
