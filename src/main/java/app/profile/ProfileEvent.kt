package app.profile

/** What a profile screen is told to do besides showing the profile (ProfileViewModel2.result). */
sealed class ProfileEvent

/** Rebuild the options menu (the contact's mute or block state changed). */
class ShowMenuEvent : ProfileEvent()

/** Close the screen (the contact changed). */
class FinishEvent : ProfileEvent()
