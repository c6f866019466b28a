/*
 * Declares a public class with no fields or methods.
 */
package com.module.jpush.sdk;

public class PushService {
}
