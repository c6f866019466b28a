/*
 * Reports one named event with the session token and the SDK instance.
 */
package com.brabevel;

public interface StatsReporter {
    void report(String token, String event, BrabeVelSdk sdk);
}
