/*
 * Aliases only: each name is the resolver type itself, with no wrapper.
 */
package urlhandling

/** The composition root's names for the request resolvers. */
typealias UrlHandler = resolver.Resolver
typealias CompositeUrlHandler = resolver.FirstMatchResolver
