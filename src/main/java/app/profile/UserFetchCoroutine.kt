package app.profile

import app.api.ApiClient
import app.api.ContactApi
import app.api.UserApi

class UserFetchCoroutine(
    val owner: ChatViewModel,
    val mode: Int
) {
    suspend operator fun invoke(): Any {
        // Mode 0 loads group info; every other mode, not just 1, fetches the contact, so the
        // result type is Any.
        return when (mode) {
            0 -> ApiClient.createService(UserApi::class.java).getGroupInfo(
                owner.contact.uid,
                owner.contact.isPvGroup
            )
            1 -> ApiClient.createService(ContactApi::class.java).fetchContact(owner.contact.uid)
            else -> ApiClient.createService(ContactApi::class.java).fetchContact(owner.contact.uid)
        }
    }
}
