package contacts

/**
 * The pool EnumEntriesFactory.initPool creates once (a class R8 merged with others; its kind 5 role is not
 * known, and nothing reads the pool).
 */
class ContactOpener(@JvmField val kind: Int)
