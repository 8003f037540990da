/*
 * Kotlin function object whose type, fixed at construction, selects which OTP screen update it
 * makes for each value it receives: a Resource whose success shows a dialog naming the phone
 * number (0), a Resource carrying a ResultCode (1), a code string for the pin field (2), a
 * countdown TimeValue (3), or a Boolean choosing the description text (any other type). Each
 * branch reads the activity's late-initialized binding, so it must only be invoked once the
 * binding is assigned. Every call returns Unit, and a status, ResultCode ordinal or TimeValue
 * outside the handled cases throws NoWhenBranchMatchedException.
 */
package app.ui.handlers;

import bindings.ActivityOtpBinding;
import app.crown.MediaUtils;
import app.util.DurationFormat;
import app.profile.ResultCode;
import app.profile.TimeValue;
import app.profile.TimerFinished;
import app.profile.TimerInitial;
import app.profile.TimerTick;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.chaos.view.PinView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.OtpActivity;
import com.jalriren.chat.dating.massenger.view.RegisterGenderActivity;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OtpStateObserver implements Function1 {

    public final int type;

    public final OtpActivity activity;

    public OtpStateObserver(OtpActivity otpActivity, int i) {
        this.type = i;
        this.activity = otpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        OtpActivity otpActivity = this.activity;
        switch (i) {
            case 0: {
                Resource resource = (Resource) obj;
                int i2 = OtpActivity.DEFAULT_VALUE;
                // Dispatches on the Resource status; LOADING, ERROR and SUCCESS are handled and
                // anything else reaches the throwing default.
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseActivity.showProgressDialog(otpActivity);
                        break;
                    case ERROR: {
                        int i3 = resource.getMsgRes();
                        String msg = resource.getMsg();
                        Object[] args = resource.getArgs();
                        // The args array is passed as a fresh copy, so the error helper cannot
                        // alter the Resource's own array.
                        BaseActivity.showErrorDialog(otpActivity, i3, msg, Arrays.copyOf(args, args.length));
                        break;
                    }
                    case SUCCESS: {
                        ActivityOtpBinding otpActivityVar = otpActivity.binding;
                        if (otpActivityVar != null) {
                            ((PinView) otpActivityVar.pinView).setText("");
                            // The activity keeps one dialog reference; the old dialog is dismissed
                            // before a new one is stored, so dialogs don't stack.
                            AlertDialog loadingDialog = otpActivity.dialog;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(otpActivity, 0);
                            alertDialogBuilder.setTitle(2131951760);
                            // Each "+98" in the phone number becomes "0", so "+98912" shows as
                            // "0912".
                            String string = otpActivity.getString(2131951841, otpActivity.getViewModel().phoneNumber.replace("+98", "0"));
                            // The flags overload of fromHtml is only used from API 24; older
                            // devices take the one-argument form.
                            Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(string, 0) : Html.fromHtml(string);
                            alertDialogBuilder.setMessage(spanned);
                            // A null listener on the positive button just closes the dialog; the
                            // shown dialog replaces the stored reference.
                            otpActivity.dialog = alertDialogBuilder.setPositiveButton(2131952157, null).show();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 1: {
                Resource resource2 = (Resource) obj;
                int i4 = OtpActivity.DEFAULT_VALUE;
                switch (resource2.getStatus()) {
                    case LOADING: {
                        // While the check runs the progress bar is shown (visibility 0).
                        ActivityOtpBinding otpActivityVar3 = otpActivity.binding;
                        if (otpActivityVar3 != null) {
                            ((CircularProgressIndicator) otpActivityVar3.progressBar).setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        break;
                    }
                    case ERROR: {
                        // On failure the bar is hidden with visibility 4, which keeps its layout
                        // space, before the error dialog opens.
                        ActivityOtpBinding otpActivityVar2 = otpActivity.binding;
                        if (otpActivityVar2 != null) {
                            ((CircularProgressIndicator) otpActivityVar2.progressBar).setVisibility(4);
                            int i6 = resource2.getMsgRes();
                            String msg2 = resource2.getMsg();
                            Object[] args2 = resource2.getArgs();
                            BaseActivity.showErrorDialog(otpActivity, i6, msg2, Arrays.copyOf(args2, args2.length));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        break;
                    }
                    case SUCCESS: {
                        ActivityOtpBinding otpActivityVar4 = otpActivity.binding;
                        if (otpActivityVar4 != null) {
                            ((CircularProgressIndicator) otpActivityVar4.progressBar).setVisibility(4);
                            // With null data the SUCCESS branch only hides the progress bar.
                            ResultCode profileResult = (ResultCode) resource2.getData();
                            if (profileResult != null) {
                                // ordinal 0 is the wrong code result
                                int i7 = profileResult.ordinal();
                                if (i7 == 0) {
                                    ActivityOtpBinding otpActivityVar5 = otpActivity.binding;
                                    if (otpActivityVar5 != null) {
                                        ((PinView) otpActivityVar5.pinView).setText("");
                                        ActivityOtpBinding otpActivityVar6 = otpActivity.binding;
                                        if (otpActivityVar6 != null) {
                                            // After clearing the pin the keyboard is hidden and
                                            // the pin line colour is set from a theme attribute.
                                            MediaUtils.hideKeyboard((PinView) otpActivityVar6.pinView);
                                            ActivityOtpBinding otpActivityVar7 = otpActivity.binding;
                                            if (otpActivityVar7 != null) {
                                                ((PinView) otpActivityVar7.pinView).setLineColor(MediaUtils.getThemeAttrData(otpActivity, 2130969022));
                                                ActivityOtpBinding otpActivityVar8 = otpActivity.binding;
                                                // The resend text becomes visible and a
                                                // PinErrorResetTask is launched in the activity's
                                                // lifecycle scope, so it is cancelled when that
                                                // lifecycle ends.
                                                if (otpActivityVar8 != null) {
                                                    ((MaterialTextView) otpActivityVar8.resendText).setVisibility(0);
                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(otpActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinErrorResetTask(otpActivity));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (i7 == 2) {
                                    // Ordinal 2 opens the gender registration screen and finishes
                                    // this one so it leaves the back stack.
                                    otpActivity.startActivity(new Intent(otpActivity, RegisterGenderActivity.class));
                                    otpActivity.finish();
                                } else if (i7 == 1) {
                                    // Ordinal 1 opens MainActivity with the flag set given here;
                                    // this activity is not finished explicitly in this branch.
                                    Intent intent = new Intent(otpActivity, MainActivity.class);
                                    intent.setFlags(268468224);
                                    otpActivity.startActivity(intent);
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 2: {
                String code = (String) obj;
                int i9 = OtpActivity.DEFAULT_VALUE;
                // A null code throws before the pin field is touched.
                Intrinsics.checkNotNullParameter(code, "code");
                ActivityOtpBinding otpActivityVar9 = otpActivity.binding;
                if (otpActivityVar9 != null) {
                    ((PinView) otpActivityVar9.pinView).setText(code);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
            }
            case 3: {
                TimeValue timeValue = (TimeValue) obj;
                // The initial state resolves a colour attribute from the theme (references
                // followed) and sets a typeface; the text itself is left unchanged.
                if (timeValue instanceof TimerInitial) {
                    ActivityOtpBinding otpActivityVar10 = otpActivity.binding;
                    if (otpActivityVar10 != null) {
                        MaterialTextView materialTextView = (MaterialTextView) otpActivityVar10.messageText;
                        TypedValue typedValue = new TypedValue();
                        otpActivity.getTheme().resolveAttribute(2130969042, typedValue, true);
                        materialTextView.setTextColor(typedValue.data);
                        ActivityOtpBinding otpActivityVar11 = otpActivity.binding;
                        if (otpActivityVar11 != null) {
                            ((MaterialTextView) otpActivityVar11.messageText).setTypeface(ResourcesCompat.getFont(otpActivity, 2131296263));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (timeValue instanceof TimerTick) {
                    // Each tick writes the value, formatted by formatClockDuration, into a string
                    // resource; colour and font stay as the initial state left them.
                    ActivityOtpBinding otpActivityVar12 = otpActivity.binding;
                    if (otpActivityVar12 != null) {
                        ((MaterialTextView) otpActivityVar12.messageText).setText(otpActivity.getString(2131952237, new Object[]{DurationFormat.formatClockDuration(((TimerTick) timeValue).value)}));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (timeValue instanceof TimerFinished) {
                    // On finish the text gets a second theme colour, another font and a fixed
                    // message replacing the countdown.
                    ActivityOtpBinding otpActivityVar13 = otpActivity.binding;
                    if (otpActivityVar13 != null) {
                        MaterialTextView materialTextView2 = (MaterialTextView) otpActivityVar13.messageText;
                        TypedValue typedValue2 = new TypedValue();
                        otpActivity.getTheme().resolveAttribute(2130969024, typedValue2, true);
                        materialTextView2.setTextColor(typedValue2.data);
                        ActivityOtpBinding otpActivityVar14 = otpActivity.binding;
                        if (otpActivityVar14 != null) {
                            ((MaterialTextView) otpActivityVar14.messageText).setTypeface(ResourcesCompat.getFont(otpActivity, 2131296260));
                            ActivityOtpBinding otpActivityVar15 = otpActivity.binding;
                            if (otpActivityVar15 != null) {
                                ((MaterialTextView) otpActivityVar15.messageText).setText(2131952230);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    int i10 = OtpActivity.DEFAULT_VALUE;
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                int i11 = OtpActivity.DEFAULT_VALUE;
                // True keeps the dialog untouched and only writes the phone-number description.
                if (bool.booleanValue()) {
                    ActivityOtpBinding otpActivityVar16 = otpActivity.binding;
                    if (otpActivityVar16 != null) {
                        String string = otpActivity.getString(2131951841, otpActivity.getViewModel().phoneNumber.replace("+98", "0"));
                        ((MaterialTextView) otpActivityVar16.descriptionText).setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(string, 0) : Html.fromHtml(string));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // False formats a different string, shows it as the description and also in a
                    // new dialog that replaces any open one.
                    String string2 = otpActivity.getString(2131951842, new Object[]{otpActivity.getViewModel().phoneNumber.replace("+98", "0")});
                    Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(string2, 0) : Html.fromHtml(string2);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
                    ActivityOtpBinding otpActivityVar17 = otpActivity.binding;
                    if (otpActivityVar17 != null) {
                        MaterialTextView materialTextView3 = (MaterialTextView) otpActivityVar17.descriptionText;
                        materialTextView3.setText(fromHtml);
                        AlertDialog loadingDialog2 = otpActivity.dialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(otpActivity, 0);
                        alertDialogBuilder2.setTitle(2131952331);
                        alertDialogBuilder2.setMessage(fromHtml);
                        otpActivity.dialog = alertDialogBuilder2.setPositiveButton(2131952157, null).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            }
        }
    }
}
