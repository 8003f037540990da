package app.profile

import retrofit2.Response

/**
 * A one-shot server call by kind, handed to ApiClient.refreshSession: BaseMessageHolder's request
 * of that kind, answered as a Response (DeleteContactsCoroutine: kind 6, the permission check of
 * the removed contacts).
 */
class RemoteCallCoroutine(
    private val c: Any?,
    private val d: Any?,
    private val cont: Any?,
    private val kind: Int
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<Any> = BaseMessageHolder(c, d, cont, kind).invoke() as Response<Any>
}
