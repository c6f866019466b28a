// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.means.proxy;

/** A pay request of the game: the fusion order, the price in cents, the product and the role. */
public class FusionPayParams {
    private final FusionOrder fusionOrder;
    private final int totalPrice;
    private final String productId, productName, roleId, roleName, serverId, serverName, extension;
    private final int roleLevel;

    public FusionPayParams(String orderId, int totalPrice, String productId, String productName, String roleId,
                           String roleName, String serverId, String serverName, int roleLevel, String extension) {
        this.fusionOrder = new FusionOrder(orderId);
        this.totalPrice = totalPrice;
        this.productId = productId;
        this.productName = productName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;
        this.extension = extension;
    }

    public static class FusionOrder {
        private final String order_id;

        FusionOrder(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }

    public FusionOrder getFusionOrder() {
        return fusionOrder;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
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

    public String getExtension() {
        return extension;
    }
}
