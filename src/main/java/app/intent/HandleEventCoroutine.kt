/*
 * Passes the URI and input event to the router's handler through registerSource.
 */
package app.intent

import android.view.InputEvent
import android.net.Uri

suspend fun handleEvent(owner: Router, uri: Uri, event: InputEvent) {
    owner.handler.registerSource(uri, event)
}
