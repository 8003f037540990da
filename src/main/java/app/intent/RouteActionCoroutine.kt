/*
 * Returns whatever the router handler's getMeasurementApiStatus call returns, unchanged.
 */
package app.intent

suspend fun routeAction(owner: Router): Any? = owner.handler.getMeasurementApiStatus()
