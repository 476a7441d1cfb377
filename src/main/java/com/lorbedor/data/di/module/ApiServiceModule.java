/*
 * Builds the app's single HTTP stack and wires it into the dependency graph. One OkHttpClient and
 * one Retrofit are each cached in a static volatile field behind double-checked locking, and a
 * token repository, a proxy handler and an API service proxy are built on top of them. The client
 * carries an interceptor for requests to the configured host. It appends a version field to POST
 * form bodies and adds fixed query parameters, and in private mode it rebuilds report paths. The
 * client is resolved before Retrofit, and getRetrofit then fills the report path list that the
 * interceptor reads at request time.
 */
package com.lorbedor.data.di.module;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.OkHttpManager;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.brucezz.apimock.MockInterceptor;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class ApiServiceModule {

    /**
     * Shared by every module instance. Once it is set, later getOkHttpClient calls return it and
     * ignore their appUrl argument. volatile makes the write inside the locked block visible to
     * the unlocked first check.
     */
    private static volatile OkHttpClient sOkHttpClientInstance;
    /**
     * Cached the same way as the client, so the first okHttpClient and url passed to getRetrofit
     * decide the instance for the whole process.
     */
    private static volatile Retrofit sRetrofitInstance;
    /**
     * Holds the path fragments matched by isUrlContainsReport, and stays empty until getRetrofit
     * refills it. The client's interceptor reads this list on every request, from the module
     * instance that built the client.
     */
    private ArrayList<String> needHandleReportMethods = new ArrayList<>();


    @Provides
    @Singleton
    Retrofit provideRetrofitApi(OkHttpClient okHttpClient, IAppUrl appUrl) {
        return getRetrofit(okHttpClient, appUrl);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(IAppUrl appUrl) {
        return getOkHttpClient(appUrl);
    }

    /**
     * Wraps the same client that Retrofit was built with, so both share its interceptors, timeouts
     * and SSL setup.
     */
    @Provides
    @Singleton
    IOkHttpManager provideOkHttpManager(OkHttpClient okHttpClient) {
        return new OkHttpManager(okHttpClient);
    }

    /**
     * Depends on Retrofit, so resolving it also builds the client and fills the report path list
     * if that has not happened yet.
     */
    @Provides
    @Singleton
    ITokenRepository provideTokenRepository(Retrofit retrofit,
                                            GlobalEntity globalEntity,
                                            IAppParam appParam) {
        return new TokenRepositoryImpl(globalEntity, retrofit, appParam);
    }

    @Provides
    @Singleton
    ProxyHandler provideProxyHandler(ITokenRepository tokenRepository,
                                     GlobalEntity globalEntity,
                                     INetworkManager netWork,
                                     IMDGlobalManager globalManager) {
        return new ProxyHandler(tokenRepository, globalEntity, netWork, globalManager);
    }

    /**
     * Pulls in the whole chain above: Retrofit and, through the handler, the token repository.
     */
    @Provides
    @Singleton
    ApiServiceProxy provideApiServiceProxy(Retrofit retrofit, ProxyHandler handler) {
        return ApiServiceProxy.getInstance(retrofit, handler);
    }

    private Retrofit getRetrofit(OkHttpClient okHttpClient, IAppUrl url) {
        // Runs on every call, even when the Retrofit instance already exists, so the list is
        // rebuilt from these four entries each time rather than growing.
        needHandleReportMethods = new ArrayList<>();
        needHandleReportMethods.add("report/report/list");
        needHandleReportMethods.add("report/report/get");
        needHandleReportMethods.add("report/custom/getPage");
        needHandleReportMethods.add("report/custom/updatePage");

        // The unlocked check skips the lock once the instance is built. The locked recheck stops
        // two threads that both saw null from building it twice.
        if (sRetrofitInstance == null) {
            synchronized (Retrofit.class) {
                if (sRetrofitInstance == null) {
                    // Dates are written with minute precision, so any seconds are dropped on
                    // output.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
                    // The base URL comes from the first IAppUrl seen. Retrofit rejects a base URL
                    // whose path does not end in a slash.
                    Retrofit.Builder builder = new Retrofit.Builder()
                            .baseUrl(url.getHttpHostAddress())
                            .client(okHttpClient)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

                    try {
                        // replace the builder's converter list so the Gson converter is the only one
                        List<Converter.Factory> converterFactories = new ArrayList<>();
                        converterFactories.add(GsonConverterFactory.create(gson));

                        // Targets the builder's private converterFactories field by name. If that
                        // field is absent or cannot be set, the exception lands in the catch
                        // below.
                        Field declaredField = builder.getClass().getDeclaredField("converterFactories");
                        declaredField.setAccessible(true);
                        declaredField.set(builder, converterFactories);
                    } catch (Exception e) {
                        // reflection failed, fall back to the public API
                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                    }

                    sRetrofitInstance = builder.build();
                }
            }
        }

        return sRetrofitInstance;
    }

    private OkHttpClient getOkHttpClient(IAppUrl appUrl) {
        // Uses the same double-checked pattern as getRetrofit, locked on OkHttpClient.class. The
        // appUrl captured here is the one the interceptor consults for the whole process.
        if (sOkHttpClientInstance == null) {
            synchronized (OkHttpClient.class) {
                if (sOkHttpClientInstance == null) {
                    // Connecting, reading and writing each time out after 30 seconds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .writeTimeout(30000, TimeUnit.MILLISECONDS);
                    // In debug builds only, Stetho is added as a network interceptor, and the mock
                    // and header logging as application interceptors. Because they are added
                    // first, the two application interceptors run ahead of the parameter
                    // interceptor below and see the request before it is rewritten.
                    if (BuildConfigHelper.DEBUG) {
                        builder.addNetworkInterceptor(new StethoInterceptor());
                        builder.addInterceptor(new MockInterceptor());

                        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                        builder.addInterceptor(logging);
                    }


                    // adds the version to POST form bodies and common query parameters to requests for the app host;
                    // for private deployments, report requests get the base url's path segments prepended
                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            boolean isPost = false;
                            FormBody formBody = null;
                            // Only an upper- or lower-case POST with a FormBody is rebuilt. Other
                            // bodies and mixed-case methods keep their body unchanged.
                            if (request.method().equals("POST") || request.method().equals("post")) {
                                RequestBody reqst = request.body();
                                if (reqst instanceof FormBody) {
                                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                                    FormBody requestBody = (FormBody) reqst;
                                    if (requestBody.size() > 0) {
                                        for (int i = 0; i < requestBody.size(); i++) {
                                            bodyBuilder.add(requestBody.name(i), requestBody.value(i));
                                        }
                                    }
                                    // version is appended after the copied fields, so a body that
                                    // already holds a version field ends up with two.
                                    bodyBuilder.add("version", BuildConfigHelper.VERSION_NAME);
                                    formBody = bodyBuilder.build();
                                    isPost = true;
                                }
                            }


                            // The base URL is parsed from the current host address on every
                            // request. Requests to any other host go out untouched, and the form
                            // body rebuilt above is discarded for them.
                            HttpUrl baseUrl = HttpUrl.parse(appUrl.getHttpHostAddress());
                            if (!TextUtils.equals(request.url().host(), baseUrl.host())) {
                                return chain.proceed(request);
                            }

                            // Stays empty unless private mode is on and the URL matches a report
                            // path. An empty list leaves the path unchanged further down.
                            final List<String> templist = new ArrayList<>();
                            try {
                                if (NetConstant.isPrivate) {
                                    String urlString = request.url().url().toString();
                                    boolean isContains = isUrlContainsReport(urlString);
                                    if (isContains) {
                                        // Base path segments other than api that are not already
                                        // in the request path go before the request's own
                                        // segments. For example, a base path ctx/api/ with a
                                        // request path report/report/get gives
                                        // ctx/report/report/get.
                                        List<String> urlpathSegments = request.url().pathSegments();
                                        for (String lambUrlPathSegment : baseUrl.pathSegments()) {
                                            if (!"api".equals(lambUrlPathSegment)
                                                    && !urlpathSegments.contains(lambUrlPathSegment)) {
                                                templist.add(lambUrlPathSegment);
                                            }
                                        }
                                        templist.addAll(urlpathSegments);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            HttpUrl.Builder builderUrl = request.url().newBuilder();
                            // These parameters are added to every request for the app host, and
                            // appended even if the URL already carries them. format and account go
                            // in as already encoded values.
                            builderUrl.addEncodedQueryParameter("format", "json")
                                    .addEncodedQueryParameter("account", "true")
                                    .addQueryParameter("version", BuildConfigHelper.VERSION_NAME)
                                    .addQueryParameter("appSource", "0")
                                    .build();

                            try {
                                // Clears the path by removing segment 0 once per original segment,
                                // then adds templist in order. A failed removal is printed and the
                                // loop carries on.
                                if (NetConstant.isPrivate && (!templist.isEmpty())) {
                                    List<String> segmentsList = request.url().pathSegments();
                                    for (int i = 0; i < segmentsList.size(); i++) {
                                        try {
                                            builderUrl.removePathSegment(0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    for (String pathSegment : templist) {
                                        builderUrl.addPathSegment(pathSegment);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HttpUrl url = builderUrl.build();
                            // Only the rebuilt form body replaces the original body. Every other
                            // request keeps its body and gets just the new URL.
                            if (isPost) {
                                return chain.proceed(request.newBuilder().post(formBody).url(url).build());
                            }
                            request = request.newBuilder().url(url).build();
                            return chain.proceed(request);
                        }
                    });





                    // SSL setup backed by the platform trust store and host name checks
                    final X509TrustManager trustManager;
                    final SSLSocketFactory sslSocketFactory;
                    // Delegates to OkHttp's standard host name check; see HOSTNAME_VERIFIER.
                    builder.hostnameVerifier(HOSTNAME_VERIFIER);
                    L.d("\u5ffd\u7565ssl\u9a8c\u8bc1");
                    // Each trust check is handed to the platform's default X509 trust manager,
                    // which platformTrustManager looks up afresh on every call. The client
                    // therefore trusts whatever the system trust store trusts.
                    trustManager = new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            platformTrustManager().checkClientTrusted(chain, authType);

                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            platformTrustManager().checkServerTrusted(chain, authType);

                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            // Returns an empty issuer list if no platform trust manager can be
                            // obtained.
                            try {
                                return platformTrustManager().getAcceptedIssuers();
                            } catch (CertificateException e) {
                                return new X509Certificate[]{};
                            }
                        }
                    };
                    // If the context cannot be created or initialised, the error is only printed,
                    // and the builder keeps OkHttp's default socket factory and trust manager.
                    try {
                        SSLContext sslContext = SSLContext.getInstance("SSL");
                        sslContext.init(null, new TrustManager[]{trustManager}, null);
                        sslSocketFactory = sslContext.getSocketFactory();
                        builder.sslSocketFactory(sslSocketFactory, trustManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    sOkHttpClientInstance = builder.build();
                }
            }
        }

        return sOkHttpClientInstance;

    }

    /**
     * Initialising the factory with a null KeyStore selects the system's default trust store, and
     * the first X509TrustManager it returns is used. Lookup errors are rethrown as
     * CertificateException so the trust checks above can propagate them.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Plain substring test over the whole URL, query included. Any URL containing
     * report/report/list, such as one ending in report/report/listAll, also matches. A null or
     * empty list matches nothing.
     */
    private boolean isUrlContainsReport(String urlString) {
        if (needHandleReportMethods == null) {
            return false;
        }
        for (String s : needHandleReportMethods) {
            if (urlString.contains(s)) {
                return true;
            }
        }
        return false;
    }



    /**
     * An instance field set when the module is constructed, so it is ready before getOkHttpClient
     * reads it.
     */
    HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    };
}
