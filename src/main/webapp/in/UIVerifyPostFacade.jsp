<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save a reinsurance verification record (reinsState, handle text)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIVerifyPostFacade.do">
  <table>
    <tr><td>reinsState</td><td><input name="reinsState" value="<%=request.getParameter("reinsState") == null ? "" : request.getParameter("reinsState")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>certiType</td><td><input name="certiType" value="<%=request.getParameter("certiType") == null ? "" : request.getParameter("certiType")%>"></td></tr>
    <tr><td>prpReinsVerifyReinsHandleText</td><td><input name="prpReinsVerifyReinsHandleText" value="<%=request.getParameter("prpReinsVerifyReinsHandleText") == null ? "" : request.getParameter("prpReinsVerifyReinsHandleText")%>"></td></tr>
    <tr><td>prpReinsVerifyCertiNo</td><td><input name="prpReinsVerifyCertiNo" value="<%=request.getParameter("prpReinsVerifyCertiNo") == null ? "" : request.getParameter("prpReinsVerifyCertiNo")%>"></td></tr>
    <tr><td>reinsHandleText</td><td><input name="reinsHandleText" value="<%=request.getParameter("reinsHandleText") == null ? "" : request.getParameter("reinsHandleText")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
