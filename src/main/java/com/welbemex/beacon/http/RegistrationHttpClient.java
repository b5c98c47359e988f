package com.welbemex.beacon.http;

import ca.f_2;
import ca.g0_2;
import ca.i1_2;
import ca.o0_2;

import com.welbemex.beacon.common.http.HttpClientFactory;

import functions.l_2;

import s9.k_2;

/**
 * Handles fetching the registration from the registration API.
 */
public final class RegistrationHttpClient implements HttpClientFactory {
	public final g0_2 scope = i1_2.d;
	public final ua.a_2 requestCreator;
	public final l_2 messagingRegistrationApi;

	public RegistrationHttpClient(
			ua.a_2 requestCreator, 
			GetMessagingRegistrationApiResponse getMessagingRegistrationApiResponse
	) {
		k_2.e(requestCreator, "requestCreator");
		k_2.e(getMessagingRegistrationApiResponse, "getMessagingRegistrationApiResponse");

		this.requestCreator = requestCreator;
		this.messagingRegistrationApi = getMessagingRegistrationApiResponse;
	}

	@Override
	public o0_2 createClient() {
		// Each call starts a new fetch in the shared scope and returns its deferred result.
		FetchMessagesContinuation continuation = new FetchMessagesContinuation(this, null);
		return f_2.b(scope, continuation);
	}
}
