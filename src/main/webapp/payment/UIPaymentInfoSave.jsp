<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPaymentInfoSave</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>stub: returns findForward(&quot;&quot;) without doing anything</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIPaymentInfoSave.do">
  <table>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
