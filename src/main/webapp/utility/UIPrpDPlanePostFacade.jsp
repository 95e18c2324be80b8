<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDPlanePostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>aircraft: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDPlanePostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDPlaneSeatCount</td><td><input name="prpDPlaneSeatCount" value="<%=request.getParameter("prpDPlaneSeatCount") == null ? "" : request.getParameter("prpDPlaneSeatCount")%>"></td></tr>
    <tr><td>prpDPlanePlaneCode</td><td><input name="prpDPlanePlaneCode" value="<%=request.getParameter("prpDPlanePlaneCode") == null ? "" : request.getParameter("prpDPlanePlaneCode")%>"></td></tr>
    <tr><td>prpDPlanePlaneType</td><td><input name="prpDPlanePlaneType" value="<%=request.getParameter("prpDPlanePlaneType") == null ? "" : request.getParameter("prpDPlanePlaneType")%>"></td></tr>
    <tr><td>prpDPlanePlaneNo</td><td><input name="prpDPlanePlaneNo" value="<%=request.getParameter("prpDPlanePlaneNo") == null ? "" : request.getParameter("prpDPlanePlaneNo")%>"></td></tr>
    <tr><td>prpDPlaneFleetName</td><td><input name="prpDPlaneFleetName" value="<%=request.getParameter("prpDPlaneFleetName") == null ? "" : request.getParameter("prpDPlaneFleetName")%>"></td></tr>
    <tr><td>prpDPlaneRange</td><td><input name="prpDPlaneRange" value="<%=request.getParameter("prpDPlaneRange") == null ? "" : request.getParameter("prpDPlaneRange")%>"></td></tr>
    <tr><td>prpDPlaneMakeYear</td><td><input name="prpDPlaneMakeYear" value="<%=request.getParameter("prpDPlaneMakeYear") == null ? "" : request.getParameter("prpDPlaneMakeYear")%>"></td></tr>
    <tr><td>leaseMode</td><td><input name="leaseMode" value="<%=request.getParameter("leaseMode") == null ? "" : request.getParameter("leaseMode")%>"></td></tr>
    <tr><td>planeUsage</td><td><input name="planeUsage" value="<%=request.getParameter("planeUsage") == null ? "" : request.getParameter("planeUsage")%>"></td></tr>
    <tr><td>prpDPlaneRemarks</td><td><input name="prpDPlaneRemarks" value="<%=request.getParameter("prpDPlaneRemarks") == null ? "" : request.getParameter("prpDPlaneRemarks")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
