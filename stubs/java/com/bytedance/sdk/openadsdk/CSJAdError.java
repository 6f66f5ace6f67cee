/* Plain stand-in for the CSJ ad SDK: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

/** The placeholder ad never fails, so no error is ever made. */
public class CSJAdError {
    private CSJAdError() {
    }
}
