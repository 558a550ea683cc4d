/*
 * Lazily builds and caches one shared Retrofit stack, where getApiServices creates its service
 * from getRetrofit, which builds on getHttpClient, which in turn adds the interceptor from
 * getLoggingInterceptor. Each getter fills its field on the first call and returns that same
 * cached object on every later call.
 */
package app.api

import com.example.chatgptbackend.ApiServices

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null
    private var apiServices: ApiServices? = null
    private var httpClient: OkHttpClient? = null
    private var loggingInterceptor: HttpLoggingInterceptor? = null

    fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            // The base URL is read from ApiConfig only while building the first Retrofit, so a
            // later change to it does not reach the cached instance.
            retrofit = Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    fun getApiServices(): ApiServices {
        if(apiServices == null) {
            apiServices = getRetrofit().create(ApiServices::class.java)
        }
        return apiServices!!
    }

    fun getHttpClient(): OkHttpClient {
        if(httpClient == null) {
            // Connect and read timeouts are 60 seconds each, while writes are allowed 30 seconds.
            httpClient = OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }
        return httpClient!!
    }

    /**
     * Getter for [loggingInterceptor]
     *
     * @return [HttpLoggingInterceptor]
     */
    fun getLoggingInterceptor(): HttpLoggingInterceptor
    {
        if (loggingInterceptor == null)
            // BODY level logs request and response lines, headers and bodies for every call made
            // through the shared client.
            loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        return loggingInterceptor!!
    }
}
