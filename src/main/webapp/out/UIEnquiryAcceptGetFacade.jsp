<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEnquiryAcceptGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative acceptance-enquiry: Show/Maintenance</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIEnquiryAcceptGetFacade.do">
  <table>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Maintenance</option><option>Show</option></datalist></td></tr>
    <tr><td>acceptEnquiryFlag</td><td><input name="acceptEnquiryFlag" list="acceptEnquiryFlag_list" value="<%=request.getParameter("acceptEnquiryFlag") == null ? "" : request.getParameter("acceptEnquiryFlag")%>"><datalist id="acceptEnquiryFlag_list"><option>1</option></datalist></td></tr>
    <tr><td>enquiryNo</td><td><input name="enquiryNo" value="<%=request.getParameter("enquiryNo") == null ? "" : request.getParameter("enquiryNo")%>"></td></tr>
    <tr><td>enquiryType</td><td><input name="enquiryType" value="<%=request.getParameter("enquiryType") == null ? "" : request.getParameter("enquiryType")%>"></td></tr>
    <tr><td>dangerNo</td><td><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
