/*
 * Builds Retrofit services over OkHttp, runs their calls and turns failed HTTP responses into the
 * app's exception types. executeCall checks connectivity, runs a call block and either returns the
 * body or throws by status code. refreshSession wraps executeCall: on a 400 it calls refreshTokens
 * and retries once, and on a 401 it clears the login flags. The tokens live in AppPrefs:
 * createService reads accessToken by default on each call and refreshTokens writes both tokens.
 * downloadFile uses the shared lazy client and the same status mapping.
 */
package app.api

import app.errors.AltNetworkErrorException
import app.errors.BaseLocalizedException
import app.errors.FormattedWarningException
import app.errors.GenericErrorException
import app.errors.InvalidInputException
import app.errors.NetworkErrorException
import app.errors.UnknownErrorException
import app.errors.UnknownStateException
import app.core.AppContextHolder
import app.core.AppPrefs
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.AppVersion
import com.jalriren.chat.dating.massenger.model.entity.Tokens
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Built on first use and shared by downloadFile only; each createService call builds its own
     * client.
     */
    val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun downloadFile(file: File, url: String) {
        val req = Request.Builder().url(url).build()

        // execute is synchronous, so the calling thread blocks until the response arrives.
        val res = client.newCall(req).execute()
        val b = res.body

        // On success the body is streamed into the file, replacing its contents; a null body
        // writes nothing.
        if (res.isSuccessful) {
            b?.run {
                val sink = file.sink().buffer()
                try {
                    sink.writeAll(source())
                } finally {
                    sink.close()
                }
            }
        }

        // Same mapping as executeCall, with the response body text as the message; for example, a
        // 409 throws NetworkErrorException carrying the server's text.
        if (!res.isSuccessful) {
            when (res.code) {
                400 -> throw UnknownErrorException(b?.string())
                401 -> throw UnknownStateException(b?.string())
                403 -> throw GenericErrorException(R.string.bruh, b?.string())
                409 -> throw NetworkErrorException(b?.string())
                413 -> throw InvalidInputException(b?.string())
                422 -> throw AltNetworkErrorException(b?.string())
                423 -> throw GenericErrorException(-3, b?.string())

                else -> throw BaseLocalizedException(R.string.unknown_error, b?.string())
            }
        }
    }

    /**
     * The token default is read from prefs at call time, so services created after refreshTokens
     * carry the new access token. Every argument after clazz has a default, and JvmOverloads
     * exposes these defaults to Java.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> createService(
        clazz: Class<T>,
        token: String = AppPrefs.prefs.getString("accessToken", "") ?: "",
        cacheTime: Int? = null,
        timeoutSeconds: Long = 10,
        baseUrl: String = AppContextHolder.inferFakeUrl(),
    ): T {
        val clientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(ConfigurableInterceptor(0, token))
            // One value sets all three timeouts, 10 seconds each by default.
            connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            // A disk cache and a second, network-level interceptor are added only when cacheTime
            // is given.
            if (cacheTime != null) {
                addNetworkInterceptor(ConfigurableInterceptor(1, cacheTime))
                cache(
                    Cache(
                        directory = AppContextHolder.appContext.cacheDir,
                        maxSize = 10L * 1024 * 1024,
                    )
                )
            }
        }
        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(clazz)
    }

    /** The app version the server offers. */
    suspend fun createVersionCall(): Response<AppVersion> = createService(AuthApi::class.java).appVersion()

    /**
     * Runs block through executeCall, refreshing the tokens and retrying once when the first
     * attempt fails with a 400.
     */
    suspend fun <T : Any> refreshSession(
        block: suspend () -> Response<out T>,
    ): T {
        try {
            return executeCall(block)
        } catch (e: UnknownErrorException) {
            // On 400, refresh the tokens below and retry once
        } catch (e: Exception) {
            // Other localized errors pass through, cancellation keeps propagating as a
            // CancellationException, and anything else becomes a generic unknown_error.
            if (e is BaseLocalizedException) throw e
            if (e is CancellationException) throw CancellationException()
            throw BaseLocalizedException(R.string.unknown_error, null)
        }

        // Any failure in the refresh or in the retry lands in the catch below.
        try {
            refreshTokens()

            return executeCall(block)
        } catch (e: Exception) {
            // A 401 clears both login flags; the exception is still rethrown below, as itself or
            // as unknown_error.
            if (e is UnknownStateException) {
                AppPrefs.prefs.edit {
                    putBoolean("loggedChat", false)
                }
                AppPrefs.prefs.edit {
                    putBoolean("loggedAccount", false)
                }
            }

            if (e is BaseLocalizedException) throw e
            throw BaseLocalizedException(R.string.unknown_error, null)
        }
    }

    /**
     * refreshSession for the calls app/profile types as a plain suspend function (FetchTask,
     * MessageSendRequest, UpdateStatusTask): what they return is the API's Response.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("refreshSessionOfAny")
    suspend fun refreshSession(block: suspend () -> Any?): Any = refreshSession<Any> { block() as Response<out Any> }

    /** Trades the refresh token for new tokens and stores both (refreshSession's refresh, the socket's reconnect). */
    suspend fun refreshTokens() {
        // The refresh token is sent as the service's token. This call goes through executeCall
        // directly, so a 400 here is thrown rather than retried.
        val jwt = executeCall { createService(AuthApi::class.java, AppPrefs.refreshToken).refreshToken() } as Tokens
        // commit = true writes the new tokens synchronously, before refreshSession's single retry
        // runs.
        AppPrefs.prefs.edit(commit = true) {
            putString("accessToken", jwt.accessToken)
        }
        AppPrefs.prefs.edit(commit = true) {
            putString("refreshToken", jwt.refreshToken)
        }
    }

    suspend fun <T : Any> executeCall(block: suspend () -> Response<out T>): T {
        val ctx = AppContextHolder.appContext
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the device counts as connected only if the active network has a
        // Wi-Fi, cellular, Ethernet or Bluetooth transport. Older versions use activeNetworkInfo
        // instead.
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = network?.let { cm.getNetworkCapabilities(it) }
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true
        } else {
            val netInfo = cm.activeNetworkInfo
            netInfo?.isConnected == true
        }

        if (!connected) {
            // The block is never run without a network.
            throw FormattedWarningException(R.string.withoutInternet, null, emptyArray())
        }

        val res = block()
        val raw = res.raw()
        val b = res.errorBody()

        if (raw.isSuccessful) {
            // A successful response with a null body throws NullPointerException here, which
            // refreshSession turns into unknown_error.
            return res.body()!!
        }

        // The error body is read once as a string and becomes the exception's message; codes not
        // listed fall to unknown_error.
        when (raw.code) {
            400 -> throw UnknownErrorException(b?.string())
            401 -> throw UnknownStateException(b?.string())
            403 -> throw GenericErrorException(R.string.bruh, b?.string())
            409 -> throw NetworkErrorException(b?.string())
            413 -> throw InvalidInputException(b?.string())
            422 -> throw AltNetworkErrorException(b?.string())
            423 -> throw GenericErrorException(-3, b?.string())

            else -> throw BaseLocalizedException(R.string.unknown_error, b?.string())
        }
    }
}
