/*
 * Puts a logged-on user into the HTTP session and builds user DTOs from request parameters.
 * userDtoToSession first copies identity and company fields into separate session attributes. It
 * then picks a login system code, log message and subsystem name from subSystemCode. Finally it
 * stamps the DTO with the session id, client address and login time, and stores the DTO itself
 * under "user". The two getPrpDuserDto overloads read either the logon form fields or a new
 * password from the request.
 */
package com.sylarix.reins.admin.ui.control.viewhelper;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class LogonViewHelper {
    /**
     * userDto转到session
     * 
     * @param request
     * @param prpDuserDto
     * @param subSystemCode
     * @throws Exception
     */
    public void userDtoToSession(HttpServletRequest request,
    							PrpDuserDto prpDuserDto,
                                 String subSystemCode) throws Exception {
        // getSession() returns the current session or creates one, so this works on a first
        // request that has no session yet.
        HttpSession session = request.getSession();
        session.setAttribute("userCode", prpDuserDto.getUserCode());
        session.setAttribute("userName", prpDuserDto.getUserName());
        session.setAttribute("userEName", prpDuserDto.getUserEName());
        session.setAttribute("comCode", prpDuserDto.getComCode());      
        session.setAttribute("loginComCode", prpDuserDto.getLoginComCode());      
        // visitDate keeps only the first ten characters of the current DateTime's string form.
        session.setAttribute("visitDate",
                             DateTime.current().toString().substring(0, 10));
        session.setAttribute("subSystemCode",subSystemCode);
        // subSystemCode must be non-null because equals is called on it. "F" and "O" select the
        // two named subsystems, and any other value, including an empty string, falls to the last
        // branch with login system code "reinslegal".
        if (subSystemCode.equals("F")) {
        	prpDuserDto.setLoginSystemCode("reinsin");
        	LogUtils.info(prpDuserDto,"login",prpDuserDto.getUserName() + "\u767b\u5f55\u5206\u5165\u5b50\u7cfb\u7edf\u6210\u529f");  
        	session.setAttribute("subSystemName", "\u5206\u5165\u5b50\u7cfb\u7edf");  
        } else if(subSystemCode.equals("O")){
        	prpDuserDto.setLoginSystemCode("reins");
        	LogUtils.info(prpDuserDto,"login",prpDuserDto.getUserName() + "\u767b\u5f55\u5206\u51fa\u5b50\u7cfb\u7edf\u6210\u529f");  
        	session.setAttribute("subSystemName", "\u5206\u51fa\u5b50\u7cfb\u7edf");
        } else{
        	prpDuserDto.setLoginSystemCode("reinslegal");
        	LogUtils.info(prpDuserDto,"login",prpDuserDto.getUserName() + "\u767b\u5f55\u6cd5\u5206\u5b50\u7cfb\u7edf\u6210\u529f");  
        	session.setAttribute("subSystemName", "\u6cd5\u5206\u5b50\u7cfb\u7edf");
        }
        // These values are set after the branch and before the DTO is put into the session, so the
        // stored "user" object carries the session id, remote address and login time.
        prpDuserDto.setSid(session.getId());
        prpDuserDto.setRemoteAddr(request.getRemoteAddr());

        prpDuserDto.setLoginTime(new DateTime(new Date(), 16));

        session.setAttribute("user", prpDuserDto);

    }
   

    /**
     * 根据request构建UserDto
     * 
     * @param request
     * @return
     */
    public PrpDuserDto getPrpDuserDto(HttpServletRequest request) {
        // Builds a fresh DTO holding only user code, password and user name from the logon form
        // parameters; getParameter returns null for any parameter that is absent.
        PrpDuserDto prpDuserDto = new PrpDuserDto();
        prpDuserDto.setUserCode(request.getParameter("prpDuserUserCode"));
        prpDuserDto.setPassword(request.getParameter("prpDuserPassword"));
        prpDuserDto.setUserName(request.getParameter("prpDuserUserName"));
        return prpDuserDto;
    }
    /**
     * 根据request中的新密码设置UserDto
     * 
     * @param prpDuserDto
     * @param request
     * @return
     * @throws Exception
     */
    public PrpDuserDto getPrpDuserDto(PrpDuserDto prpDuserDto, HttpServletRequest request) throws Exception {
        // Changes and returns the same DTO passed in rather than a copy; if newPassword is absent,
        // the password becomes null.
        String password = request.getParameter("newPassword");
        prpDuserDto.setPassword(password);
        return prpDuserDto;
    }

}
