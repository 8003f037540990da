package errors

/** The app's server error (BaseLocalizedException) under the main view model's first-commit name. */
typealias RequestException = app.errors.BaseLocalizedException
