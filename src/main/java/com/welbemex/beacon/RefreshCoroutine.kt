/*
 * Lets coroutine code call refresh on a LocationPermissionNotifier through a suspend extension.
 */
package com.welbemex.beacon

suspend fun LocationPermissionNotifier.refreshCoroutine() {
    refresh()
}
