package app.profile

import com.jalriren.chat.dating.massenger.model.entity.Item

/** A list shown by a name or place list; hasMore tells the adapter more rows may follow. */
class FilteredItemList @JvmOverloads constructor(val items: List<Item>, val hasMore: Boolean = false)
