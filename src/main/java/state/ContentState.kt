package state

/**
 * The state of the content a web view model shows. WebViewViewModel keeps one in a LiveData; no
 * caller reads anything from it yet.
 */
interface ContentState
