/*
 * Fetches Products through LaunchRequestLambda(viewModel, 3) inside ApiClient.refreshSession,
 * saves its purchaseToken to AppPrefs, sets viewModel.result to the credits, and then stores a new
 * PurchaseFlow for the activity in scanSession. A BaseLocalizedException thrown anywhere in the
 * try block is printed and turns result into an error resource.
 */
package app.profile

import android.app.Activity
import app.api.ApiClient
import app.billing.PurchaseFlow
import app.core.AppPrefs
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Products
import com.jalriren.chat.dating.massenger.model.entity.Resource

/**
 * Loads the products, stores the purchase token, publishes the credits and prepares the purchase flow.
 */
internal class PurchaseSaveLambda(private val viewModel: ActivityLaunchViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        try {
            val products = ApiClient.refreshSession { LaunchRequestLambda(viewModel, 3)() } as Products
            val purchaseToken = products.purchaseToken
            val sharedPreferences = AppPrefs.prefs
            val edit = sharedPreferences.edit()
            edit.putString("purchaseToken", purchaseToken)
            // commit writes synchronously, so the token is stored before result changes.
            edit.commit()
            viewModel.result.value = Resource.success(products.credits)
            // A fresh OwnerUser is used when getOwnerUser() returns null.
            viewModel.scanSession = PurchaseFlow(activity, products, viewModel.getOwnerUser() ?: OwnerUser())
        } catch (e: BaseLocalizedException) {
            e.printStackTrace()
            viewModel.result.value = Resource.error(e.code, e.message, *e.args)
        }
    }
}
