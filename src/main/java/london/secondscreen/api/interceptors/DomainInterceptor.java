/*
 * An OkHttp interceptor that copies each outgoing request, adds the domain id header to the copy,
 * and passes it on down the chain.
 */
package london.secondscreen.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server which festival (domain) the app belongs to.
 */
public class DomainInterceptor implements Interceptor {

    private final String mDomainId;

    public DomainInterceptor(String domainId) {
        mDomainId = domainId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any X-DOMAIN-ID value the request already has, so a request never
        // carries two of these headers.
        Request request = chain.request().newBuilder()
                .header("X-DOMAIN-ID", mDomainId)
                .build();
        return chain.proceed(request);
    }
}
