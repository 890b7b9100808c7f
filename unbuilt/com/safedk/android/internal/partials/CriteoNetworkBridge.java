/*
 * Static wrappers stand in for connectivity, URLConnection and WebView calls. Calls that perform a
 * request note System.currentTimeMillis before the real call, then report the URL and that start
 * time to NetworkBridge.monitorRequest afterward. If the real call throws, nothing is reported.
 * Streams and response URLs are also passed to CreativeInfoManager.a. urlConnectionGetInputStream
 * stores the stream it returns in the shared map NetworkBridge.b, keyed by its HttpURLConnection,
 * and httpUrlConnectionDisconnect later takes that entry out and calls a() on it. Because of this,
 * a connection should be disconnected through this class for the entry to be removed.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Each call is gated by NetworkBridge.isNetworkEnabled for "com.criteo". Calls that return data or
 * a stream throw IOException("Network access denied.") when disabled; status queries return null,
 * false or an empty array; the void WebView calls do nothing. Disconnect, which only releases, is
 * not gated.
 */
public class CriteoNetworkBridge {

    /**
     * Network methods of the Criteo SDK, gated by the SafeDK network setting
     */

    static final String NETWORK_API = "com.criteo";

    // connectivityManager.getActiveNetworkInfo()
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager connectivityManager) {
        // When denied, null is returned, which the platform also returns when no network is
        // active, so callers see the device as offline.
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            return connectivityManager.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    // connectivityManager.getAllNetworkInfo()
    public static NetworkInfo[] connectivityManagerGetAllNetworkInfo(ConnectivityManager connectivityManager) {
        // An empty array when denied lets callers loop over the result without a null check.
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->connectivityManagerGetAllNetworkInfo(Landroid/net/ConnectivityManager;)[Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            return connectivityManager.getAllNetworkInfo();
        } else {
            return new NetworkInfo[0];
        }
    }

    // conn.disconnect(); releases the stream tracked for this connection first
    public static void httpUrlConnectionDisconnect(HttpURLConnection httpUrlConnection) {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // Runs whatever the network setting, so a connection opened while it was enabled is
        // still released after it is disabled.
        try {
            // Removing the entry as well as calling a() on it keeps the map from holding a
            // connection after it has been disconnected; any failure here is swallowed so that
            // disconnect below always runs.
            f streamUrlHeader = NetworkBridge.b.remove(httpUrlConnection);
            if (streamUrlHeader != null) {
                streamUrlHeader.a();
            }
        } catch (Throwable t) {
        }

        httpUrlConnection.disconnect();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection httpUrlConnection) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            // The start time is taken before getResponseCode, which may be the call that actually
            // sends the request, so the time reported covers the round trip.
            long millis = System.currentTimeMillis();
            int ret = httpUrlConnection.getResponseCode();
            // The URL is read after the response arrives, and the same string goes both to
            // monitorRequest and to CreativeInfoManager.a.
            String requestUrl = httpUrlConnection.getURL().toString();
            NetworkBridge.monitorRequest(NETWORK_API, millis, requestUrl);

            CreativeInfoManager.a(NETWORK_API ,requestUrl);
            return ret;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection httpUrlConnection) throws IOException{
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            long millis = System.currentTimeMillis();

            // The value from g.a is unboxed to a boolean; if it were null, this cast would throw
            // NullPointerException before the response message is requested.
            boolean isConnected = (Boolean)g.a(httpUrlConnection, "connected");

            String ret = httpUrlConnection.getResponseMessage();

            if (!isConnected) {
                // if already connected, the request was tracked before, so no need to track this call
                NetworkBridge.monitorRequest(NETWORK_API, millis, httpUrlConnection.getURL().toString());
            }

            return ret;
        } else {
            throw new IOException("Network access denied.");
        }
    }


    /**
     * When denied, this returns false, so a caller checking connectivity treats the network as
     * down and will usually skip its request.
     */
    public static boolean networkInfoIsConnected(NetworkInfo networkInfo) {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }

    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            long millis = System.currentTimeMillis();
            // If connect throws, the exception propagates and monitorRequest is not reached, so a
            // failed connection is never reported.
            urlConnection.connect();
            NetworkBridge.monitorRequest(NETWORK_API, millis, urlConnection.getURL().toString());

        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            long millis = System.currentTimeMillis();

            // The URL and header map are taken before the body stream is opened, so both are at
            // hand when the stream is passed to CreativeInfoManager.a.
            String requestUrl = connection.getURL().toString();


            Map<String, List<String>> headers = connection.getHeaderFields();

            InputStream ret = connection.getInputStream(); // might throw an exception
            // From here on ret is the object returned by CreativeInfoManager.a, not the raw
            // connection stream, and that object is what the caller reads.
            ret = CreativeInfoManager.a(NETWORK_API ,requestUrl, ret, headers);
            NetworkBridge.monitorRequest(NETWORK_API, millis, requestUrl);

            // Only a wrapped stream on an HTTP connection is stored in NetworkBridge.b, which is
            // the entry that httpUrlConnectionDisconnect later removes.
            if ((connection instanceof HttpURLConnection) && (ret instanceof f)) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + connection +" and stream: " + ret);
                NetworkBridge.b.put((HttpURLConnection)connection, (f)ret);
                ((f)ret).a((HttpURLConnection)connection);
            }

            return ret;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            long millis = System.currentTimeMillis();
            // Read before getOutputStream, which connects implicitly. A connection that is already
            // connected was recorded when it connected, so it is not recorded again.
            boolean isConnected = (Boolean)g.a(connection, "connected");

            // getOutputStream connects the connection itself if it is not yet connected, which is
            // why the connected flag had to be read first.
            OutputStream ret = connection.getOutputStream(); // might throw an exception

            String requestUrl = connection.getURL().toString();
            // The caller writes the request body through the stream returned by
            // CreativeInfoManager.a.
            ret = CreativeInfoManager.a(NETWORK_API, requestUrl, ret);
            if (!isConnected) {
                NetworkBridge.monitorRequest(NETWORK_API, millis, requestUrl);
            }

            return ret;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static java.net.URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            // Opening a connection sends no request, so nothing is timed or reported here; that
            // happens later in connect, getInputStream, getOutputStream or getResponseCode.
            return url.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }


    public static InputStream urlOpenStream(URL url) throws IOException {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->urlOpenStream(Ljava/net/URL;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            long millis = System.currentTimeMillis();

            // The start time comes before openStream, so the time reported covers connecting and
            // receiving the response headers.
            InputStream ret = url.openStream(); // might throw an exception
            // The URL object is reported directly, since no connection object is exposed to this
            // wrapper.
            NetworkBridge.monitorRequest(NETWORK_API, millis, url.toString());

            return ret;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    // webView.loadDataWithBaseURL(...)
    public static void webviewLoadDataWithBaseURL(WebView webView, String url, String data, String mimeType, String encoding, String history) {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            // The base URL, the data and the WebView's toString go to CreativeInfoManager.a before
            // the content is loaded. When denied, neither this call nor the load runs, and the
            // WebView keeps its current content.
            CreativeInfoManager.a(url, data, webView.toString(), NETWORK_API);
            webView.loadDataWithBaseURL(url, data, mimeType, encoding, history);
        }
    }

    // webView.loadUrl(url)
    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("CriteoNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/CriteoNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled(NETWORK_API)) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " +url);
            // The load is logged through NetworkBridge before loadUrl runs, and when access is
            // denied the WebView is not asked to load anything.
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }

}
