/*
 * Passes the URI to the router's handler through registerTrigger, returning nothing.
 */
package app.intent

import android.net.Uri

suspend fun handleUri(owner: Router, uri: Uri) {
    owner.handler.registerTrigger(uri)
}
