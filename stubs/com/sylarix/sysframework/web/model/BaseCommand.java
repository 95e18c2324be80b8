// Stands in for the maker's framework (com.sylarix.sysframework): base of the UI commands.
package com.sylarix.sysframework.web.model;

/**
 * A command runs one facade call. Subclasses load the facade through myClassLoader and call it
 * by reflection in executeCommand().
 */
public abstract class BaseCommand {
    protected ClassLoader myClassLoader;

    public BaseCommand() {
        myClassLoader = Thread.currentThread().getContextClassLoader();
        if (myClassLoader == null) {
            myClassLoader = getClass().getClassLoader();
        }
    }

    /** Runs the call; an exception the facade throws reaches the caller as itself, not wrapped by reflection. */
    public Object execute() throws Exception {
        try {
            return executeCommand();
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
    }

    public abstract Object executeCommand() throws Exception;
}
