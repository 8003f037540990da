package app.chat.adapter

/** MessageAdapter under the name the message rows' first-commit lines give it. */
typealias MessageAdapter2 = MessageAdapter
