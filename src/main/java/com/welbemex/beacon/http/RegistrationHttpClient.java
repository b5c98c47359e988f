/*
 * Starts the registration fetch as an async coroutine in GlobalScope and returns its Deferred. The
 * coroutine body is FetchMessagesContinuation, which receives this client and so can reach
 * requestCreator and messagingRegistrationApi.
 */
package com.welbemex.beacon.http;

import communicate.CommunicateRequestBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import com.welbemex.beacon.common.http.HttpClientFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles fetching the registration from the registration API.
 */
public final class RegistrationHttpClient implements HttpClientFactory {
	public final CoroutineScope scope = GlobalScope.INSTANCE;
	public final CommunicateRequestBuilder requestCreator;
	public final GetMessagingRegistrationApiResponse messagingRegistrationApi;

	public RegistrationHttpClient(
			CommunicateRequestBuilder requestCreator, 
			GetMessagingRegistrationApiResponse getMessagingRegistrationApiResponse
	) {
		Intrinsics.checkNotNullParameter(requestCreator, "requestCreator");
		Intrinsics.checkNotNullParameter(getMessagingRegistrationApiResponse, "getMessagingRegistrationApiResponse");

		this.requestCreator = requestCreator;
		this.messagingRegistrationApi = getMessagingRegistrationApiResponse;
	}

	@Override
	public Deferred createClient() {
		FetchMessagesContinuation continuation = new FetchMessagesContinuation(this, null);
		// CoroutineStart.DEFAULT schedules the fetch at once rather than on await, and each call
		// starts a separate fetch. Because the scope is GlobalScope, nothing cancels the fetch
		// when a caller goes away.
		return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
	}
}
