/*
 * Gives the composition root two more names for app.content classes.
 */
package content

typealias TabContentCoordinator = app.content.BrileNoManager
typealias WebContentLoader = app.content.ContentRequestRunner
