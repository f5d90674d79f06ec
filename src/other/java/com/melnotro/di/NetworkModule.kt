package com.melnotro.di

import android.app.Application
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import unnamed.ApiConfig
import unnamed.MelnoTroRequestInterceptor
import unnamed.MelnoTroResponseInterceptor
import unnamed.PortalInterceptor
import unnamed.ViewModelScopes
import unnamed.kp
import unnamed.mI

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
            .build()

        val BASE_URL = "https://service.example/api/"

        val retrofitBuilder = mI()
        retrofitBuilder.b = client // Inject the configured client
        retrofitBuilder.a(BASE_URL)
        // Each API builds its own createGson() result instead of using the jp singleton.
        retrofitBuilder.d.add(kp(ViewModelScopes.createGson()))
        return retrofitBuilder.b().b(HelloDBTAPI::class.java)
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
            .build()

        val centralDBTApiUrl = "https://pos.dbtfert.nic.in"

        val retrofitBuilder = mI()
        retrofitBuilder.b = client
        retrofitBuilder.a(centralDBTApiUrl)
        retrofitBuilder.d.add(kp(ViewModelScopes.createGson()))
        return retrofitBuilder.b().b(CentralDBTAPI::class.java)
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
            .build()

        val retrofitBuilder = mI()
        retrofitBuilder.b = client
        retrofitBuilder.a("https://dynamic.url")
        retrofitBuilder.d.add(kp(ViewModelScopes.createGson()))
        return retrofitBuilder.b().b(StateDBTAPI::class.java)
    }
}
