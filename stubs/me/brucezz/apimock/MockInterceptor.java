// Stand-in for apimock's MockInterceptor (not served). No mock definitions exist here: requests go to the server
// unchanged.
package me.brucezz.apimock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
