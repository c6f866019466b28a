// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.primary.listenercallbacks;

import java.util.HashMap;

public interface loginStateListener {
    void onLoginSuc(HashMap<String, String> params, String message);

    void onLoginFailed(String message);

    void onLogout(boolean switchAccount);
}
