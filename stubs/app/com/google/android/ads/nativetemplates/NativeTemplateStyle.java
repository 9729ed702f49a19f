// Stand-in for Google's native ad templates' style (the templates show Mobile Ads native ads,
// which are served by Google's servers this host lacks): the app only builds the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
