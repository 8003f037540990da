package app.api;

import W4.D6_2;
import W4.R5_2;
import W4.x4_2;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.core.AppContextHolder;
import app.setup.ItemMapper;

import ca.C_2;
import ca.G_2;
import ca.H_2;
import ca.I_2;
import ca.K_2;
import ca.L_2;
import ca.M_2;
import ca.u_2;
import ca.v_2;
import ca.w_2;
import ca.x_2;
import ca.y_2;

import d5.P_2;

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
import javax.net.ssl.SSLSocketFactory;

import ra.E_2;

import u9.s_2;

/**
 * The type picks the behaviour: 0 adds Authorization and a signed X-API-Key, 1 rewrites response
 * caching headers, 2 fills in standard request headers and unzips responses, and any other value
 * retries and follows redirects. param holds what that mode needs: a token String, an Integer
 * max-age, a cookie jar, or the C_2 client read by followUpRequest and recover.
 */
public final class ConfigurableInterceptor implements x_2 {
    public final Object param;
    public final int type;

    /**
     * Nothing checks that param fits type. A mismatch surfaces as a ClassCastException inside a().
     */
    public ConfigurableInterceptor(int type, Object param) {
        this.type = type;
        this.param = param;
    }

    /**
     * Always builds mode 2.
     */
    public ConfigurableInterceptor(ca.b_2 cookieJar) {
        this.type = 2;
        H9.k_2.g(cookieJar, "cookieJar");
        this.param = cookieJar;
    }

    /**
     * Returns defaultDelay when the header is absent, the number when it is all digits, and
     * Integer.MAX_VALUE for anything else, such as a date. Example: "120" gives 120. A digit
     * string beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    public static int retryAfterSeconds(I_2 response, int defaultDelay) {
        String header = I_2.d(response, "Retry-After");
        if (header == null) {
            return defaultDelay;
        }
        Pattern pattern = Pattern.compile("\\d+");
        H9.k_2.f(pattern, "compile(...)");
        if (!pattern.matcher(header).matches()) {
            return Integer.MAX_VALUE;
        }
        Integer seconds = Integer.valueOf(header);
        H9.k_2.f(seconds, "valueOf(header)");
        return seconds.intValue();
    }

    @Override
    public final I_2 a(ha.e_2 chain) {
        try {
            switch (this.type) {
                case 0: {
                    // Signs the request with an HMAC over the digest of the app signing certificate
                    x3.b_2 requestBuilder = chain.e.w();
                    requestBuilder.m("Authorization", (String) this.param);
                    Context appContext = AppContextHolder.get();
                    Mac mac = Mac.getInstance("HmacSHA256");
                    byte[] certificate = null;
                    String key = u9.j_2.p(u9.k_2.d(new String[]{"HMAC_KEY_PLACEHOLDER"}), "", null, null, null, 62);
                    Charset charset = P9.a_2.a;
                    byte[] keyBytes = key.getBytes(charset);
                    H9.k_2.f(keyBytes, "getBytes(...)");
                    mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
                    // 134217728 is GET_SIGNING_CERTIFICATES, which needs API 28. Older levels use
                    // 64, GET_SIGNATURES.
                    if (Build.VERSION.SDK_INT >= 28) {
                        SigningInfo signingInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 134217728).signingInfo;
                        if (signingInfo != null) {
                            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                            if (apkContentsSigners != null) {
                                // Only the first signer is hashed.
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
                    // Without a certificate a one-byte array is hashed instead, so X-API-Key is
                    // always set.
                    if (certificate == null) {
                        certificate = new byte[1];
                    }
                    byte[] certificateDigest = MessageDigest.getInstance("SHA-256").digest(certificate);
                    H9.k_2.d(certificateDigest);
                    // The digest is converted to text by ItemMapper(9) with no separator. The HMAC
                    // covers that text, not the raw digest bytes.
                    String certificateHash = u9.i_2.o(certificateDigest, "", new ItemMapper(9), 30);
                    byte[] certificateHashBytes = certificateHash.getBytes(charset);
                    H9.k_2.f(certificateHashBytes, "getBytes(...)");
                    byte[] signed = mac.doFinal(certificateHashBytes);
                    H9.k_2.d(signed);
                    requestBuilder.m("X-API-Key", u9.i_2.o(signed, "", new ItemMapper(8), 30));
                    return chain.b(requestBuilder.n());
                }
                case 1: {
                    H_2 responseBuilder = chain.b(chain.e).i();
                    String value = "public, max-age=" + ((Integer) this.param);
                    H9.k_2.g(value, "value");
                    U2.i_2 headersBuilder = responseBuilder.f;
                    headersBuilder.getClass();
                    x4_2.a("Cache-Control");
                    x4_2.b(value, "Cache-Control");
                    headersBuilder.P("Cache-Control");
                    headersBuilder.w("Cache-Control", value);
                    responseBuilder.f.P("Pragma");
                    return responseBuilder.a();
                }
                // Adds the headers the caller left out, sends the request, then handles cookies
                // and gzip on the response.
                case 2: {
                    ca.b_2 cookieJar = (ca.b_2) this.param;
                    B4.f_2 request = chain.e;
                    x3.b_2 requestBuilder = request.w();
                    u_2 headers = (u_2) request.c;
                    w_2 url = (w_2) request.b;
                    G_2 requestBody = (G_2) request.e;
                    if (requestBody != null) {
                        y_2 contentType = requestBody.b();
                        if (contentType != null) {
                            requestBuilder.t("Content-Type", contentType.a);
                        }
                        // A length of -1 means unknown, so the body goes chunked. The two framing
                        // headers are kept mutually exclusive.
                        long contentLength = requestBody.a();
                        if (contentLength != -1L) {
                            requestBuilder.t("Content-Length", String.valueOf(contentLength));
                            ((U2.i_2) requestBuilder.z).P("Transfer-Encoding");
                        } else {
                            requestBuilder.t("Transfer-Encoding", "chunked");
                            ((U2.i_2) requestBuilder.z).P("Content-Length");
                        }
                    }
                    if (headers.a("Host") == null) {
                        requestBuilder.t("Host", da.b_2.w(url, false));
                    }
                    if (headers.a("Connection") == null) {
                        requestBuilder.t("Connection", "Keep-Alive");
                    }
                    boolean transparentGzip;
                    // gzip is requested only when the caller set neither Accept-Encoding nor
                    // Range. Only in that case is the response unzipped here; otherwise the caller
                    // gets the bytes as sent.
                    if (headers.a("Accept-Encoding") == null && headers.a("Range") == null) {
                        requestBuilder.t("Accept-Encoding", "gzip");
                        transparentGzip = true;
                    } else {
                        transparentGzip = false;
                    }
                    cookieJar.getClass();
                    H9.k_2.g(url, "url");
                    if (headers.a("User-Agent") == null) {
                        requestBuilder.t("User-Agent", "okhttp/4.12.0");
                    }
                    I_2 networkResponse = chain.b(requestBuilder.n());
                    u_2 responseHeaders = networkResponse.B;
                    // Response cookies are passed to the jar before the body is touched.
                    ha.d.b(cookieJar, url, responseHeaders);
                    H_2 responseBuilder = networkResponse.i();
                    // The response keeps the caller's request, not the copy with added headers.
                    responseBuilder.a = request;
                    if (transparentGzip && "gzip".equalsIgnoreCase(I_2.d(networkResponse, "Content-Encoding")) && ha.d.a(networkResponse)) {
                        L_2 body = networkResponse.C;
                        if (body != null) {
                            ra.u_2 gzipSource = new ra.u_2(body.g());
                            // Content-Encoding and Content-Length describe the compressed bytes,
                            // so both are removed and the new body reports length -1.
                            U2.i_2 strippedHeaders = responseHeaders.c();
                            strippedHeaders.P("Content-Encoding");
                            strippedHeaders.P("Content-Length");
                            responseBuilder.c(strippedHeaders.z());
                            String contentType = I_2.d(networkResponse, "Content-Type");
                            E_2 source = ra.b_2.d(gzipSource);
                            responseBuilder.g = new K_2(contentType, -1L, source, 1);
                        }
                    }
                    return responseBuilder.a();
                }
                // Retry and follow-up loop. A recovered failure resends the same request;
                // otherwise followUpRequest picks the next request. The last response is returned
                // when there is none.
                default: {
                    B4.f_2 request = chain.e;
                    ga.h_2 call = chain.a;
                    List recoveredFailures = s_2.a;
                    I_2 priorResponse = null;
                    int followUpCount = 0;
                    boolean newExchangeFinder = true;
                    while (true) {
                        H9.k_2.g(request, "request");
                        // A round may start only when the call has no exchange and no open
                        // response; otherwise IllegalStateException is thrown.
                        if (call.G != null) {
                            throw new IllegalStateException("Check failed.");
                        }
                        synchronized (call) {
                            if (call.I) {
                                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
                            }
                            if (call.H) {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                        // A new target gets a fresh route finder. After a recovered failure the
                        // old one is kept so the retry continues from its route state.
                        if (newExchangeFinder) {
                            P_2 connectionPool = call.z;
                            w_2 url = (w_2) request.b;
                            C_2 client = call.a;
                            SSLSocketFactory sslSocketFactory;
                            pa.c_2 certificateChainCleaner;
                            ca.l_2 certificatePinner;
                            // HTTPS needs the client's socket factory, chain cleaner and pinner. A
                            // client without a socket factory cannot reach HTTPS URLs.
                            if (url.j) {
                                sslSocketFactory = client.L;
                                if (sslSocketFactory == null) {
                                    throw new IllegalStateException("CLEARTEXT-only client");
                                }
                                certificateChainCleaner = client.P;
                                certificatePinner = client.Q;
                            } else {
                                sslSocketFactory = null;
                                certificateChainCleaner = null;
                                certificatePinner = null;
                            }
                            ca.a_2 address = new ca.a_2(url.d, url.e, client.H, client.K, sslSocketFactory, certificateChainCleaner, certificatePinner, client.J, client.O, client.N, client.I);
                            call.D = new ga.d(connectionPool, address, call);
                        }
                        I_2 response = null;
                        boolean recovered = false;
                        try {
                            if (call.K) {
                                throw new IOException("Canceled");
                            }
                            try {
                                response = chain.b(request);
                            } catch (ga.m_2 routeException) {
                                // Route failures count as not yet sent. When recovery is refused,
                                // the failures recovered so far are attached to the thrown
                                // exception as suppressed.
                                if (!recover(routeException.b, call, request, false)) {
                                    IOException firstException = routeException.a;
                                    H9.k_2.g(firstException, "<this>");
                                    for (Exception suppressed : (List<Exception>) recoveredFailures) {
                                        D6_2.a(firstException, suppressed);
                                    }
                                    throw firstException;
                                }
                                recoveredFailures = u9.j_2.s(recoveredFailures, routeException.a);
                                recovered = true;
                            } catch (IOException ioException) {
                                // Any IOException other than ja.a_2 is treated as having happened
                                // after sending started, which limits what recover allows.
                                if (!recover(ioException, call, request, !(ioException instanceof ja.a_2))) {
                                    for (Exception suppressed : (List<Exception>) recoveredFailures) {
                                        D6_2.a(ioException, suppressed);
                                    }
                                    throw ioException;
                                }
                                recoveredFailures = u9.j_2.s(recoveredFailures, ioException);
                                recovered = true;
                            }
                            if (!recovered) {
                                // The earlier response is attached with its body removed; a body
                                // still present is rejected.
                                if (priorResponse != null) {
                                    H_2 responseBuilder = response.i();
                                    H_2 priorBuilder = priorResponse.i();
                                    priorBuilder.g = null;
                                    I_2 strippedPrior = priorBuilder.a();
                                    if (strippedPrior.C != null) {
                                        throw new IllegalArgumentException("priorResponse.body != null");
                                    }
                                    responseBuilder.j = strippedPrior;
                                    response = responseBuilder.a();
                                }
                                priorResponse = response;
                                request = followUpRequest(priorResponse, call.G);
                                if (request != null) {
                                    L_2 responseBody = priorResponse.C;
                                    if (responseBody != null) {
                                        da.b_2.d(responseBody);
                                    }
                                    followUpCount++;
                                    // At most 20 follow-ups are allowed; the 21st throws
                                    // ProtocolException.
                                    if (followUpCount > 20) {
                                        throw new ProtocolException("Too many follow-up requests: " + followUpCount);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            // Every throwable passes through call.h(true) before it propagates.
                            call.h(true);
                            throw throwable;
                        }
                        if (recovered) {
                            // Retry the same request on the existing route planner
                            call.h(true);
                            newExchangeFinder = false;
                        } else if (request == null) {
                            // Only the final return passes false to call.h.
                            call.h(false);
                            return priorResponse;
                        } else {
                            call.h(true);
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
     * Returns the request to send next for a response: the same request again, a redirected one,
     * or null to stop. param must be the C_2 client here.
     */
    public B4.f_2 followUpRequest(I_2 response, ca.g exchange) throws ProtocolException {
        G_2 noBody = null;
        M_2 route;
        ga.l_2 connection;
        if (exchange != null && (connection = (ga.l_2) exchange.e) != null) {
            route = connection.b;
        } else {
            route = null;
        }
        int code = response.z;
        String method = (String) response.a.d_2;
        boolean maintainBody = false;
        // 307 and 308 skip the checks below and go straight to redirect handling, like 300 to 303.
        // Any code not listed stops the loop.
        if (code != 307 && code != 308) {
            // 401 and 407 never yield a follow-up here, so no credentials are retried.
            if (code == 401) {
                ((C_2) this.param).C.getClass();
                return null;
            }
            // 421 retries only when the exchange's target host differs from the host of its
            // connection. That connection's flag k is set before the same request is resent.
            if (code == 421) {
                if (exchange != null && !H9.k_2.b(((ga.d) exchange.c).b.h.d, ((ga.l_2) exchange.e).b.a.h.d)) {
                    ga.l_2 coalescedConnection = (ga.l_2) exchange.e;
                    synchronized (coalescedConnection) {
                        coalescedConnection.k = true;
                    }
                    return response.a;
                }
                return null;
            }
            // 503 retries only with "Retry-After: 0" and only if the previous response was not
            // also 503. An absent header counts as MAX_VALUE, so it stops.
            if (code == 503) {
                I_2 prior = response.F;
                if (prior != null && prior.z == 503 || retryAfterSeconds(response, Integer.MAX_VALUE) != 0) {
                    return null;
                }
                return response.a;
            }
            if (code == 407) {
                H9.k_2.d(route);
                if (route.b.type() != Proxy.Type.HTTP) {
                    throw new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy");
                }
                ((C_2) this.param).J.getClass();
                return null;
            }
            // 408 retries only when client.B is set, the previous response was not also 408, and
            // Retry-After is absent or 0. Here an absent header counts as 0.
            if (code == 408) {
                if (!((C_2) this.param).B) {
                    return null;
                }
                I_2 prior = response.F;
                if (prior != null && prior.z == 408 || retryAfterSeconds(response, 0) > 0) {
                    return null;
                }
                return response.a;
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
        C_2 client = (C_2) this.param;
        // A redirect needs client.D set, a Location that resolves against the request URL, and an
        // equal url.a on both URLs unless client.E is set.
        if (client.D) {
            String location = I_2.d(response, "Location");
            B4.f_2 request = response.a;
            if (location != null) {
                w_2 url = (w_2) request.b;
                url.getClass();
                v_2 urlBuilder = url.f(location);
                w_2 target;
                if (urlBuilder != null) {
                    target = urlBuilder.a();
                } else {
                    target = null;
                }
                if (target != null && (H9.k_2.b(target.a, ((w_2) request.b).a) || client.E)) {
                    x3.b_2 requestBuilder = request.w();
                    // For methods R5_2.a accepts, PROPFIND, 307 and 308 keep the method and body.
                    // Otherwise the request becomes a GET without a body and loses its body
                    // headers.
                    if (R5_2.a(method)) {
                        int responseCode = response.z;
                        if (method.equals("PROPFIND") || responseCode == 308 || responseCode == 307) {
                            maintainBody = true;
                        }
                        if (!method.equals("PROPFIND") && responseCode != 308 && responseCode != 307) {
                            requestBuilder.w("GET", null);
                        } else {
                            requestBuilder.w(method, maintainBody ? (G_2) request.e : noBody);
                        }
                        if (!maintainBody) {
                            ((U2.i_2) requestBuilder.z).P("Transfer-Encoding");
                            ((U2.i_2) requestBuilder.z).P("Content-Length");
                            ((U2.i_2) requestBuilder.z).P("Content-Type");
                        }
                    }
                    // Authorization is dropped whenever da.b_2.a says the new target does not
                    // match the old URL.
                    if (!da.b_2.a((w_2) request.b, target)) {
                        ((U2.i_2) requestBuilder.z).P("Authorization");
                    }
                    requestBuilder.b = target;
                    return requestBuilder.n();
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when client.B is set, the exception type allows a retry, and the route
     * finder still has somewhere to go.
     */
    public boolean recover(IOException iOException, ga.h_2 call, B4.f_2 request, boolean requestSendStarted) {
        if (((C_2) this.param).B) {
            // A FileNotFoundException after sending started is final.
            if (requestSendStarted && (iOException instanceof FileNotFoundException)) {
                return false;
            }
            if (iOException instanceof ProtocolException) {
                return false;
            }
            // Interrupted I/O is retried only for a socket timeout that happened before sending
            // started.
            if (iOException instanceof InterruptedIOException) {
                if (!(iOException instanceof SocketTimeoutException) || requestSendStarted) {
                    return false;
                }
            } else {
                // Certificate failures during the handshake and unverified peers are never
                // retried.
                if ((iOException instanceof SSLHandshakeException) && (iOException.getCause() instanceof CertificateException)) {
                    return false;
                }
                if (iOException instanceof SSLPeerUnverifiedException) {
                    return false;
                }
            }
            ga.d exchangeFinder = call.D;
            H9.k_2.d(exchangeFinder);
            int refusedStreamCount = exchangeFinder.f;
            boolean retryable;
            // With counters f, g and h all zero there is nothing to retry.
            if (refusedStreamCount == 0 && exchangeFinder.g == 0 && exchangeFinder.h == 0) {
                retryable = false;
            } else if (exchangeFinder.i == null) {
                M_2 retryRoute = null;
                if (refusedStreamCount <= 1 && exchangeFinder.g <= 1 && exchangeFinder.h <= 0) {
                    ga.l_2 connection = exchangeFinder.c.E;
                    if (connection != null) {
                        synchronized (connection) {
                            if (connection.l == 0 && da.b_2.a(connection.b.a.h, exchangeFinder.b.h)) {
                                retryRoute = connection.b;
                            }
                        }
                    }
                }
                if (retryRoute != null) {
                    exchangeFinder.i = retryRoute;
                    retryable = true;
                } else {
                    // Otherwise the retry depends on routeSelection.b() or routeSelector.l(). With
                    // neither present it retries.
                    ga.n_2 routeSelection = exchangeFinder.d;
                    if (routeSelection == null || !routeSelection.b()) {
                        J1.b_2 routeSelector = exchangeFinder.e;
                        if (routeSelector != null) {
                            retryable = routeSelector.l();
                        } else {
                            retryable = true;
                        }
                    } else {
                        retryable = true;
                    }
                }
            } else {
                retryable = true;
            }
            if (retryable) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets checked exceptions leave a() without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
