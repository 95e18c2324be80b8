// Stands in for the maker's framework (com.sylarix.util): appends messages to a log file.
package com.sylarix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

public class LogFile {
    /** Appends "yyyy-MM-dd HH:mm:ss message" as a line to logPath/fileName (the directory is made if missing). */
    public static void log(String logPath, String fileName, long time, String message) {
        try {
            File dir = new File(logPath == null ? "." : logPath);
            dir.mkdirs();
            Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
            try {
                out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time))
                        + " " + message + System.getProperty("line.separator"));
            } finally {
                out.close();
            }
        } catch (java.io.IOException e) {
            System.err.println("LogFile " + fileName + ": " + message);
        }
    }
}
