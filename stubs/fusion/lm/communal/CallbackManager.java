// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal;

import java.util.ArrayList;
import java.util.List;

/** The SDK-wide callback a channel reports to; it keeps what it is told, in order. */
public class CallbackManager {
    public static final SdkCallBack sdkCallBack = new SdkCallBack();

    public static class SdkCallBack {
        public final List<String> received = new ArrayList<>();

        public void callback(int code, String message) {
            received.add(code + ":" + message);
        }
    }
}
