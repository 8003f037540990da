/*
 * Reacts to MainActivity's observed data and events through one Function1 whose kind, fixed at
 * construction, picks both the branch and the type obj must have. Credit values retint and fill
 * the credit level image; back presses walk a priority chain through selections, the drawer, a
 * comment-request dialog and the search view; the owner-user list fills the drawer header and
 * starts a once-only version check. Resource updates drive the loading text and the online and
 * groups lists, and any other kind opens the recharge sheet. Branches read the activity's lateinit
 * binding and adapters and throw if these are unset; each returns Unit.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import credit.CreditColors;
import kotlin.Unit;

import app.core.AppPrefs;
import app.core.DialogHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.UserList;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.component.CreditLevelImageView;

import app.binding.DrawerScreenBinding;
import app.chat.adapter.BaseItemAdapter;
import app.chat.ui2.RechargeSheetFragment;
import app.crown.CrownBadge;
import app.crown.MediaUtils;
import app.profile.ChatViewModel2;
import app.profile.PrivacyViewModel;
import app.profile.CheckAppVersionTask;

import java.util.List;

public final class MainActivityObserver implements Function1 {
    /**
     * Selects the branch of invoke and the type obj must be: an Integer for 0, an
     * OnBackPressedCallback for 1, a list of OwnerUser for 2, a Resource for 3 to 5 and a View for
     * any other value.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // z records whether this back press showed the comment-request dialog; only case 1 reads
        // it.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // The credit value arrives boxed; checkNotNull throws on null before it is
                // unboxed.
                Integer num = (Integer) obj;
                int i = MainActivity.$stable;
                Intrinsics.checkNotNull(num);
                int iIntValue = num.intValue();
                DrawerScreenBinding drawerScreenBinding = mainActivity.binding;
                if (drawerScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CreditLevelImageView creditLevelImageView = drawerScreenBinding.creditLevel;
                Context context = creditLevelImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The tint colour is chosen by CreditColors from the same raw credit value that
                // sets the level, using the image's own context.
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(CreditColors.getIndicatorColor(context, iIntValue));
                Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
                creditLevelImageView.setImageTintList(colorStateListValueOf);
                // Maps credit onto the drawable level range, whose maximum is 10000: 500 fills it,
                // 250 gives 0.5 × 10000 = 5000 and 75 gives 1500. Division is in float and the
                // cast truncates, so 1 gives 20; values above 500 go past 10000.
                creditLevelImageView.setImageLevel((int) (((float) iIntValue) / ((float) 500) * 10000));
                return unit;
            case 1:
                OnBackPressedCallback backPressEvent = (OnBackPressedCallback) obj;
                int i2 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(backPressEvent, "$this$addCallback");
                mainActivity.getViewModel();
                // Each step below that consumes the press returns at once, so the order sets
                // priority: online selection, open drawer, contact selection, comment request,
                // then the search view or leaving the app.
                BaseItemAdapter baseItemAdapter = mainActivity.onlineListAdapter;
                if (baseItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                // clearSelection returning true uses up the press here; false moves on to the
                // drawer check.
                if (baseItemAdapter.clearSelection()) {
                    return unit;
                }
                DrawerScreenBinding drawerScreenBinding2 = mainActivity.binding;
                if (drawerScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8388611 is Gravity.START, the drawer's start edge; an open drawer is closed with
                // animation instead of going further back.
                if (drawerScreenBinding2.drawer.isDrawerOpen(8388611)) {
                    DrawerScreenBinding drawerScreenBinding3 = mainActivity.binding;
                    if (drawerScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout = drawerScreenBinding3.drawer;
                    drawerLayout.closeDrawer(8388611, true);
                    return unit;
                }
                BaseItemAdapter baseItemAdapter2 = mainActivity.contactAdapter;
                if (baseItemAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                    throw null;
                }
                if (baseItemAdapter2.clearSelection()) {
                    return unit;
                }
                // Reached only when no selection was cleared and no drawer was open.
                PrivacyViewModel viewModel = mainActivity.getViewModel();
                // Offer the comment request once 30 minutes have passed and the saved next-request time is over
                if (System.currentTimeMillis() - viewModel.lastRequestTime > 1800000L) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // AppPrefs.prefs throws here if the preferences were never set up.
                    SharedPreferences prefs = AppPrefs.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // The stored next-request time defaults to 0, so with no saved value any
                    // current time passes and the dialog is offered.
                    if (jCurrentTimeMillis > prefs.getLong("nextRequestComment", 0L)) {
                        // Inflates the dialog layout without a parent and looks up each required
                        // child by hand; i4 always holds the id being looked up, so a missing view
                        // is named by its own resource name in the exception below.
                        View viewInflate = mainActivity.getLayoutInflater().inflate(R.layout.req_comment, null, false);
                        int i4 = R.id.btn_close;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_close);
                        if (materialButton != null) {
                            i4 = R.id.btn_request;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_request);
                            if (materialButton2 != null) {
                                i4 = R.id.message;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.message);
                                if (materialTextView != null) {
                                    i4 = R.id.title;
                                    // The title is only checked for presence; it is never written
                                    // to.
                                    if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.title)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                        OwnerUser ownerUser = mainActivity.getViewModel().getOwnerUser();
                                        String string;
                                        // A missing owner or name becomes an empty string, so the
                                        // message is still formatted.
                                        if (ownerUser == null || (string = ownerUser.getName()) == null) {
                                            string = "";
                                        }
                                        materialTextView.setText(mainActivity.getString(R.string.request_comment_message, string));
                                        // Both buttons are bound to the dialog already shown, with
                                        // kind 0 on the close button and kind 1 on the request
                                        // button.
                                        AlertDialog alertDialogF = new MaterialAlertDialogBuilder(mainActivity, 0).setView(constraintLayout).show();
                                        materialButton.setOnClickListener(new MainDialogClickListener(alertDialogF, mainActivity, 0));
                                        materialButton2.setOnClickListener(new MainDialogClickListener(alertDialogF, mainActivity, 1));
                                        mainActivity.getViewModel();
                                        // After the dialog is shown, scheduleNextRequest(1) is
                                        // called and z is set, so this back press ends with the
                                        // dialog.
                                        ChatViewModel2.scheduleNextRequest(1);
                                        z = true;
                                    }
                                }
                            }
                        }
                        // Reaching here with z still false means a lookup above returned null, so
                        // the required-view error is thrown.
                        if (!z) {
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
                        }
                    }
                }
                // With no dialog shown, a non-empty search query is collapsed first; only an empty
                // query sends the task to the background with moveTaskToBack(true), which keeps
                // the activity rather than finishing it.
                if (!z) {
                    DrawerScreenBinding drawerScreenBinding4 = mainActivity.binding;
                    if (drawerScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence query = drawerScreenBinding4.searchView.getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    if (query.length() > 0) {
                        DrawerScreenBinding drawerScreenBinding5 = mainActivity.binding;
                        if (drawerScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The SearchView is iconified and setSearchCollapsed(true) keeps the
                        // activity's own collapsed state in step with it.
                        drawerScreenBinding5.searchView.setIconified(true);
                        mainActivity.setSearchCollapsed(true);
                    } else {
                        mainActivity.moveTaskToBack(true);
                    }
                }
                return unit;
            case 2:
                List list = (List) obj;
                int i5 = MainActivity.$stable;
                Intrinsics.checkNotNull(list);
                // checkNotNull rejects a null list; an empty one leaves the drawer header
                // unchanged, otherwise only the first OwnerUser is used.
                if (!list.isEmpty()) {
                    OwnerUser ownerUser2 = (OwnerUser) list.get(0);
                    DrawerScreenBinding drawerScreenBinding6 = mainActivity.binding;
                    if (drawerScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawerScreenBinding6.avatar.setImageURI(ownerUser2.getAvatar());
                    kotlin.Pair density = CrownBadge.densityBucket;
                    int rank = ownerUser2.getRank();
                    float crownRatio = ownerUser2.getCrownRatio();
                    DrawerScreenBinding drawerScreenBinding7 = mainActivity.binding;
                    if (drawerScreenBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The crown badge on the cover is drawn from the user's rank and crown ratio.
                    CrownBadge.setCrownImage(drawerScreenBinding7.cover, rank, 36, crownRatio);
                    // pv icon table: with showPvLock off, icon and menu button are both gone (8 is
                    // View.GONE). With it on, pvLock 1 shows yellow, or in-progress when the
                    // request lock is enabled and equals 1; any other pvLock shows red, or blue
                    // under that same request-lock condition. The menu button is visible (0) only
                    // for in-progress and blue; for example pvLock 0 with the request lock enabled
                    // and 1 gives blue and a visible button.
                    if (ownerUser2.getShowPvLock()) {
                        if (ownerUser2.getPvLock() == 1) {
                            if (!ownerUser2.getPvRequestLockEnabled() || ownerUser2.getPvRequestLock() != 1) {
                                DrawerScreenBinding drawerScreenBinding8 = mainActivity.binding;
                                if (drawerScreenBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                drawerScreenBinding8.icon.setImageResource(R.drawable.ic_pv_yellow);
                                DrawerScreenBinding drawerScreenBinding9 = mainActivity.binding;
                                if (drawerScreenBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                drawerScreenBinding9.menuButton.setVisibility(8);
                            } else {
                                DrawerScreenBinding drawerScreenBinding10 = mainActivity.binding;
                                if (drawerScreenBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                drawerScreenBinding10.icon.setImageResource(R.drawable.ic_pv_in_progress);
                                DrawerScreenBinding drawerScreenBinding11 = mainActivity.binding;
                                if (drawerScreenBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                drawerScreenBinding11.menuButton.setVisibility(0);
                            }
                        } else if (!ownerUser2.getPvRequestLockEnabled() || ownerUser2.getPvRequestLock() != 1) {
                            DrawerScreenBinding drawerScreenBinding12 = mainActivity.binding;
                            if (drawerScreenBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            drawerScreenBinding12.icon.setImageResource(R.drawable.ic_pv_red);
                            DrawerScreenBinding drawerScreenBinding13 = mainActivity.binding;
                            if (drawerScreenBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            drawerScreenBinding13.menuButton.setVisibility(8);
                        } else {
                            DrawerScreenBinding drawerScreenBinding14 = mainActivity.binding;
                            if (drawerScreenBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            drawerScreenBinding14.icon.setImageResource(R.drawable.ic_pv_blue);
                            DrawerScreenBinding drawerScreenBinding15 = mainActivity.binding;
                            if (drawerScreenBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            drawerScreenBinding15.menuButton.setVisibility(0);
                        }
                        DrawerScreenBinding drawerScreenBinding16 = mainActivity.binding;
                        if (drawerScreenBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The icon is made visible only after one of the four images is set, so it
                        // is not shown with an image left from an earlier emission.
                        drawerScreenBinding16.icon.setVisibility(0);
                    } else {
                        DrawerScreenBinding drawerScreenBinding17 = mainActivity.binding;
                        if (drawerScreenBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding17.icon.setVisibility(8);
                        DrawerScreenBinding drawerScreenBinding18 = mainActivity.binding;
                        if (drawerScreenBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding18.menuButton.setVisibility(8);
                    }
                    DrawerScreenBinding drawerScreenBinding19 = mainActivity.binding;
                    if (drawerScreenBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The credit indicator is shown only when showStore is true.
                    drawerScreenBinding19.creditLevel.setVisibility(ownerUser2.getShowStore() ? 0 : 8);
                    // With removeGroups the touchList view is removed from the app bar; otherwise
                    // comments are loaded with reloadUser(-3) only while the comments live data
                    // still holds null, so repeated emissions don't reload them.
                    if (ownerUser2.getRemoveGroups()) {
                        DrawerScreenBinding drawerScreenBinding20 = mainActivity.binding;
                        if (drawerScreenBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding20.appBar.removeView(drawerScreenBinding20.touchList);
                    } else if (mainActivity.getViewModel().getComments().getValue() == null) {
                        mainActivity.getViewModel().reloadUser(-3);
                    }
                    if (ownerUser2.getPvScreenshot()) {
                        // Clears FLAG_SECURE so screenshots are allowed
                        mainActivity.getWindow().clearFlags(8192);
                    }
                    PrivacyViewModel chatViewModel2 = mainActivity.getViewModel();
                    MutableLiveData liveData = new MutableLiveData();
                    // appVersionChecked is set before the launch, so the version check starts once
                    // per view model; later emissions skip the launch but still observe their own
                    // fresh live data.
                    if (!chatViewModel2.appVersionChecked) {
                        chatViewModel2.appVersionChecked = true;
                        // The coroutine runs in the view model's scope on its dispatcher, so it is
                        // cancelled when the view model is cleared, not when the activity is
                        // recreated.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel2), chatViewModel2.dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> new CheckAppVersionTask(liveData, chatViewModel2).invoke(cont));
                    }
                    DialogHelper.observe(liveData, mainActivity, new MainActivityObserver2(mainActivity, 0));
                }
                return unit;
            case 3:
                Resource resource = (Resource) obj;
                int i8 = MainActivity.$stable;
                // Drives the loadingDots text from a Resource: LOADING shows the animated
                // searching text, SUCCESS the static credit label, and ERROR an error with retry.
                // An unlisted status throws NoWhenBranchMatchedException, as an exhaustive Kotlin
                // when does.
                switch (resource.getStatus()) {
                    case LOADING:
                        DrawerScreenBinding drawerScreenBinding21 = mainActivity.binding;
                        if (drawerScreenBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension,
                        // which returns pixels.
                        drawerScreenBinding21.loadingDots.setTextSize(0, mainActivity.getResources().getDimension(R.dimen.loadingDots));
                        DrawerScreenBinding drawerScreenBinding22 = mainActivity.binding;
                        if (drawerScreenBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = drawerScreenBinding22.loadingDots;
                        TypedValue typedValue = new TypedValue();
                        // resolveRefs true follows theme references, and typedValue.data is then
                        // used directly as the colour int.
                        mainActivity.getTheme().resolveAttribute(R.attr.colorSignalFall, typedValue, true);
                        textView.setTextColor(typedValue.data);
                        DrawerScreenBinding drawerScreenBinding23 = mainActivity.binding;
                        if (drawerScreenBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding23.loadingDots.setTypeface(ResourcesCompat.getFont(mainActivity, R.font.font2));
                        DrawerScreenBinding drawerScreenBinding24 = mainActivity.binding;
                        if (drawerScreenBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding24.loadingDots.setText(R.string.txt_searching);
                        DrawerScreenBinding drawerScreenBinding25 = mainActivity.binding;
                        if (drawerScreenBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding25.loadingDots.setDotingEnabled(true);
                        break;
                    case ERROR:
                        // ERROR hands the message resource and a RetryAction of kind 2 carrying
                        // the resource to showError; the text's current style is left as it was.
                        mainActivity.showError(resource.getMsgRes(), new RetryAction(mainActivity, resource, 2));
                        break;
                    case SUCCESS:
                        DrawerScreenBinding drawerScreenBinding26 = mainActivity.binding;
                        if (drawerScreenBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each SUCCESS step mirrors a LOADING step with its own size, colour
                        // attribute, font and text, so both branches must set the same properties
                        // and dot animation, or the previous state's style would remain.
                        drawerScreenBinding26.loadingDots.setDotingEnabled(false);
                        DrawerScreenBinding drawerScreenBinding27 = mainActivity.binding;
                        if (drawerScreenBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding27.loadingDots.setTextSize(0, mainActivity.getResources().getDimension(R.dimen.viewCredit));
                        DrawerScreenBinding drawerScreenBinding28 = mainActivity.binding;
                        if (drawerScreenBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = drawerScreenBinding28.loadingDots;
                        TypedValue typedValue2 = new TypedValue();
                        mainActivity.getTheme().resolveAttribute(R.attr.colorSignalGrowth, typedValue2, true);
                        textView2.setTextColor(typedValue2.data);
                        DrawerScreenBinding drawerScreenBinding29 = mainActivity.binding;
                        if (drawerScreenBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding29.loadingDots.setTypeface(ResourcesCompat.getFont(mainActivity, R.font.font9));
                        DrawerScreenBinding drawerScreenBinding30 = mainActivity.binding;
                        if (drawerScreenBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The success text replaces the searching text that LOADING set.
                        drawerScreenBinding30.loadingDots.setText(R.string.profile_you_credit);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 4:
                Resource resource2 = (Resource) obj;
                int i9 = MainActivity.$stable;
                // Online list results: LOADING restores the selection against whatever data the
                // resource carries, while ERROR and SUCCESS both stop the two refresh spinners,
                // the included content's and the outer one.
                switch (resource2.getStatus()) {
                    case LOADING:
                        BaseItemAdapter baseItemAdapter3 = mainActivity.onlineListAdapter;
                        if (baseItemAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        baseItemAdapter3.restoreSelection((List) resource2.getData());
                        break;
                    case ERROR:
                        DrawerScreenBinding drawerScreenBinding31 = mainActivity.binding;
                        if (drawerScreenBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both spinners are turned off before the error is shown, so neither keeps
                        // spinning behind the retry prompt.
                        drawerScreenBinding31.includedContent.swipeRefresh.setRefreshing(false);
                        DrawerScreenBinding drawerScreenBinding32 = mainActivity.binding;
                        if (drawerScreenBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding32.swipeRefresh.setRefreshing(false);
                        mainActivity.showError(resource2.getMsgRes(), new RetryAction(mainActivity, resource2, 1));
                        break;
                    case SUCCESS:
                        DrawerScreenBinding drawerScreenBinding33 = mainActivity.binding;
                        if (drawerScreenBinding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding33.includedContent.swipeRefresh.setRefreshing(false);
                        DrawerScreenBinding drawerScreenBinding34 = mainActivity.binding;
                        if (drawerScreenBinding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding34.swipeRefresh.setRefreshing(false);
                        BaseItemAdapter baseItemAdapter4 = mainActivity.onlineListAdapter;
                        if (baseItemAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        baseItemAdapter4.restoreSelection((List) resource2.getData());
                        DrawerScreenBinding drawerScreenBinding35 = mainActivity.binding;
                        if (drawerScreenBinding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The count hint goes on the search view inside includedContent, not on
                        // the outer searchView that case 1 reads.
                        SearchView searchView = drawerScreenBinding35.includedContent.searchView;
                        UserList userList = (UserList) resource2.getData();
                        // The hint shows the user count in compact form through
                        // MediaUtils.formatCompactCount; null data counts as 0.
                        searchView.setQueryHint(mainActivity.getString(R.string.hint_search_included_plus, MediaUtils.formatCompactCount(userList != null ? userList.size() : 0L, mainActivity)));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 5:
                Resource resource3 = (Resource) obj;
                int i10 = MainActivity.$stable;
                // Groups results follow the same pattern, but only the outer swipeRefresh is
                // stopped.
                switch (resource3.getStatus()) {
                    case LOADING:
                        BaseItemAdapter baseItemAdapter5 = mainActivity.groupsAdapter;
                        if (baseItemAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                            throw null;
                        }
                        baseItemAdapter5.restoreSelection((List) resource3.getData());
                        break;
                    case ERROR:
                        DrawerScreenBinding drawerScreenBinding36 = mainActivity.binding;
                        if (drawerScreenBinding36 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding36.swipeRefresh.setRefreshing(false);
                        // Retry kind 0 carries the groups resource, while the online list uses
                        // kind 1 and the credit text kind 2.
                        mainActivity.showError(resource3.getMsgRes(), new RetryAction(mainActivity, resource3, 0));
                        break;
                    case SUCCESS:
                        DrawerScreenBinding drawerScreenBinding37 = mainActivity.binding;
                        if (drawerScreenBinding37 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawerScreenBinding37.swipeRefresh.setRefreshing(false);
                        BaseItemAdapter baseItemAdapter6 = mainActivity.groupsAdapter;
                        if (baseItemAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                            throw null;
                        }
                        baseItemAdapter6.restoreSelection((List) resource3.getData());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                // Any other kind is a click handler: the clicked view is unused and a
                // RechargeSheetFragment is opened with rechargeTime 0 and empty false, under the
                // tag CreditProductsBottomSheet.
                View view = (View) obj;
                int i11 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                RechargeSheetFragment creditProductsBottomSheet = new RechargeSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("rechargeTime", 0L);
                bundle.putBoolean("empty", false);
                creditProductsBottomSheet.setArguments(bundle);
                creditProductsBottomSheet.show(mainActivity.getSupportFragmentManager(), "CreditProductsBottomSheet");
                return unit;
        }
    }
}
