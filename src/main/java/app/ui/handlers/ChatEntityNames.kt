package app.ui.handlers

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Theme

// The chat screen reads Contact's and Theme's checks as properties (contact.isGroup,
// theme.isColored) and Message.isPv as a function; the entities define them the other way.
val Contact.isUser: Boolean get() = isUser()
val Contact.isGroup: Boolean get() = isGroup()
val Contact.isPvGroup: Boolean get() = isPvGroup()
val Contact.avatar: String? get() = getAvatar()
val Theme.isColored: Boolean get() = isColored()
val Theme.isDefault: Boolean get() = isDefault()
fun Message.isPv(): Boolean = isPv
val Contact.isPvRequest: Boolean get() = isPvRequest()
fun Message.isChatMessage(): Boolean = isChatMessage
fun Contact.setMessage(text: String) { message = text }
