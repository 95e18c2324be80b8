/*
 * Starts a recurring job when the servlet is initialised. init reads the ExePeriod and BeginTime
 * init parameters, builds today's date at BeginTime, and hands the inner task to CommonTimer with
 * that start and the period in milliseconds. Each run creates a new OffLineCalCommand and calls
 * execute. destroy cancels the same task instance that init scheduled.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.OffLineCalCommand;
import com.sylarix.reins.utility.pub.CommonTimer;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.Date;
import java.util.TimerTask;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class OffLineCalServlet extends HttpServlet {

    private ServletConfig servletConfig = null;

    private ServletContext context = null;

       /**
        * Created once per servlet instance, so destroy cancels exactly the task that init
        * registered.
        */
       SchedulerTimerTask schedulerTimerTask = new SchedulerTimerTask();

     class SchedulerTimerTask extends TimerTask {

           public SchedulerTimerTask(){

           }
           /**
            * Exceptions from execute are caught and printed, so none escapes run.
            */
           public void run() {
           try {

               System.out.println("============开始处理离线计算任务===============");
                OffLineCalCommand offLineCalCommand=new OffLineCalCommand();
               offLineCalCommand.execute();
               System.out.println("============离线计算任务处理结束===============");
          }catch(Exception e) {
            e.printStackTrace();
          }

        }
      }


    public void init()  throws ServletException {
        servletConfig = getServletConfig();
        context = getServletContext();

        // ExePeriod is read as whole seconds and is multiplied by 1000 when scheduling; for
        // example, 3600 becomes 3,600,000 ms. If the parameter is missing or not numeric,
        // Long.parseLong throws NumberFormatException.
        long period = Long.parseLong(servletConfig.getInitParameter("ExePeriod"));//运行间隔
        String beginTime = servletConfig.getInitParameter("BeginTime");//开始时间
        // Joins the current year, month and day with "/" and a trailing space, so that BeginTime
        // can be appended as the time of day.
        String beginDate=DateTime.current().getYear()+"/"+DateTime.current().getMonth()+"/"+DateTime.current().getDay()+" ";
        //定时器启动时间
       Date firtDate = new Date(beginDate+beginTime) ;
        // The start moment is the combined text parsed by the Date(String) constructor, which
        // throws IllegalArgumentException if it cannot parse it.
        CommonTimer.schedule(schedulerTimerTask, firtDate,period*1000);

    }


    public void destroy(){
        // Cancelling stops future runs but does not interrupt a run that is already executing.
        schedulerTimerTask.cancel();
    }

}
