package app.profile

/** Marks an error the sign-up name screen shows under its input rather than in a dialog. */
class ErrorDetails
