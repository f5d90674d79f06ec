/*
 * Builds the two HTTP API clients. providesCalneLinAPI assembles an OkHttp client with six
 * interceptors and sets three builder values from Util.b(30L). It then creates CalneLinAPI through
 * an ApiClientBuilder with a JSON converter built from the DispatcherProvider. providesLanguageApi
 * follows the same steps for LanguageApi but with one interceptor and Util.b(5L).
 */
package com.calnelin.app.di;

import android.app.Application;

import com.calnelin.app.api.CalneLinAPI;
import com.calnelin.app.api.LanguageApi;
import com.calnelin.app.core.ApiBaseUrl;
import com.calnelin.app.core.AppPreferences;
import com.calnelin.app.core.LanguageApiBaseUrl;

import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import unnamed.ApiBaseUrlInterceptor;
import unnamed.ApiClientBuilder;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopes;
import unnamed.Coroutines;
import unnamed.DeviceInterceptor;
import unnamed.DispatcherBase;
import unnamed.DispatcherProvider;
import unnamed.DispatcherSource;
import unnamed.Factory;
import unnamed.IoDispatcher;
import unnamed.JobFactory;
import unnamed.JsonConverterFactory;
import unnamed.LanguageInterceptor;
import unnamed.NavHostController;
import unnamed.RequestInterceptor;
import unnamed.RetryInterceptor;
import unnamed.UserAgentInterceptor;

public final class NetworkModule {
    public static final int $stable = 0;

    /**
     * Builds a NavHostController from the application context and returns it typed as
     * CoroutineLauncher.
     */
    public final CoroutineLauncher provideNavController(Application application) {
        return new NavHostController(application.getApplicationContext());
    }

    public final CalneLinAPI providesCalneLinAPI(final AppPreferences appPreferences, final ApiBaseUrl apiBaseUrl, final DispatcherProvider dispatcherProvider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        EmptyList.INSTANCE.getClass();
        ApiBaseUrlInterceptor apiBaseUrlInterceptor = new ApiBaseUrlInterceptor(apiBaseUrl);
        // Interceptors are appended to builder.c in this order: base URL, language, retry, user
        // agent, request, device. Inserting a new one changes its position relative to the others.
        builder.c.add(apiBaseUrlInterceptor);
        LanguageInterceptor languageInterceptor = new LanguageInterceptor();
        // The interceptor starts with "en"; the coroutine launched next receives both
        // appPreferences and this same interceptor object.
        languageInterceptor.language = "en";
        DispatcherBase defaultDispatcher = DispatcherSource.DEFAULT;
        // Runs on the IO dispatcher under a supervisor job
        Coroutines.launch(CoroutineScopes.scopeOf(Factory.plus(IoDispatcher.INSTANCE, JobFactory.supervisorJob())), null, null,
                new QueryParamInterceptor$1(appPreferences, languageInterceptor, null), 3);
        builder.c.add(languageInterceptor);
        RetryInterceptor retryInterceptor = new RetryInterceptor();
        builder.c.add(retryInterceptor);
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
        builder.c.add(userAgentInterceptor);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        builder.c.add(requestInterceptor);
        DeviceInterceptor deviceInterceptor = new DeviceInterceptor();
        builder.c.add(deviceInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = Util.b(30L);
        builder.s = Util.b(30L);
        builder.t = Util.b(30L);
        OkHttpClient httpClient = new OkHttpClient(builder);
        ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
        apiClientBuilder.httpClient = httpClient;
        apiClientBuilder.setDefaultBaseUrl();
        // The converter is built from the DispatcherProvider parameter, which providesLanguageApi
        // also uses for its converter.
        JsonConverterFactory converterFactory = new JsonConverterFactory(dispatcherProvider);
        apiClientBuilder.converterFactories.add(converterFactory);
        return (CalneLinAPI) apiClientBuilder.build().create(CalneLinAPI.class);
    }

    /**
     * Unlike the main client, this one gets no language, retry, user agent, request or device
     * interceptor. It sets only two builder values, from Util.b(5L), and takes its host holder
     * from LanguageApiBaseUrl instead of ApiBaseUrl.
     */
    public final LanguageApi providesLanguageApi(LanguageApiBaseUrl languageApiBaseUrl, final DispatcherProvider dispatcherProvider) {
        ApiClientBuilder apiClientBuilder = new ApiClientBuilder();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = Util.b(5L);
        builder.s = Util.b(5L);
        ApiBaseUrlInterceptor apiBaseUrlInterceptor = new ApiBaseUrlInterceptor(languageApiBaseUrl);
        builder.c.add(apiBaseUrlInterceptor);
        apiClientBuilder.httpClient = new OkHttpClient(builder);
        apiClientBuilder.setDefaultBaseUrl();
        JsonConverterFactory converterFactory = new JsonConverterFactory(dispatcherProvider);
        apiClientBuilder.converterFactories.add(converterFactory);
        return (LanguageApi) apiClientBuilder.build().create(LanguageApi.class);
    }
}
