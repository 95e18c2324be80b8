<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICheckCpReinsFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>AJAX check before generating XOL receivable bill (writes response, no forward)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICheckCpReinsFacade.do">
  <table>
    <tr><td>cpTreatyNo</td><td><input name="cpTreatyNo" value="<%=request.getParameter("cpTreatyNo") == null ? "" : request.getParameter("cpTreatyNo")%>"></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
