package app.payment

import ir.cafebazaar.poolakey.Connection

/** The open connection of a purchase flow to the Bazaar billing service, closed when its view model clears. */
class PaymentHolder(val scanner: Connection)
