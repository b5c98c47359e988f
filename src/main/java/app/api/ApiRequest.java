package app.api;

/**
 * A request sent to ApiSequencer.newRequests: HelloApiRequest re-runs the hello request with its
 * parameters, LocateSiteApiRequest runs locate-site with its parameters.
 */
public abstract class ApiRequest {
}
