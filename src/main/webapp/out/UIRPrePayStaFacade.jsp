<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRPrePayStaFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: reinsurer pre-payment statistics</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRPrePayStaFacade.do">
  <table>
    <tr><td>direction</td><td><select name="direction"><option value=""></option><option>rpps</option></select></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>fhReins</td><td><input name="fhReins" value="<%=request.getParameter("fhReins") == null ? "" : request.getParameter("fhReins")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>hasFac</td><td><select name="hasFac"><option value=""></option><option>0</option><option>1</option></select></td></tr>
    <tr><td>xTreatyNo</td><td><input name="xTreatyNo" value="<%=request.getParameter("xTreatyNo") == null ? "" : request.getParameter("xTreatyNo")%>"></td></tr>
    <tr><td>hasXTreaty</td><td><input name="hasXTreaty" value="<%=request.getParameter("hasXTreaty") == null ? "" : request.getParameter("hasXTreaty")%>"></td></tr>
    <tr><td>excel</td><td><select name="excel"><option value=""></option><option>0</option></select></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
