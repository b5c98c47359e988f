/*
 * Gives the content stack's state value the name StackItem.
 */
package contentstack

typealias StackItem = content.stack.RequestContext
