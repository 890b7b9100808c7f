/*
 * Replaces network calls made by one ad SDK with versions that first ask NetworkBridge whether the
 * "com.vidcoin" package may use the network. When it may not, status queries return empty answers
 * (null or false), while OkHttp calls, DNS lookups and socket creation throw, so callers see the
 * same failures as with no network. OkHttp calls and WebView loads are also reported to
 * NetworkBridge for monitoring. Response bodies of requests NetworkBridge already holds get their
 * source passed through CreativeInfoManager.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class VoodooAdsNetworkBridge {

    /**
     * Returns null when the package's network access is off, which callers read the same as having
     * no active network.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager manager) {
        NetworkInfo networkInfo = null;

        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        if (NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            networkInfo = manager.getActiveNetworkInfo();
        }

        return networkInfo;
    }

    /**
     * When access is off, resolution fails with an UnknownHostException that carries no host name,
     * and DNS is never contacted.
     */
    public static InetAddress getByName(String host) throws UnknownHostException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->getByName(Ljava/lang/String;)Ljava/net/InetAddress;");

        if (NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            return InetAddress.getByName(host);
        } else {
            throw new UnknownHostException();
        }
    }

    /**
     * Returns false without touching networkInfo when access is off; otherwise the result comes
     * straight from networkInfo.isConnected().
     */
    public static boolean networkInfoIsConnected(NetworkInfo networkInfo) {

        boolean isConnected = false;

        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        if (NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            isConnected = networkInfo.isConnected();
        }
        return isConnected;
    }

    /**
     * Permission is checked before anything else, so a blocked call is never executed and no
     * monitoring entry is made for it.
     */
    public static Response okhttp3CallExecute(Call call) throws IOException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->okhttp3CallExecute(Lokhttp3/Call;)Lokhttp3/Response;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }

        // Requests already tracked by Retrofit are not monitored again here
        String url = null;
        NetworkBridge.RequestInfo requestInfo = null;

        // The lookup is keyed by System.identityHashCode of the Request object, so only that very
        // instance matches, not an equal request. Any failure here leaves url or requestInfo null,
        // and the call still proceeds.
        try {
            Request request = call.request();
            url = request.url().toString();
            int requestId = System.identityHashCode(request);
            requestInfo = NetworkBridge.c.get(requestId);

            if (null != requestInfo) {
                Logger.d("SafeDKNetwork", "retrofit|okhttp3 okhttp3.Call execute reqId:"+requestId+ ", RequestInfo:"+requestInfo);
            }
        } catch (Throwable ignored) {
        }

        // The start time is taken just before execute, so the monitored duration covers only the
        // blocking call. If execute throws, the exception propagates and monitorRequest is
        // skipped.
        long startTime = System.currentTimeMillis();
        Response response = call.execute();

        // When no entry was found, the call is reported with its start time and url. url stays
        // null if reading the request threw above.
        if (null == requestInfo) {
            NetworkBridge.monitorRequest("com.vidcoin", startTime, url);
        }

        return response;
    }

    // Wraps the body's source when the body belongs to a tracked request
    public static BufferedSource retrofitExceptionCatchingRequestBody_source(ResponseBody response) {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->retrofitExceptionCatchingRequestBody_source(Lokhttp3/ResponseBody;)Lokio/BufferedSource;");

        // source() is read before the lookup, so if anything in the try block throws, the
        // unwrapped source is returned.
        BufferedSource originalSource = response.source();
        BufferedSource source = originalSource;
        try {
            // Keyed by the identity hash of the ResponseBody object, so only the exact body
            // instance that was registered is found.
            int responseBodyId = System.identityHashCode(response);
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.c.get(responseBodyId);
            if (null != requestInfo) {
                source = CreativeInfoManager.a(requestInfo.a(), requestInfo.b(), originalSource, responseBodyId);
                Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source found responseBodyId:"+responseBodyId+ ", RequestInfo:"+requestInfo+", returning Source: "+source);
            }
        } catch (Throwable ignored) {
        }
        return source;
    }

	/*
	 * socketFactoryCreateSocket
	 */

    // disable opening outgoing sockets at socket creation.

    public static Socket socketFactoryCreateSocket(SocketFactory socketFactory) throws IOException {
        // This overload and the four below share one pattern: check access, throw IOException
        // "Network access denied" when blocked, otherwise delegate to the matching createSocket
        // overload on the given factory.
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }
        // Returns an unconnected socket. No further check is made in this class when it later
        // connects.
        return socketFactory.createSocket();
    }

    public static Socket socketFactoryCreateSocket(SocketFactory socketFactory, String host, int port) throws IOException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;Ljava/lang/String;I)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }
        return socketFactory.createSocket(host, port);
    }

    public static Socket socketFactoryCreateSocket(SocketFactory socketFactory, String host, int port, InetAddress localHost, int localPort) throws IOException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;Ljava/lang/String;ILjava/net/InetAddress;I)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }
        return socketFactory.createSocket(host, port, localHost, localPort);
    }

    public static Socket socketFactoryCreateSocket(SocketFactory socketFactory, InetAddress address, int port) throws IOException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;Ljava/net/InetAddress;I)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }
        return socketFactory.createSocket(address, port);
    }

    public static Socket socketFactoryCreateSocket(SocketFactory socketFactory, InetAddress address, int port,
                                                   InetAddress localAddress, int localPort) throws IOException {
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;Ljava/net/InetAddress;ILjava/net/InetAddress;I)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            throw new IOException("Network access denied");
        }
        return socketFactory.createSocket(address, port, localAddress, localPort);
    }

    /**
     * Only reports the finished page to NetworkBridge with the package name. Unlike the other
     * methods it has no access check, so it runs even when network access is off.
     */
    public static void webViewOnPageFinished(WebView webView, String url){
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");

        NetworkBridge.logWebviewPageFinished(webView, url, "com.vidcoin");
    }

    /**
     * When access is off the load is skipped silently, with no exception, and loadUrl is never
     * called on the WebView.
     */
    public static void webviewLoadUrl(WebView webView, String url){
        Logger.d("VoodooAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/VoodooAdsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.vidcoin")) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
            // The request is logged with NetworkBridge before loadUrl, so the record exists before
            // the page starts loading.
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }

}
