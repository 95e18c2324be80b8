<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reendor cession calculation by caltype F/L/H</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorCalFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>caltype</td><td><input name="caltype" list="caltype_list" value="<%=request.getParameter("caltype") == null ? "" : request.getParameter("caltype")%>"><datalist id="caltype_list"><option>F</option><option>H</option><option>L</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>baseRate</td><td><input name="baseRate" value="<%=request.getParameter("baseRate") == null ? "" : request.getParameter("baseRate")%>"></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
    <tr><td>unReAmount</td><td><input name="unReAmount" value="<%=request.getParameter("unReAmount") == null ? "" : request.getParameter("unReAmount")%>"></td></tr>
    <tr><td>unRePremium</td><td><input name="unRePremium" value="<%=request.getParameter("unRePremium") == null ? "" : request.getParameter("unRePremium")%>"></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
