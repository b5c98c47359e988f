package network

/** The proximity plugin's name for the builder of messaging API requests. */
typealias ApiClient = communicate.CommunicateRequestBuilder
