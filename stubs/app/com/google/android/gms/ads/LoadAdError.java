// Stand-in for the Mobile Ads SDK's load error: ads are served by Google's servers, which this
// host lacks, so the stand-ins answer every load with one of these (no fill).
package com.google.android.gms.ads;

/**
 * Has no getters, unlike the SDK's getCode, getMessage and getDomain; only toString shows the
 * fields.
 */
public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
