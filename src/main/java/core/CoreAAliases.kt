/*
 * Gives the HTTP layer's error parser the name ResponseParser.
 */
package core

typealias ResponseParser = app.tordelor.net.ErrorParser
