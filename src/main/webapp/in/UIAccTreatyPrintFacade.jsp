<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTreatyPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print an inward treaty account (accNo) -&gt; AccTreaty</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccTreatyPrintFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '') this.elements[i].disabled = true; }">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
