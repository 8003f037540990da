/*
 * No-argument callback for the recharge sheet whose kind is fixed by constructor argument order.
 * (fragment, activity) gives kind 0, which calls the view model's startLoading with the activity.
 * (activity, fragment) gives kind 1, which shows a confirm-purchase loading indicator on a
 * BaseActivity host and then launches ResumeWaitCoroutine.
 */
package app.chat.ui2;

import app.ui.handlers.BaseActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jalriren.chat.dating.massenger.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseFlowAction implements Function0 {
    public final int kind;
    public final RechargeSheetFragment fragment;
    public final FragmentActivity activity;

    public PurchaseFlowAction(RechargeSheetFragment rechargeSheetFragment, FragmentActivity fragmentActivity) {
        this.kind = 0;
        this.fragment = rechargeSheetFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentActivity fragmentActivity = this.activity;
                this.fragment.getViewModel().startLoading(fragmentActivity);
                break;
            default:
                FragmentActivity fragmentActivity2 = this.activity;
                // Hosts that are not a BaseActivity get no loading indicator, but the coroutine
                // below still starts.
                if (fragmentActivity2 instanceof BaseActivity) {
                    ((BaseActivity) fragmentActivity2).showLoading(R.string.confirm_purchase);
                }
                RechargeSheetFragment rechargeSheetFragment = this.fragment;
                // Launched in the fragment's lifecycle scope, so it is cancelled when the fragment
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rechargeSheetFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResumeWaitCoroutine(rechargeSheetFragment).invoke(continuation));
                break;
        }
        return Unit.INSTANCE;
    }

    public PurchaseFlowAction(FragmentActivity fragmentActivity, RechargeSheetFragment rechargeSheetFragment) {
        this.kind = 1;
        this.activity = fragmentActivity;
        this.fragment = rechargeSheetFragment;
    }
}
