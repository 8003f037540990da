/*
 * Puts two ProfileOwnerActivity callbacks behind one Kotlin Function1. Kind 0 takes a Boolean and
 * starts observing the view model's profile load, passing that flag on to a ResourceLikeObserver.
 * Any other kind renders a profile Resource. While loading, it refreshes the online list from any
 * data already present. On error, it stops the pull-to-refresh indicator and hands the message to
 * handleAuthResult. On success, it fills the header, counters, like state and viewers list from
 * the loaded OwnerUser. The activity's binding and online list adapter must both be set before the
 * render path runs.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import app.binding.ProfileBinding;
import app.chat.adapter.BaseItemAdapter;
import app.chat.ui.TypefaceSpan;
import app.crown.CrownBadge;
import app.crown.MediaUtils;
import app.strings.StringUtils;
import app.core.DialogHelper;
import app.binding.RegisterAgeBinding;

public final class ProfileResourceHandler implements Function1 {
    /**
     * 0 selects the load-and-observe path and any other value the render path; the expected
     * argument type changes to match.
     */
    public final int kind;
    public final ProfileOwnerActivity activity;

    public ProfileResourceHandler(ProfileOwnerActivity profileOwnerActivity, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (kind) {
            case 0: {
                // obj must be a non-null Boolean, since the cast or the unboxing throws otherwise.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int state = ProfileOwnerActivity.defaultState;
                // Each call registers another observer on whatever loadProfile returns, with the
                // activity as lifecycle owner; the Boolean is forwarded unchanged along with kind
                // 1.
                DialogHelper.observe(profileOwnerActivity.getViewModel().loadProfile(), profileOwnerActivity, new ResourceLikeObserver(profileOwnerActivity, booleanValue, 1));
                return unit;
            }
            default: {
                Resource resource = (Resource) obj;
                int state = ProfileOwnerActivity.defaultState;
                // The status picks the branch, and a status outside these three throws
                // NoWhenBranchMatchedException.
                switch (resource.getStatus()) {
                    case LOADING: {
                        // A loading resource may already carry a Profile; its lastViewers, or null
                        // when there is no data, go to restoreSelection, and an unset adapter
                        // throws first.
                        BaseItemAdapter baseItemAdapter = profileOwnerActivity.onlineListAdapter;
                        if (baseItemAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        Profile profile = (Profile) resource.getData();
                        baseItemAdapter.restoreSelection(profile != null ? profile.getLastViewers() : null);
                        break;
                    }
                    case ERROR: {
                        // The refresh indicator is stopped before the error is passed on, so it is
                        // down whatever handleAuthResult then does.
                        ProfileBinding profileBinding = profileOwnerActivity.binding;
                        if (profileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) profileBinding.refresh).setRefreshing(false);
                        // Kind 0 of ResourceMessageAction shows the error and also restores the
                        // online list from this resource's data.
                        profileOwnerActivity.handleAuthResult(resource.getMsgRes(), new ResourceMessageAction(profileOwnerActivity, resource, 0));
                        break;
                    }
                    case SUCCESS: {
                        ProfileBinding profileBinding2 = profileOwnerActivity.binding;
                        if (profileBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) profileBinding2.refresh).setRefreshing(false);
                        // A successful resource must carry a Profile; a null one throws here,
                        // after the refresh indicator has already stopped.
                        Profile profile2 = (Profile) resource.getData();
                        Intrinsics.checkNotNull(profile2);
                        OwnerUser user = profile2.getUser();
                        ProfileBinding profileBinding3 = profileOwnerActivity.binding;
                        if (profileBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBinding3.avatar.setImageURI(user.getAvatar());
                        String name = user.getName();
                        String rankName = user.getRankName();
                        // A null rank name falls back to a fixed label, so the rank part of the
                        // subtitle always has text.
                        if (rankName == null) {
                            rankName = "عضو";
                        }
                        // All three spans run from name.length() to the end, so everything join
                        // adds after the name is styled and the name keeps the default look. For
                        // example, a 3-character name and a joined length of 8 style characters 3
                        // to 7.
                        SpannableString spannableString = new SpannableString(StringUtils.join(name, " ", rankName));
                        Integer rankColor = user.getRankColor();
                        // A null rank colour falls back to a fixed colour constant.
                        spannableString.setSpan(new ForegroundColorSpan(rankColor != null ? rankColor.intValue() : -7829368), name.length(), spannableString.length(), 34);
                        // The rank part is drawn at 55 percent of the subtitle's text size.
                        spannableString.setSpan(new RelativeSizeSpan(0.55f), name.length(), spannableString.length(), 0);
                        // The font resource is loaded here and applied only to the rank part,
                        // through the app's own TypefaceSpan.
                        spannableString.setSpan(new TypefaceSpan(ResourcesCompat.getFont(profileOwnerActivity, 2131296262)), name.length(), spannableString.length(), 34);
                        ProfileBinding profileBinding4 = profileOwnerActivity.binding;
                        if (profileBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        profileBinding4.subtitle.setText(spannableString);
                        ProfileBinding profileBinding5 = profileOwnerActivity.binding;
                        if (profileBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The view named title shows the bio, the subtitle view above shows the
                        // name and rank, and the toolbar subtitle gets the phone.
                        profileBinding5.title.setText(user.getBio());
                        ProfileBinding profileBinding6 = profileOwnerActivity.binding;
                        if (profileBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) profileBinding6.toolbar).setSubtitle(user.getPhone());
                        ProfileBinding profileBinding7 = profileOwnerActivity.binding;
                        if (profileBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CrownBadge.setCrownImage(profileBinding7.cover, user.getRank(), 100, user.getCrownRatio());
                        // Genders 1 and 2 each pick an icon; any other value leaves editIcon with
                        // whatever image it had before, including one from an earlier render.
                        byte gender = user.getGender();
                        if (gender == 1) {
                            ProfileBinding profileBinding8 = profileOwnerActivity.binding;
                            if (profileBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding8.editIcon.setImageResource(2131231264);
                        } else if (gender == 2) {
                            ProfileBinding profileBinding9 = profileOwnerActivity.binding;
                            if (profileBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding9.editIcon.setImageResource(2131231263);
                        }
                        // showRankValue swaps the whole counter: when it is set, both the top
                        // drawable and the number come from the rank value; otherwise both come
                        // from the view count.
                        if (user.getShowRankValue()) {
                            ProfileBinding profileBinding10 = profileOwnerActivity.binding;
                            if (profileBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding10.data).viewCount).setCompoundDrawablesWithIntrinsicBounds(0, 2131231341, 0, 0);
                            ProfileBinding profileBinding11 = profileOwnerActivity.binding;
                            if (profileBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding11.data).viewCount).setText(MediaUtils.formatCompactCount(user.getRankValue(), null));
                        } else {
                            ProfileBinding profileBinding12 = profileOwnerActivity.binding;
                            if (profileBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding12.data).viewCount).setCompoundDrawablesWithIntrinsicBounds(0, 2131231459, 0, 0);
                            ProfileBinding profileBinding13 = profileOwnerActivity.binding;
                            if (profileBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) ((RegisterAgeBinding) profileBinding13.data).viewCount).setText(MediaUtils.formatCompactCount(user.getViews(), null));
                        }
                        // Likes and comments are formatted with the same compact formatter, again
                        // with a null second argument.
                        ProfileBinding profileBinding14 = profileOwnerActivity.binding;
                        if (profileBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LikeButton) ((RegisterAgeBinding) profileBinding14.data).likeButton).countText.setText(MediaUtils.formatCompactCount(user.getLikes(), null));
                        ProfileBinding profileBinding15 = profileOwnerActivity.binding;
                        if (profileBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) ((RegisterAgeBinding) profileBinding15.data).commentCount).setText(MediaUtils.formatCompactCount(user.getComments(), null));
                        // The liked state and the count colour come from the same flag and change
                        // together: a fixed colour resource when liked, a theme attribute colour
                        // otherwise.
                        ProfileBinding profileBinding16 = profileOwnerActivity.binding;
                        if (profileBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LikeButton) ((RegisterAgeBinding) profileBinding16.data).likeButton).setLiked(user.getLiked());
                        ProfileBinding profileBinding17 = profileOwnerActivity.binding;
                        if (profileBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LikeButton) ((RegisterAgeBinding) profileBinding17.data).likeButton).countText.setTextColor(user.getLiked() ? ContextCompat.getColor(profileOwnerActivity, 2131100487) : MediaUtils.getThemeAttrData(profileOwnerActivity, 2130969040));
                        BaseItemAdapter baseItemAdapter2 = profileOwnerActivity.onlineListAdapter;
                        if (baseItemAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        // Reads the resource's data again; it is the same non-null Profile checked
                        // above, so this cannot fail on null.
                        baseItemAdapter2.restoreSelection(((Profile) resource.getData()).getLastViewers());
                        // The likes view is opened by clicking the heart (the owner's likers
                        // button) only after all fields are filled. This runs on every successful
                        // render while openLikes stays set, and nothing here clears it.
                        if (profileOwnerActivity.getViewModel().openLikes) {
                            ProfileBinding profileBinding18 = profileOwnerActivity.binding;
                            if (profileBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LikeButton) ((RegisterAgeBinding) profileBinding18.data).likeButton).iconView.callOnClick();
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Both kinds return Unit.INSTANCE; callers get nothing back from rendering.
                return unit;
            }
        }
    }
}
