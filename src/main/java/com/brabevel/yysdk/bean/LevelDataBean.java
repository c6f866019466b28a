package com.brabevel.yysdk.bean;

/**
 * One role level entry of the level log, stamped with the session token and time.
 */
public class LevelDataBean {
    private final String roleId;
    private final String level;
    private final String roleName;
    private final String serverId;
    private final int serverName;
    private String token;
    private long time;

    public LevelDataBean(String roleId, String level, String roleName, String serverId, int serverName) {
        this.roleId = roleId;
        this.level = level;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
