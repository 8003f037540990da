/*
 * Sends the user's edited profile fields to the server and returns the response with the updated
 * OwnerUser. The view model's isChangingName flag picks between two endpoints that take identical
 * arguments. Gender is sent as byte 1 for male and 2 otherwise.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class CityUserSearchCoroutine(
    val viewModel: PlacesViewModel,
    val firstName: String,
    val lastName: String,
    val male: Boolean,
    val age: Int,
    val city: City,
    val bio: String
) {
    suspend operator fun invoke(): Response<OwnerUser> {
        // The flag is read at call time. True goes to AuthApi.updateProfile as a normal suspend
        // call, and false goes to UserApi.editProfile.
        return if (viewModel.isChangingName) {
            ApiClient.createService(AuthApi::class.java).updateProfile(
                firstName.trim().toString(),
                lastName.trim().toString(),
                (if (male) 1 else 2).toByte(),
                age,
                city.id,
                city.name,
                city.state.id,
                city.state.name,
                bio
            )
        } else {
            // The current continuation is passed as editProfile's last argument. Whatever
            // editProfile returns, either its result or the suspension marker, becomes this
            // branch's value.
            suspendCoroutineUninterceptedOrReturn { ApiClient.createService(UserApi::class.java).editProfile(
                firstName.trim().toString(),
                lastName.trim().toString(),
                (if (male) 1 else 2).toByte(),
                age,
                city.id,
                city.name,
                city.state.id,
                city.state.name,
                bio,
                it
            ) }
        }
    }
}
