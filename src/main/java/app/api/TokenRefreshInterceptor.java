/*
 * Adds the stored access token to every request and, when the server answers 400, refreshes the
 * tokens once and resends. The refresh runs synchronously through an AuthApi service built from
 * the stored refresh token, saves both new tokens in AppPrefs, and resends the caller's request
 * with the new access token. AppPrefs.prefs must be initialized before any request, otherwise an
 * uninitialized-property exception is thrown.
 */
package app.api;

import android.content.SharedPreferences;

import app.core.AppPrefs;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.jalriren.chat.dating.massenger.model.entity.Tokens;

public final class TokenRefreshInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing token is sent as an empty Authorization header rather than left out.
        String accessToken = sharedPreferences.getString("accessToken", "");
        requestBuilder.header("Authorization", accessToken == null ? "" : accessToken);
        Request authorizedRequest = requestBuilder.build();
        Response response = chain.proceed(authorizedRequest);
        if (response.code() == 400) {
            try {
                ApiClient apiClient = ApiClient.INSTANCE;
                SharedPreferences refreshPrefs = AppPrefs.prefs;
                if (refreshPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String storedRefreshToken = refreshPrefs.getString("refreshToken", "");
                String refreshToken = storedRefreshToken == null ? "" : storedRefreshToken;
                retrofit2.Response<Tokens> refreshResponse = ApiClient.createService(AuthApi.class, refreshToken).refresh().execute();
                // If the refresh fails without throwing, or returns no body, the first 400
                // response is returned unchanged.
                if (refreshResponse.raw().isSuccessful()) {
                    Tokens tokens = refreshResponse.body();
                    if (tokens != null) {
                        AppPrefs.setAccessToken(tokens.getAccessToken());
                        AppPrefs.setRefreshToken(tokens.getRefreshToken());
                        Request.Builder retryBuilder = request.newBuilder();
                        retryBuilder.header("Authorization", tokens.getAccessToken());
                        // The 400 response is closed before proceeding again, which releases it
                        // before the resend.
                        response.close();
                        return chain.proceed(retryBuilder.build());
                    }
                }
            } catch (Exception e) {
                // Any exception during the refresh resends the request with the old token, once,
                // and that response is returned whatever its code.
                e.printStackTrace();
                response.close();
                return chain.proceed(authorizedRequest);
            }
        }
        return response;
    }
}
