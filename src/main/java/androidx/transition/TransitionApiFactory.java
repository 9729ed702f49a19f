/*
 * Stateless static factories that construct and return one Android platform object per call: a
 * Binder, a topics request builder, a tracing config builder or a web message.
 */
package androidx.transition;

import android.adservices.topics.GetTopicsRequest;
import android.os.Binder;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class TransitionApiFactory {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {}

    public static Binder newBinder(String tag) {
        return new Binder(tag);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static WebMessage newWebMessage(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }
}
