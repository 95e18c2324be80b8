// Stands in for the maker's framework (com.sylarix.sysframework): list of the users logged in.
package com.sylarix.sysframework.web.control;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The users logged in, keyed by session id. */
public class OnlineUsers {
    private static final OnlineUsers instance = new OnlineUsers();
    private final Map users = new ConcurrentHashMap();

    private OnlineUsers() {
    }

    public static OnlineUsers getInstance() {
        return instance;
    }

    public void addUser(String sid, Object user) {
        users.put(sid, user);
    }
}
