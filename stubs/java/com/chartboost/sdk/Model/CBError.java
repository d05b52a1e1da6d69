// Stand-in for the Chartboost SDK's error type.
package com.chartboost.sdk.Model;

public class CBError {
    /**
     * This enum has no constants, unlike the Chartboost SDK's, so no error value can be passed.
     */
    public enum CBImpressionError {
    }
}
