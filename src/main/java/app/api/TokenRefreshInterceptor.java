package app.api;

import android.content.SharedPreferences;

import app.core.AppPrefs;

import ca.I_2;
import ca.x_2;

import com.jalriren.chat.dating.massenger.model.entity.Tokens;

import ua.M_2;

/**
 * Adds the stored access token to every request. On a 400 response it refreshes the tokens once
 * and retries once.
 */
public final class TokenRefreshInterceptor implements x_2 {
    @Override
    public final I_2 a(ha.e_2 chain) {
        B4.f_2 request = chain.e;
        x3.b_2 requestBuilder = request.w();
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            H9.k_2.l("prefs");
            throw null;
        }
        String accessToken = sharedPreferences.getString("accessToken", "");
        // A missing token is sent as an empty Authorization value, not left out.
        requestBuilder.m("Authorization", accessToken == null ? "" : accessToken);
        B4.f_2 authorizedRequest = requestBuilder.n();
        I_2 response = chain.b(authorizedRequest);
        // Only 400 starts a refresh. The first response is closed before another request goes
        // through the chain.
        if (response.z == 400) {
            try {
                response.close();
                ApiClient apiClient = ApiClient.INSTANCE;
                SharedPreferences refreshPrefs = AppPrefs.prefs;
                if (refreshPrefs == null) {
                    H9.k_2.l("prefs");
                    throw null;
                }
                String storedRefreshToken = refreshPrefs.getString("refreshToken", "");
                String refreshToken = storedRefreshToken == null ? "" : storedRefreshToken;
                // The refresh service is created with the refresh token, not the access token.
                M_2 refreshResponse = ((AuthApi) ApiClient.createService(AuthApi.class, refreshToken, null, 0L, null, 28)).refresh().a();
                if (refreshResponse.a.g()) {
                    Tokens tokens = (Tokens) refreshResponse.b;
                    if (tokens != null) {
                        // Both tokens are stored before the retry, so later requests pick up the
                        // new access token.
                        AppPrefs.setAccessToken(tokens.getAccessToken());
                        AppPrefs.setRefreshToken(tokens.getRefreshToken());
                        x3.b_2 retryBuilder = request.w();
                        retryBuilder.m("Authorization", tokens.getAccessToken());
                        return chain.b(retryBuilder.n());
                    }
                }
            } catch (Exception e) {
                // If refreshing throws, the request is sent again with the same old token.
                e.printStackTrace();
                return chain.b(authorizedRequest);
            }
        }
        return response;
    }
}
