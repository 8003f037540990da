package app.intent

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Owner of the attribution calls in this package (the role of the measurement futures wrapper):
 * holds the measurement manager they are made on.
 */
class Router(val handler: MeasurementManager)
