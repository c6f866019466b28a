// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.means.proxy;

/** Role data the game submits; the data type tells what happened (2 create, 3 enter, 4 level up). */
public class FusionUserExtraData {
    private final int dataType;
    private final String roleId, roleName, serverId, serverName;
    private final int roleLevel;

    public FusionUserExtraData(int dataType, String roleId, String roleName, String serverId, String serverName, int roleLevel) {
        this.dataType = dataType;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    @Override
    public String toString() {
        return "type=" + dataType + " role=" + roleId + "/" + roleName + " server=" + serverId + "/" + serverName + " level=" + roleLevel;
    }
}
