package app.passcode

import android.content.Context
import app.chat.ui2.PasscodeFragment

/** The lock screen and the context its wrong-code and unlock tasks work in. */
class PasscodeHolder(val store: Pair<PasscodeFragment, Context>)
