package com.melnotro.di

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiConfig
import unnamed.MelnoTroRequestInterceptor
import unnamed.MelnoTroResponseInterceptor
import unnamed.PortalInterceptor

/**
 * The NavController binding is unscoped. Each injection gets a new NavHostController built from
 * the application context.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Provides a navigation controller bound to the application context.
     */
    @Provides
    fun provideNavController(application: Application): NavController {
        return NavHostController(application.applicationContext)
    }

    // --- Network Timeout Configuration ---
    private val NETWORK_TIMEOUT = 30L

    @Singleton
    @Provides
    fun providesHelloDBTAPI(): HelloDBTAPI {
        // Interceptors run in the order they are added: AuthInterceptor, then the request
        // interceptor, then the response interceptor. The 30-second limit applies to connect, read
        // and write separately.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(MelnoTroRequestInterceptor())
            .addInterceptor(MelnoTroResponseInterceptor())
            .connectTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .apiBaseUrlOverride("hello")
            .build()

        val BASE_URL = "https://service.example/api/"

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(client) // Inject the configured client
        retrofitBuilder.baseUrl(BASE_URL)
        // Each API builds its own createGson() result instead of using the shared Gson singleton.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return retrofitBuilder.build().create(HelloDBTAPI::class.java)
    }

    /**
     * Provides the Retrofit interface for the Central DBT API.
     */
    @Singleton
    @Provides
    fun provideCentralDBTAPI(): CentralDBTAPI {
        // Starts from ApiConfig.createClientBuilder, so AuthInterceptor, the two MelnoTro
        // interceptors and NETWORK_TIMEOUT are not added here.
        val client = ApiConfig.createClientBuilder()
            .addInterceptor(PortalInterceptor())
            .apiBaseUrlOverride("central")
            .build()

        val centralDBTApiUrl = "https://pos.dbtfert.nic.in"

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(client)
        retrofitBuilder.baseUrl(centralDBTApiUrl)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return retrofitBuilder.build().create(CentralDBTAPI::class.java)
    }

    /**
     * Provides the Retrofit interface for the State DBT portals.
     */
    @Singleton
    @Provides
    fun provideStateDBTAPI(): StateDBTAPI {
        // stateApiInterceptor is added first, so it runs before PortalInterceptor on every
        // request.
        val client = ApiConfig.createClientBuilder()
            .addInterceptor(ApiConfig.stateApiInterceptor)
            .addInterceptor(PortalInterceptor())
            .apiBaseUrlOverride("state")
            .build()

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(client)
        retrofitBuilder.baseUrl("https://dynamic.url")
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return retrofitBuilder.build().create(StateDBTAPI::class.java)
    }

    /**
     * Read here, once per client: the JVM system property melnotro.api.baseUrl (e.g.
     * "http://127.0.0.1:PORT/"), set by the tests and the start, sends every service to that one
     * local server. Each request keeps its whole path under a prefix naming the service:
     * <override>hello/api/..., <override>central/DBT3_3/..., <override>state/<path of the shop's
     * webServiceURL>/services/rest/.... Added last, so it runs after stateApiInterceptor has
     * chosen the shop's URL. When the property is unset the client is left unchanged.
     */
    private fun OkHttpClient.Builder.apiBaseUrlOverride(service: String): OkHttpClient.Builder {
        val override = System.getProperty("melnotro.api.baseUrl")?.toHttpUrl() ?: return this
        return addInterceptor { chain ->
            val url = chain.request().url
            val target = override.newBuilder()
                .addPathSegment(service)
                .addEncodedPathSegments(url.encodedPath.removePrefix("/"))
                .encodedQuery(url.encodedQuery)
                .build()
            chain.proceed(chain.request().newBuilder().url(target).build())
        }
    }
}
