// Stand-in for the Mobile Ads SDK's ad request: ads are served by Google's servers, which this
// host lacks; the request only carries the keywords the app adds.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    /** The error code of a request that no ad was served for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> keywords;

    private AdRequest(List<String> keywords) {
        this.keywords = new ArrayList<>(keywords);
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}
