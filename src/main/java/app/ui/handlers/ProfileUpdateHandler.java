/*
 * Reacts to three kinds of update from the profile screen, chosen by construction index. Index 0
 * receives profile Resource updates and fills the header, stats and viewers list from them. Index
 * 1 receives a Boolean and starts observing the view model's like state with it. Any other index
 * receives ProfileEvent values that rebuild the options menu or close the activity. Each view
 * write re-reads the activity's binding and null-checks it, so a call before the binding is
 * assigned throws instead of touching views.
 */
package app.ui.handlers;

import app.util.DurationFormat;

import app.core.DialogHelper;

import app.chat.ui.TypefaceSpan;

import app.crown.CrownBadge;
import app.crown.MediaUtils;

import app.chat.adapter.BaseItemAdapter;

import app.profile.FinishEvent;
import app.profile.ProfileEvent;
import app.profile.ShowMenuEvent;

import app.strings.StringUtils;

import app.binding.ProfileBinding;

import app.binding.RegisterAgeBinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

public final class ProfileUpdateHandler implements Function1 {
    /**
     * Fixed at construction, this picks both the branch and the type that invoke casts its
     * argument to. An argument of the wrong type throws ClassCastException.
     */
    public final int index;
    public final ProfileActivity activity;

    public ProfileUpdateHandler(ProfileActivity profileActivity, int index) {
        this.index = index;
        this.activity = profileActivity;
    }

    /** invoke under the name the like button's MultiTypeHandler (kind 5) calls with the new state. */
    public final Object b(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ProfileActivity profileActivity = this.activity;
        switch (index) {
            case 0:
                Resource resource = (Resource) obj;
                int DEFAULT_FLAGS = ProfileActivity.DEFAULT_FLAGS;
                // A null Resource throws on getStatus(). SUCCESS, LOADING and ERROR each have a
                // branch, and any other status throws NoWhenBranchMatchedException.
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // The refresh indicator is stopped first, so it is already cleared if a
                        // later step throws.
                        ProfileBinding profileBinding = profileActivity.binding;
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) profileBinding.refreshLayout).setRefreshing(false);
                        Object data = resource.getData();
                        // A SUCCESS resource must carry data. A null payload throws
                        // NullPointerException here, before any view other than the refresh
                        // indicator has changed.
                        Intrinsics.checkNotNull(data);
                        Profile profile = (Profile) data;
                        OwnerUser user = profile.getUser();
                        ProfileBinding profileBinding2 = profileActivity.binding;
                        if (profileBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SimpleDraweeView) profileBinding2.avatarView).setImageURI(user.getAvatar());
                        // The name must be non-null, because its length marks where the spans
                        // below start.
                        String name = user.getName();
                        String rankName = user.getRankName();
                        if (rankName == null) {
                            // A missing rank name falls back to a fixed label.
                            rankName = "عضو";
                        }

                        // Every span below runs from name.length() to the end, covering everything
                        // after the name. For name "Sam" and the text "Sam Gold", the spans run
                        // from index 3 to 8.
                        SpannableString spannableString = new SpannableString(StringUtils.concat(name, " ", rankName));
                        Integer rankColor = user.getRankColor();
                        // Without a rank color the suffix gets a fixed fallback color. It is then
                        // shrunk to 55% of the text size and given the font loaded from resources.
                        spannableString.setSpan(new ForegroundColorSpan(rankColor != null ? rankColor.intValue() : -7829368), name.length(), spannableString.length(), 34);
                        spannableString.setSpan(new RelativeSizeSpan(0.55f), name.length(), spannableString.length(), 0);

                        spannableString.setSpan(new TypefaceSpan(ResourcesCompat.getFont(profileActivity, 2131296262)), name.length(), spannableString.length(), 34);
                        ProfileBinding profileBinding3 = profileActivity.binding;
                        if (profileBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) profileBinding3.nameView).setText(spannableString);
                        ProfileBinding profileBinding4 = profileActivity.binding;
                        if (profileBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) profileBinding4.bioView).setText(user.getBio());

                        Pair factor = CrownBadge.densityBucket;
                        ProfileBinding profileBinding5 = profileActivity.binding;
                        if (profileBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        SimpleDraweeView crownView = (SimpleDraweeView) profileBinding5.crownView;

                        // Draws the crown badge from the user's rank and crown ratio, with 100 as
                        // the size argument.
                        CrownBadge.setCrownImage(crownView, user.getRank(), 100, user.getCrownRatio());

                        // An online time of 0 leaves the status text empty and picks its
                        // background by gender. Genders 1 and 2 each get their own drawable. Any
                        // other gender keeps whatever background the view already had.
                        if (user.getOnlineTime() == 0) {
                            ProfileBinding profileBinding6 = profileActivity.binding;
                            if (profileBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) profileBinding6.onlineView).setText("");
                            byte gender = user.getGender();
                            if (gender == 1) {
                                ProfileBinding profileBinding7 = profileActivity.binding;
                                if (profileBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialTextView) profileBinding7.onlineView).setBackgroundResource(2131231477);
                            } else if (gender == 2) {
                                ProfileBinding profileBinding8 = profileActivity.binding;
                                if (profileBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialTextView) profileBinding8.onlineView).setBackgroundResource(2131231474);
                            }
                        } else {
                            ProfileBinding profileBinding9 = profileActivity.binding;
                            if (profileBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A nonzero online time is treated as a millisecond timestamp, and the
                            // time elapsed since it is formatted. For an online time 90000 ms
                            // before now, 90000 is passed to DurationFormat.
                            long currentTimeMillis = System.currentTimeMillis() - user.getOnlineTime();
                            ((MaterialTextView) profileBinding9.onlineView).setText(DurationFormat.format(currentTimeMillis));
                            ProfileBinding profileBinding10 = profileActivity.binding;
                            if (profileBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) profileBinding10.onlineView).setBackgroundResource(2131231476);
                        }

                        // The first stats slot shows either the rank value or the view count, each
                        // with its own top drawable.
                        if (user.getShowRankValue()) {
                            ProfileBinding profileBinding11 = profileActivity.binding;
                            if (profileBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding11.statsBinding).viewsView).setCompoundDrawablesWithIntrinsicBounds(0, 2131231341, 0, 0);
                            ProfileBinding profileBinding12 = profileActivity.binding;
                            if (profileBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding12.statsBinding).viewsView).setText(MediaUtils.formatCompactCount(user.getRankValue(), null));
                        } else {
                            ProfileBinding profileBinding13 = profileActivity.binding;
                            if (profileBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding13.statsBinding).viewsView).setCompoundDrawablesWithIntrinsicBounds(0, 2131231459, 0, 0);
                            ProfileBinding profileBinding14 = profileActivity.binding;
                            if (profileBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding14.statsBinding).viewsView).setText(MediaUtils.formatCompactCount(user.getViews(), null));
                        }
                        ProfileBinding profileBinding15 = profileActivity.binding;
                        if (profileBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LikeButton) ((RegisterAgeBinding) profileBinding15.statsBinding).likeButton).likeCountView.setText(MediaUtils.formatCompactCount(user.getLikes(), null));
                        ProfileBinding profileBinding16 = profileActivity.binding;
                        if (profileBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) ((RegisterAgeBinding) profileBinding16.statsBinding).commentsView).setText(MediaUtils.formatCompactCount(user.getComments(), null));
                        ProfileBinding profileBinding17 = profileActivity.binding;
                        if (profileBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LikeButton) ((RegisterAgeBinding) profileBinding17.statsBinding).likeButton).setLiked(user.getLiked());
                        ProfileBinding profileBinding18 = profileActivity.binding;
                        if (profileBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LikeButton likeButton = (LikeButton) ((RegisterAgeBinding) profileBinding18.statsBinding).likeButton;
                        int color;
                        // The liked state also picks the like-count text color. It uses a fixed
                        // color resource when liked and a theme attribute's color otherwise.
                        if (user.getLiked()) {
                            color = ContextCompat.getColor(profileActivity, 2131100487);
                        } else {
                            color = MediaUtils.getThemeAttrData(profileActivity, 2130969040);
                        }
                        likeButton.likeCountView.setTextColor(color);
                        // onlineListAdapter is checked separately from the binding. If it is
                        // unassigned, this throws after all the views above have already been
                        // updated.
                        BaseItemAdapter baseItemAdapter = profileActivity.onlineListAdapter;
                        if (baseItemAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        // Hands the adapter the profile's last viewers. The LOADING branch passes
                        // the same list, or null when the loading resource has no data.
                        baseItemAdapter.restoreSelection(profile.getLastViewers());
                        // When the view model holds a profile notification, a click on the
                        // comments view is simulated after everything is filled in. This runs
                        // whatever click listener that view has. It returns early with the same
                        // Unit as the normal path.
                        if (profileActivity.getViewModel().profileNotif != null) {
                            ProfileBinding profileBinding19 = profileActivity.binding;
                            if (profileBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding19.statsBinding).commentsView).callOnClick();
                            return unit;
                        }
                        break;
                    case LOADING:
                        BaseItemAdapter baseItemAdapter2 = profileActivity.onlineListAdapter;
                        if (baseItemAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        Profile profile2 = (Profile) resource.getData();
                        baseItemAdapter2.restoreSelection(profile2 != null ? profile2.getLastViewers() : null);
                        return unit;
                    case ERROR:
                        ProfileBinding profileBinding20 = profileActivity.binding;
                        if (profileBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) profileBinding20.refreshLayout).setRefreshing(false);
                        // Stops the refresh indicator, then gives handleAuthResult the message
                        // resource id together with a ResourceHandler built with kind 4 and this
                        // resource.
                        profileActivity.handleAuthResult(resource.getMsgRes(), new ResourceHandler(profileActivity, 4, resource));
                        return unit;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 1:
                // Unboxing throws if the argument is null or is not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int DEFAULT_FLAGS2 = ProfileActivity.DEFAULT_FLAGS;
                // The Boolean is captured in the ResourceLikeObserver now, so every like-state
                // update it later receives is handled with this value.
                DialogHelper.observe(profileActivity.getViewModel().getLikeState(), profileActivity, new ResourceLikeObserver(profileActivity, booleanValue, 0));
                return unit;
            default:
                ProfileEvent profileEvent = (ProfileEvent) obj;
                int DEFAULT_FLAGS3 = ProfileActivity.DEFAULT_FLAGS;
                // Only ShowMenuEvent and FinishEvent are handled. Any other ProfileEvent subtype
                // throws NoWhenBranchMatchedException.
                if (profileEvent instanceof ShowMenuEvent) {
                    try {
                        Menu menu = profileActivity.optionsMenu;
                        // With no stored menu nothing is cleared or inflated, but
                        // onPrepareOptionsMenu still runs with the null menu.
                        if (menu != null) {
                            menu.clear();
                            profileActivity.getMenuInflater().inflate(2131689479, menu);
                        }
                        profileActivity.onPrepareOptionsMenu(profileActivity.optionsMenu);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!(profileEvent instanceof FinishEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Ends the activity directly, without going through the back dispatcher.
                    profileActivity.finish();
                }
                return unit;
        }
    }
}
