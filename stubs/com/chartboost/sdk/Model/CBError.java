/*
 * Stand-in for the Chartboost ad SDK's error model, for this project's build and tests only; the
 * stand-in SDK never fails, so it names no error.
 */
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError {
    }
}
