package com.dortavia.invest.net.callback;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.api.SslHelper;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.network.converter.ApiConverterFactory;
import com.dortavia.invest.request.ServiceUrls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.u;
import okhttp3.x;

import retrofit2.Retrofit;

/**
 * The client builder is static and shared, so every call to createService, including each one from
 * reset(), runs the steps below again on the same builder.
 */
public class ApiClient {
	private static x.a_2 clientBuilder = new x.a_2();

	private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
			.addConverterFactory(new ApiConverterFactory())
			.baseUrl(ServiceUrls.getBaseUrl());

	/**
	 * Retrofit根据注解生成的代理类
	 */
	public static MobileServiceApi service;

	/**
	 * Built on first call and cached; reset() replaces the cached instance.
	 */
	public static MobileServiceApi getService() {
		if (service == null) {
			service = createService(MobileServiceApi.class);
		}
		return service;
	}

	public static <S> S createService(Class<S> serviceClass) {
		clientBuilder.a().add(new u() {
			@Override
			public ac a(u.a_2 chain) throws IOException {
				aa request = chain.request();
				// The IMEI and Wi-Fi IP are read each time this callback runs, so values stored
				// after the service is built are still used.
				String imei = AppPreferences.getInstance().getImei();
				String ip = AppPreferences.getInstance().getWifiIp();
				request = request
						.e()
						.a("Content-Type",
								"text/xml;charset=UTF-8")
						.a("client_service", imei)
						.a("client_ip", ip)
						.a(request.b(), request.d())
						.a();
				return chain.proceed(request);
			}
		});

		// Stays null if opening APN.cer from assets or creating the socket factory throws
		// IOException.
		x client = null;
		try {
			SSLSocketFactory sslSocketFactory = SslHelper.createSocketFactory(EdaiApplication.getInstance()
					.getAssets().open("APN.cer"));

			client = clientBuilder.a(1L, TimeUnit.MINUTES)
					.a(false)
					.c(60L, TimeUnit.SECONDS)
					.b(30L, TimeUnit.SECONDS)
					.a(sslSocketFactory)
					.b();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Retrofit retrofit = retrofitBuilder.client(client).build();
		return retrofit.create(serviceClass);
	}

	public static void reset() {
		retrofitBuilder = null;
		service = null;
		// Rebuilt so ServiceUrls.getBaseUrl() is read again.
		retrofitBuilder = new Retrofit.Builder().addConverterFactory(new ApiConverterFactory()).baseUrl(ServiceUrls.getBaseUrl());
		service = createService(MobileServiceApi.class);
	}
}
