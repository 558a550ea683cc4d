/*
 * Fetches the keyboard list from a remote service and returns a Result of domain items sorted by
 * descending id. The call runs on the IO dispatcher. Its outcome becomes an ApiResult, which is
 * then turned into a Result carrying a localized message on failure. Retrofit and ApiService are
 * created lazily and cached in fields.
 */
package app.remote

import ads.remote.ApiResult
import ads.remote.ConfigKeys2
import ads.remote.ErrorParser
import ads.remote.ErrorType
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.module.customkeyboardmodule.data.remote.ApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException
import lib.module.customkeyboardmodule.data.mapper.KeyboardMapper
import lib.module.customkeyboardmodule.data.remote.KeyboardDto
import lib.module.customkeyboardmodule.domain.model.KeyboardItem
import core.R

object RemoteApi {
    private var apiService: ApiService? = null
    private var retrofit: Retrofit? = null

    /**
     * The projectId matters only on the first call. After that the cached service is returned, and
     * its client keeps the header value it was built with.
     */
    private fun getService(projectId: String = "YOUR_PROJECT_ID"): ApiService {
        if (apiService == null) {
            apiService = createRetrofit(projectId).create(ApiService::class.java)
        }
        return apiService!!
    }

    suspend fun fetchKeyboardList(context: Context,projectId: String?): Result<List<KeyboardItem>> {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = projectId?.let {
                    getService(projectId).getKeyboardList()
                } ?: getService().getKeyboardList()
                // A 2xx response with a null body becomes SuccessWithoutBody, which later maps to
                // a failure carrying the unknown_error string.
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        ApiResult.Success(body, response.code())
                    } ?: ApiResult.SuccessWithoutBody(response.code())
                } else {
                    ApiResult.Error(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // SocketTimeoutException extends IOException, so its branch must come first or
                // timeouts would be reported as NETWORK.
                when (e) {
                    is HttpException -> ApiResult.Error(ErrorType.HTTP, ErrorParser.parseErrorMessage(e.response()?.errorBody()))
                    is SocketTimeoutException -> ApiResult.Error(ErrorType.TIMEOUT)
                    is IOException -> ApiResult.Error(ErrorType.NETWORK)
                    else -> ApiResult.Error(ErrorType.UNKNOWN)
                }
            }
        }
        return when (response) {
            is ApiResult.Success<*> -> Result.success(
                (response.data as List<KeyboardDto>).map { dto ->
                    KeyboardMapper.toModel(dto)
                }.sortedWith(IdDescendingComparator())
            )
            is ApiResult.Error -> Result.failure(Exception(context.getString(response.errorType.messageRes)))
            is ApiResult.SuccessWithoutBody -> Result.failure(Exception(context.getString(R.string.unknown_error)))
        }
    }

    /**
     * Every request through this client gets a projectId header with the id given here.
     */
    private fun createHttpClient(projectId: String): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                chain.proceed(chain.request().newBuilder().addHeader("projectId", projectId).build())
            }
            .build()
    }

    private fun createRetrofit(projectId: String): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ConfigKeys2.getKey())
                .client(createHttpClient(projectId))
                .build()
        }
        return retrofit!!
    }

    private class IdDescendingComparator : Comparator<KeyboardItem> {
        override fun compare(o1: KeyboardItem, o2: KeyboardItem): Int {
            // The arguments are swapped so larger ids come first. For ids 3 and 7, compare(3, 7)
            // is positive, which puts 7 before 3.
            return compareValues(o2.id, o1.id)
        }
    }
}
