package app.profile

import app.api.ApiClient
import app.api.AuthApi
import com.jalriren.chat.dating.massenger.model.entity.Name
import retrofit2.Response

/**
 * The approved-name search PlacesViewModel.searchPlaces runs (kind 0 on the owner's own profile, 1
 * otherwise; both ask auth/checkName). cont is the continuation slot of the callers' form, unused.
 */
class NameSearchTask(private val text: String, private val cont: Any?, private val kind: Int) : suspend () -> Response<List<Name>> {
    override suspend fun invoke(): Response<List<Name>> = ApiClient.createService(AuthApi::class.java).checkName(text)
}
