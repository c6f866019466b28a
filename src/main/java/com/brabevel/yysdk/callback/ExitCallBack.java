/*
 * The game's exit hook, handed through BrabeVel.exit to exitGame.
 */
package com.brabevel.yysdk.callback;

public interface ExitCallBack {
    void exit();
}
