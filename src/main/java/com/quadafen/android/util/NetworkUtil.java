/*
 * Lazily builds process-wide singletons: one HttpService whose request handler sends each request
 * through a shared RetryThrottler, passing the request uri and a supplier that runs a
 * UrlConnectionRequestHandler. All three getters synchronize on the class, so the first caller
 * creates each instance and every later caller gets that same one.
 */
package com.quadafen.android.util;

import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.RetryThrottler;
import com.quadafen.net.HttpService;
import com.quadafen.net.UrlConnectionRequestHandler;

import java.util.concurrent.TimeUnit;

public class NetworkUtil {
	private static RetryThrottler retryThrottler;
	private static HttpService.RequestHandler httpRequestHandler;
	private static HttpService httpService;

	private static synchronized HttpService.RequestHandler getHttpRequestHandler() {
		// The check is synchronized, so callers racing on the first call share one handler.
		if (httpRequestHandler == null) {
			httpRequestHandler = new HttpService.RequestHandler() {
				// This initializer runs inside the synchronized getHttpRequestHandler; the class
				// lock is reentrant, so the nested synchronized getRetryThrottler call does not
				// block.
				private final RetryThrottler retryThrottler = NetworkUtil.getRetryThrottler();
				private final HttpService.RequestHandler delegate = new UrlConnectionRequestHandler();
				@Override
				public HttpService.Response handleRequest(final HttpService.Request request) {
					// The delegate call is wrapped in a Supplier, so the throttler decides when or
					// whether it runs.
					return retryThrottler.throttle(request.uri, new Supplier<HttpService.Response>() {
						@Override
						public HttpService.Response get() {
							return delegate.handleRequest(request);
						}
					});
				}
			};
		}
		return httpRequestHandler;
	}

	static synchronized RetryThrottler getRetryThrottler() {
		if (retryThrottler == null) {
			retryThrottler = new RetryThrottler(2, TimeUnit.SECONDS);
		}
		return retryThrottler;
	}

	public static synchronized HttpService getHttpService() {
		if (httpService == null) {
			httpService = new HttpService(getHttpRequestHandler());
		}
		return httpService;
	}
}
