/*
 * Creates Retrofit service implementations that share one static OkHttp builder and one static
 * Retrofit builder. The base URL is fixed to StaticStrings.PUBLIC_URL when the class loads, and
 * responses are parsed with Gson.
 */
package talvebex.studyzapp.com.studyzapp.retrofit;

import talvebex.studyzapp.com.studyzapp.classes.StaticStrings;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
        public static final String API_BASE_URL = StaticStrings.PUBLIC_URL;

        private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder =new Retrofit.Builder().baseUrl(API_BASE_URL).addConverterFactory(GsonConverterFactory.create());

        public static <S> S createService(Class<S> serviceClass) {
            // Each call builds a fresh OkHttpClient from the shared builder and sets it on the
            // shared Retrofit builder, so every service gets a new client instance.
            Retrofit retrofit = builder.client(httpClient.build()).build();
            return retrofit.create(serviceClass);
        }
    }
