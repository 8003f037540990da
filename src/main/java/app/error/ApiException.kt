package app.error

/** The app's server error (BaseLocalizedException) under the name BlockContactCoroutine's first commit catches. */
typealias ApiException = app.errors.BaseLocalizedException
