package com.module.jpush.sdk;

/**
 * The game's listener for the phone sign-in, passed through JGMannage to the listeners.
 */
public interface JGVerifyListener {
}
