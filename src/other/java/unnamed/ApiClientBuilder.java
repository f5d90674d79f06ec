/*
 * Collects settings for an ApiClient and assembles it in build, placing built-in converter and
 * adapter factories around the caller's own. A base URL must be set first, either directly or
 * through setDefaultBaseUrl, because build throws without one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiClientBuilder {
    public HttpUrl baseUrl;
    public OkHttpClient httpClient;
    public final PlatformSupport platform;
    public final ArrayList converterFactories = new ArrayList();
    public final ArrayList callAdapterFactories = new ArrayList();

    public ApiClientBuilder() {
        this.platform = PlatformSupport.DEFAULT;
    }

    /**
     * Installs a fixed base URL, throwing IllegalArgumentException instead if its last path
     * segment is not empty; baseUrl is left untouched on failure.
     */
    public final void setDefaultBaseUrl() {
        HttpUrl url = HttpUrl.k.c("https://placeholder.invalid/api/");
        ArrayList pathSegments = url.f;
        // the last path segment is empty only when the URL ends with a slash
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        this.baseUrl = url;
    }

    public final ApiClient build() {
        if (this.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // Uses the caller's client when one was set, otherwise a new default OkHttpClient.
        OkHttpClient okHttpClient = this.httpClient;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        Executor callbackExecutor = this.platform.defaultCallbackExecutor();
        // Caller adapter factories come first and the two built-ins are appended after them, so
        // every caller factory is listed ahead of FutureAdapterFactory and ExecutorAdapterFactory.
        ArrayList adapterFactories = new ArrayList(this.callAdapterFactories);
        adapterFactories.addAll(Arrays.asList(new AdapterFactory[]{FutureAdapterFactory.INSTANCE, new ExecutorAdapterFactory(callbackExecutor)}));
        // Sized for the caller's converters plus the two built-ins; the final order is the enabled
        // DefaultConverterFactory, then the caller's factories, then FallbackConverterFactory
        // last.
        ArrayList converters = new ArrayList(this.converterFactories.size() + 2);
        DefaultConverterFactory defaultConverterFactory = new DefaultConverterFactory();
        defaultConverterFactory.enabled = true;
        converters.add(defaultConverterFactory);
        converters.addAll(this.converterFactories);
        converters.addAll(Collections.singletonList(FallbackConverterFactory.INSTANCE));
        // Both factory lists are wrapped unmodifiable, and the platform's callback executor is
        // passed to the client as well as to the executor adapter.
        return new ApiClient(okHttpClient, this.baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor);
    }
}
