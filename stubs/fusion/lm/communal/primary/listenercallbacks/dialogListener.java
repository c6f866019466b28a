// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.primary.listenercallbacks;

public interface dialogListener {
    void clickConfirm();
}
