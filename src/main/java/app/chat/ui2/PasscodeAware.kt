package app.chat.ui2

/** Marks a screen over which the passcode lock may be shown (BaseActivity.onStart). */
interface PasscodeAware
