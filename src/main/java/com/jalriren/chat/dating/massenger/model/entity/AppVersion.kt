/*
 * Holds one app version entry with its store links, dialog texts, and rank and SDK bounds. Each
 * bound defaults to the end of the Int range, so an unset bound covers every Int value. The two
 * @Transient fields are left out of serialization that honours the transient modifier.
 */
package com.jalriren.chat.dating.massenger.model.entity

/**
 * DataClass
 */
data class AppVersion(
    var versionCode: Int = 0,
    var versionName: String = "",
    var isRequired : Boolean = false,
    var links: List<Link> = listOf(),
    var title: String = "",
    var description: String = "",
    var buttonText: String = "",
    var gender: Byte = 3,
    var requiredGender: Byte = 3,
    var showDialog: Boolean = true,
    var minRank: Int = Int.MIN_VALUE,
    var maxRank: Int = Int.MAX_VALUE,
    var minSdk: Int = Int.MIN_VALUE,
    var maxSdk: Int = Int.MAX_VALUE,
    var client: String? = null,
    var titleDialog: String = "",
    var negativeBtnTextDialog: String = "",
    var positiveBtnTextDialog: String = "",
    var webViewUrl: String = "",
    var webViewHeightDP: Float = 0F,

    @Transient // Temporary value - No need save it
    var storeUrl: String = "",
    @Transient // Temporary value - No need save it
    var isRequiredResult :Boolean = false,
) {
    /**
     * Pairs a store with its URL. Both default to empty strings, so a Link built without arguments
     * names neither.
     */
    data class Link(
        var store: String = "",
        var url: String = ""
    )
}
