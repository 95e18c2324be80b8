// Stands in for the maker's framework (com.sylarix.sysframework): logging over log4j 1.2.
package com.sylarix.sysframework.log;

public class Logger {
    private final org.apache.log4j.Logger log;

    private Logger(org.apache.log4j.Logger log) {
        this.log = log;
    }

    public static Logger getLogger(Class clazz) {
        return new Logger(org.apache.log4j.Logger.getLogger(clazz));
    }

    public static Logger getLogger(String name) {
        return new Logger(org.apache.log4j.Logger.getLogger(name));
    }

    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    public void debug(String message) {
        log.debug(message);
    }

    public void info(String message) {
        log.info(message);
    }
}
