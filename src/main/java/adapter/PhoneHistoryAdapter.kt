package adapter

/** LoginActivity's name for the phone-history list adapter (app.chat.adapter.HistoryAdapter). */
typealias PhoneHistoryAdapter = app.chat.adapter.HistoryAdapter

/** The row layout direction, as LoginActivity calls it. */
var app.chat.adapter.HistoryAdapter.mode: Int
    get() = layoutDirection
    set(value) { layoutDirection = value }
