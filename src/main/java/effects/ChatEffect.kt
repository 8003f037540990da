package effects

/**
 * The type of ChatActivity's chatEffect slot. Nothing in the first commit sets or reads the slot,
 * so the class has no members.
 */
class ChatEffect
