/*
 * Shows the recharge products as a bottom sheet list and starts their purchase. The host window's
 * soft input mode is switched to adjust-pan while the sheet lives and restored on destroy, when
 * FLAG_SECURE is also applied and App.paymentInProgress, set by purchase, is cleared. Adapter
 * callbacks route taps back into this fragment, and every purchase or bank payment outcome arrives
 * through a loading LiveData that ForwardingFlow observes.
 */
package app.chat.ui2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPrefs
import app.core.DialogHelper
import app.audio.player.CallbackDispatcher
import app.recharge.RechargeBinding
import app.ui.handlers.ForwardingObserver
import app.profile.ActivityLaunchViewModel
import app.profile.PaymentResultHandler
import app.chat.adapter.ProductAdapter
import app.setup.PurchaseCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Product
import com.jalriren.chat.dating.massenger.model.entity.Products
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.ChatActivity
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.request.PurchaseRequest
import kotlinx.coroutines.launch

class RechargeSheetFragment : BottomSheetDialogFragment() {
    var rechargeTime: Long = 0
    var listener: ActionCallback?=null
    /**
     * Cached after the first successful lookup in onViewCreated, so the sheet is only found and
     * expanded once.
     */
    var behavior: BottomSheetBehavior<*>? = null
    lateinit var adapter: ProductAdapter
    lateinit var binding: RechargeBinding
    val viewModel: ActivityLaunchViewModel by viewModels()
    var softInputMode: Int = 16

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ActionCallback leaves listener null.
            listener = context as ActionCallback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity().window
        arguments?.let { bundle ->
            rechargeTime = bundle.getLong("rechargeTime")
        }
        // The mode is saved before it is changed so onDestroy can put back the host's own setting.
        softInputMode = window.attributes.softInputMode

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The view model is initialised here, before onViewCreated observes its result and before
        // any purchase reads its owner user or payment state.
        viewModel.init(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.show_sheet, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must itself be a RecyclerView, and any other root makes this cast throw.
        val recyclerView = view as RecyclerView
        binding = RechargeBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = requireActivity()
        activity.window.setSoftInputMode(softInputMode)

        // prevent screenshot
        if (activity !is ChatActivity) {
            // Outside ChatActivity the flag is set only when an owner user exists and its
            // pvScreenshot is false. Inside ChatActivity it is always set.
            val user = this.viewModel.getOwnerUser()
            if (user != null && !user.pvScreenshot) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Cleared whether or not a purchase finished, so leaving the sheet ends the in-progress
        // mark that purchase sets.
        App.paymentInProgress = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (behavior == null) {
            val dialog = dialog
            val container = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // If the dialog or its design_bottom_sheet view is missing, behavior stays null and
            // the lookup runs again on the next onViewCreated.
            if (container != null) behavior = BottomSheetBehavior.from(container).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val activity = requireActivity()
        // ActionDispatcher with type 0 lets the adapter call purchase with the chosen Product.
        adapter = ProductAdapter(
            activity,
            ActionDispatcher(0, this),
            rechargeTime,
            PurchaseFlowAction(this, activity)
        ).apply {
            onItemClick = DismissAction(this@RechargeSheetFragment, 0)
            onPurchase = DismissAction(this@RechargeSheetFragment, 1)
            onBuy = ProductStateHandler(this@RechargeSheetFragment, 0)
        }
        binding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            this.adapter = this@RechargeSheetFragment.adapter
        }
        adapter.onProductClick = PurchaseFlowAction(activity, this)
        adapter.onRestore = ProductStateHandler(this, 1)
        viewModel.result.observe(this, ForwardingObserver(ProductStateHandler(this, 2), 14))
        requireDialog().window?.let {
            it.decorView?.apply {
                val insetsListener = CallbackDispatcher(15, this@RechargeSheetFragment)
                ViewCompat.setOnApplyWindowInsetsListener(
                    this,
                    insetsListener
                )
            }
        }
    }

    /**
     * Marks a payment as in progress, then submits the product and observes the outcome. Observing
     * after submitting still works because LiveData gives a newly active observer its current
     * value.
     */
    fun purchase(product: Product) {
        App.paymentInProgress = true
        val vm = this.viewModel
        val activity = requireActivity() as AppCompatActivity

        val result = MutableLiveData<Resource<Any>>(Resource.loading())
        submitPurchase(product, vm, activity, result)

        DialogHelper.observe(result, this, ForwardingFlow(this, 3, product))
    }

    private fun submitPurchase(
        product: Product,
        vm: ActivityLaunchViewModel,
        activity: AppCompatActivity,
        result: MutableLiveData<Resource<Any>>
    ) {
        val user = vm.getOwnerUser()
        // A known owner user who does not use the store purchase is verified directly by the view
        // model on the application scope, and no store billing is attempted.
        if (user != null && !user.useBazaarPurchase) {
            App.applicationScope.launch(vm.scope) {
                vm.verifyPayment(result, product)
            }
            return
        }
        // Store billing needs the view model's payment state. Without it the method returns and
        // result keeps its loading value.
        val payment = vm.paymentState ?: return
        vm.getOwnerUser()?.phone
        val resultHandler = PaymentResultHandler(result, vm)
        try {
            // The store path runs only when the payment state's own owner user has
            // useBazaarPurchase set; otherwise nothing is submitted here.
            if ((payment.ownerUser as OwnerUser).useBazaarPurchase) {
                val packageManager = activity.packageManager
                // The store app counts as present only if it is installed and enabled, and a
                // missing package throws NameNotFoundException, which is read as absent. API 33
                // and later use the ApplicationInfoFlags overload.
                val isBazaarInstalled = try {
                    val applicationInfo = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getApplicationInfo(
                            "com.farsitel.bazaar",
                            PackageManager.ApplicationInfoFlags.of(0)
                        )
                    } else {
                        packageManager.getApplicationInfo("com.farsitel.bazaar", 0)
                    }
                    applicationInfo.enabled
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (!isBazaarInstalled) {
                    // With the store app absent, the handler gets a failed result and no request
                    // is made.
                    resultHandler.onResult(false, null, null, null)
                    return
                }
                val sku = product.sku
                val purchaseToken = (payment.products as Products).purchaseToken
                // A token saved under purchaseToken in preferences takes precedence, and the
                // products' purchaseToken is used when none is stored. A null billing object means
                // no request is sent.
                val sessionToken = AppPrefs.prefs.getString("purchaseToken", purchaseToken) ?: purchaseToken
                val request = PurchaseRequest(sku, sessionToken)
                val billing = payment.billing as Payment?
                billing?.purchaseProduct(activity.activityResultRegistry, request, PurchaseCallback(resultHandler, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during setup is reported as a failure carrying the exception message.
            resultHandler.onResult(false, null, e.message, null)
        }
    }

    /**
     * Verifies a bank payment through the view model on the application scope and observes the
     * result the same way purchase does, with ForwardingFlow type 4.
     */
    fun submitPayment(payment: BankPayment) {
        val vm = viewModel
        val result = MutableLiveData<Resource<Any>>(Resource.loading())
        App.applicationScope.launch(vm.scope) {
            vm.verifyPayment(result, payment)
        }
        DialogHelper.observe(result, this, ForwardingFlow(this, 4, payment))
    }
}
