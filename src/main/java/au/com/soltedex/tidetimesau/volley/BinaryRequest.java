/*
 * Fetches a URL with Volley and hands the undecoded response body to the given listener as a byte
 * array.
 */
package au.com.soltedex.tidetimesau.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A Volley request whose response is the body's bytes, such as a zipped data file.
 */
public class BinaryRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;

    public BinaryRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body is passed through as is, and the cache headers are parsed so Volley can cache
        // the reply like any other request.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }
}
