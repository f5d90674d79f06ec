/*
 * Holds, in final fields, the values a RequestFactoryBuilder collected for one reflected Method,
 * taking the base URL from the builder's retrofit.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class RequestFactory {
    public final Method method;
    public final HttpUrl baseUrl;
    public final String httpMethod;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final boolean isKotlinSuspend;
    public final Headers headers;
    public final MediaType contentType;
    public final ParameterHandler[] parameterHandlers;
    public final String relativeUrl;
    public final boolean hasBody;

    /**
     * builder.retrofit must be non-null or construction throws NullPointerException.
     * parameterHandlers keeps the builder's own array reference, so later writes into that array
     * show here.
     */
    public RequestFactory(RequestFactoryBuilder builder) {
        this.method = builder.method;
        this.baseUrl = builder.retrofit.baseUrl;
        this.httpMethod = builder.httpMethod;
        this.relativeUrl = builder.relativeUrl;
        this.headers = builder.headers;
        this.contentType = builder.contentType;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        this.parameterHandlers = builder.parameterHandlers;
        this.isKotlinSuspend = builder.isKotlinSuspend;
    }
}
