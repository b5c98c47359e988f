package com.welbemex.beacon.http;

import api.RequestCreator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import com.welbemex.beacon.common.http.HttpClientFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles fetching the registration from the registration API.
 */
public final class RegistrationHttpClient implements HttpClientFactory {
	public final CoroutineScope scope = GlobalScope.INSTANCE;
	public final RequestCreator requestCreator;
	public final Function1 messagingRegistrationApi;

	public RegistrationHttpClient(
			RequestCreator requestCreator, 
			GetMessagingRegistrationApiResponse getMessagingRegistrationApiResponse
	) {
		Intrinsics.checkNotNullParameter(requestCreator, "requestCreator");
		Intrinsics.checkNotNullParameter(getMessagingRegistrationApiResponse, "getMessagingRegistrationApiResponse");

		this.requestCreator = requestCreator;
		this.messagingRegistrationApi = getMessagingRegistrationApiResponse;
	}

	@Override
	public Deferred createClient() {
		// Each call starts a new fetch in the shared scope and returns its deferred result.
		return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> FetchMessagesContinuationKt.fetchMessages(this, continuation));
	}
}
