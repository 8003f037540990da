package com.jalriren.chat.dating.massenger.view.adapter

/** The names EditProfile's result handlers give its two list adapters. */
typealias NamesAdapter = app.chat.adapter.ProductLoadMoreAdapter
typealias CitiesAdapter = app.chat.adapter.MixedListAdapter
