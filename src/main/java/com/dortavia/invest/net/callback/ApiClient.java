/*
 * Builds the Retrofit proxy for MobileServiceApi on a shared OkHttp builder and caches it in a
 * static field. Each request gets XML content-type, device and IP headers from AppPreferences. TLS
 * uses a socket factory built from the bundled APN.cer asset. reset rebuilds the Retrofit builder,
 * so the base URL is read again from ServiceUrls before a new proxy is made.
 */
package com.dortavia.invest.net.callback;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.api.SslHelper;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.network.converter.ApiConverterFactory;
import com.dortavia.invest.request.ServiceUrls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {
	/**
	 * Shared across every createService call, so its interceptors and timeouts carry over from one
	 * build to the next.
	 */
	private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

	private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
			.addConverterFactory(new ApiConverterFactory())
			.baseUrl(ServiceUrls.getBaseUrl());

	/**
	 * Retrofit根据注解生成的代理类
	 */
	public static MobileServiceApi service;

	/**
	 * Created on the first call and reused afterwards, until reset replaces it.
	 */
	public static MobileServiceApi getService() {
		if (service == null) {
			service = createService(MobileServiceApi.class);
		}
		return service;
	}

	public static <S> S createService(Class<S> serviceClass) {
		// Cleared first so that repeated createService calls do not stack duplicate header
		// interceptors on the shared builder.
		clientBuilder.interceptors().clear();
		clientBuilder.interceptors().add(new Interceptor() {
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException {
				Request request = chain.request();
				// Read on every request rather than once, so changes to the stored IMEI or Wi-Fi
				// IP apply to later calls.
				String imei = AppPreferences.getInstance().getImei();
				String ip = AppPreferences.getInstance().getWifiIp();
				request = request
						.newBuilder()
						.header("Content-Type",
								"text/xml;charset=UTF-8")
						.header("client_service", imei)
						.header("client_ip", ip)
						.method(request.method(), request.body())
						.build();
				return chain.proceed(request);
			}
		});

		OkHttpClient client = null;
		try {
			// The certificate is read from app assets each time a service is created. An
			// IOException from opening it skips the whole client build below.
			SSLSocketFactory sslSocketFactory = SslHelper.createSocketFactory(EdaiApplication.getInstance()
					.getAssets().open("APN.cer"));

			client = clientBuilder.connectTimeout(1L, TimeUnit.MINUTES)
					.retryOnConnectionFailure(false)
					.writeTimeout(60L, TimeUnit.SECONDS)
					.readTimeout(30L, TimeUnit.SECONDS)
					.sslSocketFactory(sslSocketFactory)
					.build();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Retrofit retrofit = retrofitBuilder.client(client).build();
		return retrofit.create(serviceClass);
	}

	/**
	 * Creates a new Retrofit builder so ServiceUrls.getBaseUrl() is evaluated again, then eagerly
	 * replaces the cached proxy.
	 */
	public static void reset() {
		retrofitBuilder = null;
		service = null;
		retrofitBuilder = new Retrofit.Builder().addConverterFactory(new ApiConverterFactory()).baseUrl(ServiceUrls.getBaseUrl());
		service = createService(MobileServiceApi.class);
	}
}
