/*
 * Runs as one of four OkHttp interceptors chosen by type, with param holding what that mode needs.
 * Type 0 adds an Authorization header from a String, plus an X-API-Key signature derived from the
 * app's signing certificate. Type 1 rewrites the response's cache headers using an Integer
 * max-age. Type 2 fills standard request headers, passes response headers to a CookieJar and
 * unzips gzip bodies it asked for. Any other type treats param as an OkHttpClient and loops over
 * the chain: recover decides retries after failures, and followUpRequest picks redirects and
 * resends until none is left.
 */
package app.api;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.core.AppContextHolder;
import app.setup.ItemMapper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.internal.Util;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.HttpMethod;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public final class ConfigurableInterceptor implements Interceptor {
    /**
     * param's runtime type must match type: a String for 0, an Integer for 1, a CookieJar for 2,
     * and an OkHttpClient otherwise. The constructors do not check this; a mismatch only fails
     * with ClassCastException when intercept, followUpRequest or recover casts it.
     */
    public final Object param;
    public final int type;

    public ConfigurableInterceptor(int type, Object param) {
        this.type = type;
        this.param = param;
    }

    /**
     * Builds the cookie mode (type 2); a null jar is rejected here by the null check, not later.
     */
    public ConfigurableInterceptor(CookieJar cookieJar) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
        this.param = cookieJar;
    }

    /**
     * Reads Retry-After as whole seconds. An absent header gives defaultDelay, and anything but a
     * plain digit string gives Integer.MAX_VALUE, so an HTTP-date value counts as an endless wait.
     * Examples: "0" gives 0, "120" gives 120, "1.5" gives Integer.MAX_VALUE. A digit string beyond
     * int range makes Integer.valueOf throw NumberFormatException.
     */
    public static int retryAfterSeconds(Response response, int defaultDelay) {
        String header = response.header("Retry-After");
        if (header == null) {
            return defaultDelay;
        }
        Pattern pattern = Pattern.compile("\\d+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(header).matches()) {
            return Integer.MAX_VALUE;
        }
        Integer seconds = Integer.valueOf(header);
        Intrinsics.checkNotNullExpressionValue(seconds, "valueOf(header)");
        return seconds.intValue();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            switch (this.type) {
                case 0: {
                    // Signs the request with an HMAC over the digest of the app signing certificate
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // The header value is the String param exactly as given, and it replaces any
                    // Authorization the request already had.
                    requestBuilder.header("Authorization", (String) this.param);
                    Context appContext = AppContextHolder.getAppContext();
                    Mac mac = Mac.getInstance("HmacSHA256");
                    byte[] certificate = null;
                    // Joining a one-element list with an empty separator yields that element
                    // unchanged, so the MAC key is exactly that string's UTF-8 bytes, the same for
                    // every request.
                    String key = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"HMAC_KEY_PLACEHOLDER"}), "", "", "", -1, "...", null);
                    Charset charset = Charsets.UTF_8;
                    byte[] keyBytes = key.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
                    mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
                    // API 28 and later read the first APK content signer from signingInfo; older
                    // releases read the first entry of the signatures array. Each flag passed to
                    // getPackageInfo requests the field read right after it.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signingInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 134217728).signingInfo;
                        if (signingInfo != null) {
                            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                            if (apkContentsSigners != null) {
                                Signature signature = apkContentsSigners[0];
                                if (signature != null) {
                                    certificate = signature.toByteArray();
                                }
                            }
                        }
                    } else {
                        Signature[] signatures = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 64).signatures;
                        if (signatures != null) {
                            Signature signature = signatures[0];
                            if (signature != null) {
                                certificate = signature.toByteArray();
                            }
                        }
                    }
                    // If no signer was found, a one-byte array is hashed in place of the
                    // certificate, so X-API-Key is still sent, but its value no longer depends on
                    // the certificate.
                    if (certificate == null) {
                        certificate = new byte[1];
                    }
                    byte[] certificateDigest = MessageDigest.getInstance("SHA-256").digest(certificate);
                    Intrinsics.checkNotNull(certificateDigest);
                    // ItemMapper(9) turns each byte of the 32-byte SHA-256 digest into text, and
                    // the pieces are joined without separators. The MAC signs the UTF-8 bytes of
                    // that text, not the raw digest.
                    String certificateHash = ArraysKt.joinToString(certificateDigest, "", "", "", -1, "...", new ItemMapper(9));
                    byte[] certificateHashBytes = certificateHash.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(certificateHashBytes, "getBytes(...)");
                    byte[] signed = mac.doFinal(certificateHashBytes);
                    Intrinsics.checkNotNull(signed);
                    // The MAC output is joined to text the same way, using ItemMapper(8). Neither
                    // the request nor the Authorization value enters the MAC, so X-API-Key is
                    // identical for every request made by one signed build.
                    requestBuilder.header("X-API-Key", ArraysKt.joinToString(signed, "", "", "", -1, "...", new ItemMapper(8)));
                    return chain.proceed(requestBuilder.build());
                }
                case 1: {
                    Response.Builder responseBuilder = chain.proceed(chain.request()).newBuilder();
                    String value = "public, max-age=" + ((Integer) this.param);
                    Intrinsics.checkNotNullParameter(value, "value");
                    responseBuilder.header("Cache-Control", value);
                    responseBuilder.removeHeader("Pragma");
                    return responseBuilder.build();
                }
                case 2: {
                    CookieJar cookieJar = (CookieJar) this.param;
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    Headers headers = request.headers();
                    HttpUrl url = request.url();
                    RequestBody requestBody = request.body();
                    // Body headers come from the body object, not from the caller. A known length
                    // sets Content-Length and removes Transfer-Encoding; contentLength -1 switches
                    // to chunked. Example: a 512-byte body gets "Content-Length: 512".
                    if (requestBody != null) {
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            requestBuilder.header("Content-Type", contentType.toString());
                        }
                        long contentLength = requestBody.contentLength();
                        if (contentLength != -1L) {
                            requestBuilder.header("Content-Length", String.valueOf(contentLength));
                            requestBuilder.removeHeader("Transfer-Encoding");
                        } else {
                            requestBuilder.header("Transfer-Encoding", "chunked");
                            requestBuilder.removeHeader("Content-Length");
                        }
                    }
                    // Host, Connection and User-Agent are added only when the caller did not set
                    // them, so explicit values win.
                    if (headers.get("Host") == null) {
                        requestBuilder.header("Host", Util.toHostHeader(url, false));
                    }
                    if (headers.get("Connection") == null) {
                        requestBuilder.header("Connection", "Keep-Alive");
                    }
                    boolean transparentGzip;
                    // gzip is requested only when the caller set neither Accept-Encoding nor
                    // Range. transparentGzip records that this interceptor asked for it, and only
                    // then is the body decompressed below; an encoding the caller chose passes
                    // through as received.
                    if (headers.get("Accept-Encoding") == null && headers.get("Range") == null) {
                        requestBuilder.header("Accept-Encoding", "gzip");
                        transparentGzip = true;
                    } else {
                        transparentGzip = false;
                    }
                    cookieJar.getClass();
                    Intrinsics.checkNotNullParameter(url, "url");
                    if (headers.get("User-Agent") == null) {
                        requestBuilder.header("User-Agent", "okhttp/4.12.0");
                    }
                    Response networkResponse = chain.proceed(requestBuilder.build());
                    Headers responseHeaders = networkResponse.headers();
                    // Response headers go to the cookie jar through HttpHeaders.receiveHeaders
                    // with the request URL, before any body handling.
                    HttpHeaders.receiveHeaders(cookieJar, url, responseHeaders);
                    Response.Builder responseBuilder = networkResponse.newBuilder();
                    // The returned response reports the caller's request, not the copy carrying
                    // the headers added above.
                    responseBuilder.request(request);
                    // All three conditions must hold: gzip was added here, Content-Encoding is
                    // gzip in any letter case, and the response can carry a body. So HEAD and 204
                    // responses pass unchanged.
                    if (transparentGzip && "gzip".equalsIgnoreCase(networkResponse.header("Content-Encoding")) && HttpHeaders.promisesBody(networkResponse)) {
                        ResponseBody body = networkResponse.body();
                        if (body != null) {
                            GzipSource gzipSource = new GzipSource(body.source());
                            // Content-Encoding and Content-Length describe the compressed stream,
                            // so both are removed and the new body reports length -1, meaning
                            // unknown.
                            Headers.Builder strippedHeaders = responseHeaders.newBuilder();
                            strippedHeaders.removeAll("Content-Encoding");
                            strippedHeaders.removeAll("Content-Length");
                            responseBuilder.headers(strippedHeaders.build());
                            String contentType = networkResponse.header("Content-Type");
                            BufferedSource source = Okio.buffer(gzipSource);
                            responseBuilder.body(new RealResponseBody(contentType, -1L, source));
                        }
                    }
                    return responseBuilder.build();
                }
                default: {
                    Request request = chain.request();
                    RealCall call = ((RealInterceptorChain) chain).getCall$okhttp();
                    // recoveredFailures collects each exception that a retry got past.
                    // followUpCount counts only requests returned by followUpRequest; retries
                    // after failures do not add to it.
                    List recoveredFailures = CollectionsKt.emptyList();
                    Response priorResponse = null;
                    int followUpCount = 0;
                    boolean newExchangeFinder = true;
                    while (true) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        // A round may start only when the call has no exchange and no open
                        // response. A new target gets a fresh route finder; after a recovered
                        // failure the old one is kept so the retry continues from its route state.
                        call.enterNetworkInterceptorExchange(request, newExchangeFinder);
                        Response response = null;
                        boolean recovered = false;
                        try {
                            // A canceled call stops before the next attempt. The IOException goes
                            // through the outer catch, which leaves the exchange before it
                            // propagates.
                            if (call.isCanceled()) {
                                throw new IOException("Canceled");
                            }
                            try {
                                response = chain.proceed(request);
                            } catch (RouteException routeException) {
                                // A connect failure has sent nothing, so recover is told that
                                // sending had not started. When recovery is refused, the first
                                // connect exception is thrown, carrying each earlier recovered
                                // failure as suppressed.
                                if (!recover(routeException.getLastConnectException(), call, request, false)) {
                                    IOException firstException = routeException.getFirstConnectException();
                                    Intrinsics.checkNotNullParameter(firstException, "<this>");
                                    for (Exception suppressed : (List<Exception>) recoveredFailures) {
                                        ExceptionsKt.addSuppressed(firstException, suppressed);
                                    }
                                    throw firstException;
                                }
                                // For a route failure that was recovered, the first connect
                                // exception is the one recorded for later reporting.
                                recoveredFailures = CollectionsKt.plus((java.util.Collection) recoveredFailures, routeException.getFirstConnectException());
                                recovered = true;
                            } catch (IOException ioException) {
                                // Any IOException other than ConnectionShutdownException is treated as having happened
                                // after sending started, which limits what recover allows.
                                if (!recover(ioException, call, request, !(ioException instanceof ConnectionShutdownException))) {
                                    for (Exception suppressed : (List<Exception>) recoveredFailures) {
                                        ExceptionsKt.addSuppressed(ioException, suppressed);
                                    }
                                    throw ioException;
                                }
                                recoveredFailures = CollectionsKt.plus((java.util.Collection) recoveredFailures, ioException);
                                recovered = true;
                            }
                            if (!recovered) {
                                // Each new response gets the previous one as priorResponse with
                                // its body removed. The responses thus form a chain of the whole
                                // redirect and resend history without keeping any body open.
                                if (priorResponse != null) {
                                    Response.Builder responseBuilder = response.newBuilder();
                                    Response.Builder priorBuilder = priorResponse.newBuilder();
                                    priorBuilder.body(null);
                                    Response strippedPrior = priorBuilder.build();
                                    if (strippedPrior.body() != null) {
                                        throw new IllegalArgumentException("priorResponse.body != null");
                                    }
                                    responseBuilder.priorResponse(strippedPrior);
                                    response = responseBuilder.build();
                                }
                                priorResponse = response;
                                // A null request means this response is final. Otherwise its body
                                // is closed unread and the count grows. Example: the 20th
                                // follow-up proceeds, while the 21st throws ProtocolException "Too
                                // many follow-up requests: 21".
                                request = followUpRequest(priorResponse, call.getInterceptorScopedExchange$okhttp());
                                if (request != null) {
                                    ResponseBody responseBody = priorResponse.body();
                                    if (responseBody != null) {
                                        Util.closeQuietly(responseBody);
                                    }
                                    followUpCount++;
                                    if (followUpCount > 20) {
                                        throw new ProtocolException("Too many follow-up requests: " + followUpCount);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            // Every throwable passes through exitNetworkInterceptorExchange(true) before it propagates.
                            call.exitNetworkInterceptorExchange$okhttp(true);
                            throw throwable;
                        }
                        // A round ends in one of three ways: a recovered failure sends the same
                        // request again with priorResponse and followUpCount unchanged, a final
                        // response is returned, or a follow-up request starts the next round.
                        if (recovered) {
                            // Retry the same request on the existing route planner
                            call.exitNetworkInterceptorExchange$okhttp(true);
                            newExchangeFinder = false;
                        } else if (request == null) {
                            // Only the final return passes false to exitNetworkInterceptorExchange.
                            call.exitNetworkInterceptorExchange$okhttp(false);
                            return priorResponse;
                        } else {
                            call.exitNetworkInterceptorExchange$okhttp(true);
                            newExchangeFinder = true;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the next request to send for a response, or null when the response goes back to the
     * caller. route comes from the exchange's connection and is used only for 407. 307 and 308
     * skip the status checks and go straight to redirect handling; 300 to 303 reach it through the
     * switch.
     */
    public Request followUpRequest(Response response, Exchange exchange) throws ProtocolException {
        RequestBody noBody = null;
        Route route;
        RealConnection connection;
        if (exchange != null && (connection = exchange.getConnection$okhttp()) != null) {
            route = connection.route();
        } else {
            route = null;
        }
        int code = response.code();
        String method = response.request().method();
        boolean maintainBody = false;
        if (code != 307 && code != 308) {
            // A 401 never yields a follow-up here; the response is returned as it is.
            if (code == 401) {
                ((OkHttpClient) this.param).authenticator().getClass();
                return null;
            }
            // 421 retries only when the exchange's target host differs from the host of its
            // connection. That connection takes no more coalesced calls before the same request is
            // resent.
            if (code == 421) {
                if (exchange != null && !Intrinsics.areEqual(exchange.getFinder$okhttp().getAddress$okhttp().url().host(), exchange.getConnection$okhttp().route().address().url().host())) {
                    RealConnection coalescedConnection = exchange.getConnection$okhttp();
                    coalescedConnection.noCoalescedConnections$okhttp();
                    return response.request();
                }
                return null;
            }
            // A 503 is resent once, and only when Retry-After is exactly 0; a missing header
            // defaults to Integer.MAX_VALUE, which means no resend. Example: a first 503 with
            // "Retry-After: 0" resends the same request; a second 503 in a row returns null.
            if (code == 503) {
                Response prior = response.priorResponse();
                if (prior != null && prior.code() == 503 || retryAfterSeconds(response, Integer.MAX_VALUE) != 0) {
                    return null;
                }
                return response.request();
            }
            // A 407 needs a known route; with no exchange the null check throws. A route whose
            // proxy is not HTTP makes the response a protocol error; otherwise there is no
            // follow-up.
            if (code == 407) {
                Intrinsics.checkNotNull(route);
                if (route.proxy().type() != Proxy.Type.HTTP) {
                    throw new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy");
                }
                ((OkHttpClient) this.param).proxyAuthenticator().getClass();
                return null;
            }
            // A 408 is resent only if the client allows retries on connection failure, the
            // previous response was not also a 408, and Retry-After is absent or 0. Here a missing
            // header defaults to 0, unlike 503. Example: "Retry-After: 5" returns null.
            if (code == 408) {
                if (!((OkHttpClient) this.param).retryOnConnectionFailure()) {
                    return null;
                }
                Response prior = response.priorResponse();
                if (prior != null && prior.code() == 408 || retryAfterSeconds(response, 0) > 0) {
                    return null;
                }
                return response.request();
            }
            switch (code) {
                case 300:
                case 301:
                case 302:
                case 303:
                    break;
                default:
                    return null;
            }
        }
        OkHttpClient client = (OkHttpClient) this.param;
        // A redirect needs followRedirects set, a Location that resolves against the request URL,
        // and an equal scheme on both URLs unless followSslRedirects is set.
        if (client.followRedirects()) {
            String location = response.header("Location");
            Request request = response.request();
            if (location != null) {
                HttpUrl url = request.url();
                url.getClass();
                // The Location is resolved against the request URL, so a relative path such as
                // /next keeps the request's scheme, host and port. A Location that cannot be
                // parsed gives null, and the 3xx response is returned.
                HttpUrl.Builder urlBuilder = url.newBuilder(location);
                HttpUrl target;
                if (urlBuilder != null) {
                    target = urlBuilder.build();
                } else {
                    target = null;
                }
                // Example: an http request redirected to https while followSslRedirects is off
                // returns null, and the 3xx response goes back to the caller.
                if (target != null && (Intrinsics.areEqual(target.scheme(), request.url().scheme()) || client.followSslRedirects())) {
                    Request.Builder requestBuilder = request.newBuilder();
                    // For methods that permit a request body, PROPFIND, 307 and 308 keep the method and body.
                    // Otherwise the request becomes a GET without a body and loses its body
                    // headers.
                    if (HttpMethod.permitsRequestBody(method)) {
                        // Example: a POST answered by 302 becomes a GET without Content-Type,
                        // Content-Length or Transfer-Encoding, while a POST answered by 307 keeps
                        // POST and its body. Methods that permit no body, such as GET and HEAD,
                        // keep their method and headers unchanged.
                        int responseCode = response.code();
                        if (method.equals("PROPFIND") || responseCode == 308 || responseCode == 307) {
                            maintainBody = true;
                        }
                        if (!method.equals("PROPFIND") && responseCode != 308 && responseCode != 307) {
                            requestBuilder.method("GET", null);
                        } else {
                            requestBuilder.method(method, maintainBody ? request.body() : noBody);
                        }
                        if (!maintainBody) {
                            requestBuilder.removeHeader("Transfer-Encoding");
                            requestBuilder.removeHeader("Content-Length");
                            requestBuilder.removeHeader("Content-Type");
                        }
                    }
                    // Authorization is dropped whenever the new target could not reuse the old
                    // URL's connection.
                    if (!Util.canReuseConnectionFor(request.url(), target)) {
                        requestBuilder.removeHeader("Authorization");
                    }
                    requestBuilder.url(target);
                    return requestBuilder.build();
                }
            }
        }
        return null;
    }

    /**
     * Decides whether a failed attempt may be retried. Nothing is retried when the client turns
     * off retryOnConnectionFailure. Failures that another attempt cannot change are refused: a
     * FileNotFoundException after sending began, any ProtocolException, an SSL handshake failure
     * caused by a CertificateException, and an unverified peer.
     */
    public boolean recover(IOException iOException, RealCall call, Request request, boolean requestSendStarted) {
        if (((OkHttpClient) this.param).retryOnConnectionFailure()) {
            if (requestSendStarted && (iOException instanceof FileNotFoundException)) {
                return false;
            }
            if (iOException instanceof ProtocolException) {
                return false;
            }
            // Among interrupted I/O errors, only a SocketTimeoutException before sending began is
            // retried. A read timeout after the request went out is not retried, since the request
            // may already have reached the server; a connect timeout, reported with sending not
            // started, can be.
            if (iOException instanceof InterruptedIOException) {
                if (!(iOException instanceof SocketTimeoutException) || requestSendStarted) {
                    return false;
                }
            } else {
                if ((iOException instanceof SSLHandshakeException) && (iOException.getCause() instanceof CertificateException)) {
                    return false;
                }
                if (iOException instanceof SSLPeerUnverifiedException) {
                    return false;
                }
            }
            // The route finder decides whether there is somewhere left to go.
            boolean retryable = call.retryAfterFailure();
            if (retryable) {
                return true;
            }
        }
        return false;
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the caught throwable itself is thrown,
     * checked or not, and callers need declare nothing. The RuntimeException return type only lets
     * call sites write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
