<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTreatyPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print an inward treaty account (accNo) -&gt; AccTreaty</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccTreatyPrintFacade.do">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
