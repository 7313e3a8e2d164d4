/*
 * Builds one Retrofit service for each instance. The constructor settles the base URL and its
 * host, then wires an OkHttp client whose single interceptor sends every outgoing request through
 * rewrite. It then creates the service proxy that getService returns. rewrite first adds the
 * token, judged on the request's own host, and then applies the server override to the scheme,
 * host and port.
 */
package com.brivelor.baselib.http;

import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.core.InitConfig;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit(Gson, RxJava) on OkHttp. An empty baseUrl means InitConfig's URL. Each request to the
 * shop's host gets the saved user_token as a query parameter. The Java system property
 * "shop.server" (e.g. http://127.0.0.1:8080/), when set, sends every request to that server with
 * the same path.
 */
public class HttpClient<T> {
    public static final String SERVER_PROPERTY = "shop.server";
    private final T service;

    public HttpClient(String baseUrl, Class<T> serviceClass) {
        final String url = StringUtils.isSpace(baseUrl) ? new InitConfig().BASE_URL : baseUrl;
        // The URL must parse as an http or https URL: HttpUrl.parse returns null otherwise, and
        // host() then throws before any client exists.
        final String shopHost = HttpUrl.parse(url).host();
        // Connecting times out after 15 seconds, and each read or write after 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Runs on every call made through this client, before the request goes
                        // out.
                        return chain.proceed(rewrite(chain.request(), shopHost));
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(serviceClass);
    }

    public T getService() {
        return service;
    }

    private static Request rewrite(Request request, String shopHost) {
        HttpUrl.Builder url = request.url().newBuilder();
        // The token is read at each request, so a token saved after login applies without building
        // a new client.
        String token = SharedPreferenceUtils.getString(Constants.USER_TOKEN, "");
        // The host is checked before the override below, so the token follows the request's
        // original host; an absolute URL on another host gets no token.
        if (!StringUtils.isEmpty(token) && request.url().host().equals(shopHost)) {
            url.addQueryParameter(Constants.USER_TOKEN, token);
        }
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server != null) {
            url.scheme(server.scheme()).host(server.host()).port(server.port());
        }
        // The rebuilt request keeps the original method, headers and body; only the URL is
        // replaced.
        return request.newBuilder().url(url.build()).build();
    }
}
