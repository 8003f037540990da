/*
 * A single Function1 implementation carries sixteen numbered callback bodies plus a fallback. The
 * type given at construction chooses the body, and each body acts on the captured target using the
 * argument passed to invoke. Several bodies react to a Resource emission by branching on its
 * LOADING, ERROR or SUCCESS status and pushing data into a screen's adapter and bound views.
 * Others handle back presses, switch a gender animation, load a crop image, open a profile or
 * launch a login coroutine. The rest are pure functions: predicates on Item or Comment ids, and
 * string transforms over regex matches. Type and target must be paired the way each case casts
 * them, because a mismatch is only caught as a ClassCastException when invoke runs.
 */
package app.ui.handlers;

import androidx.activity.OnBackPressedCallback;
import app.cache.CacheFileManager;
import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.UserPagingAdapter;
import app.chat.ui2.ContactListFragment;
import app.chat.ui2.SettingsFragment2;
import app.core.AppContextHolder;
import app.binding.CropPhotoBinding;
import app.crown.MediaUtils;
import app.profile.OtpResponseCoroutine;
import app.profile.OtpViewModel;
import app.util.AvatarUtils;
import app.util.CameraBinding;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.ListPreference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.aghajari.rlottie.AXrLottieImageView;
import com.aghajari.rlottie.AXrLottieDrawable;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import databinding.RegisterGenderBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Group;
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.massenger.model.entity.Item;
import com.jalriren.chat.dating.massenger.model.entity.LoginResult;
import com.jalriren.chat.dating.massenger.model.entity.PagingResult;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;
import com.jalriren.chat.dating.massenger.view.RegisterGenderActivity;
import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity;
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import io.getstream.avatarview.AvatarView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.Collection;

// Shared callback holder; type selects which body runs on the captured target.
public final class ActivityCallback implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 15 have their own bodies; any other value
     * falls to the default branch, which treats the target as a Collection.
     */
    public final int type;
    /**
     * Captured object whose runtime type must match the cast used by the chosen branch. For
     * example, type 0 needs a CropPhotoActivity, type 9 a NumberFormat, type 13 a Map and type 14
     * another Function1.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a wrong target type is only detected when invoke casts
     * it.
     */
    public ActivityCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Which kind of value comes back depends on the branch. It is Unit for the side-effect
     * branches, a Boolean for the predicates 4, 10 and 11, and a String for 9, 13 and the default;
     * for 14 it is whatever the wrapped function returns.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        final Object target = this.target;


        switch (this.type) {
            case 0: {
                // Type 0 receives a Uri and loads it into the crop view of the target
                // CropPhotoActivity.
                Uri uri = (Uri) obj;
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) target;
                CropPhotoBinding cropPhotoBinding = cropPhotoActivity.binding;
                // A null binding means the activity's lateinit binding is not set yet. Intrinsics
                // then throws UninitializedPropertyAccessException naming it, so the throw null
                // after it is never reached; the same pattern guards every binding and adapter
                // read below.
                if (cropPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CropImageView) cropPhotoBinding.cropView).setImageUriAsync(uri);
                return unit;
            }

            case 1: {
                // Type 1 receives a Resource whose data, when present, is a GroupProfile, and
                // renders it on the target ProfileGroupActivity.
                Resource<?> resource = (Resource) obj;
                ProfileGroupActivity profileGroupActivity = (ProfileGroupActivity) target;
                int i = ProfileGroupActivity.defaultState;
                Resource.Status status = resource.getStatus();
                // Only the three listed statuses are handled; any other value throws
                // NoWhenBranchMatchedException.
                switch (status) {
                    case LOADING: {
                        BaseItemAdapter baseItemAdapter = profileGroupActivity.onlineListAdapter;
                        if (baseItemAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                            throw null;
                        }
                        Object data = resource.getData();
                        GroupProfile groupProfile = (GroupProfile) data;
                        // While loading, data may still be absent, so a null member list is passed
                        // to restoreSelection. Any GroupProfile already carried by the resource
                        // refreshes the member list before the request finishes.
                        baseItemAdapter.restoreSelection(groupProfile != null ? groupProfile.getMembers() : null);
                        break;
                    }
                    case ERROR: {
                        CameraBinding cameraBinding = profileGroupActivity.binding;
                        if (cameraBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) cameraBinding.swipeRefresh).setRefreshing(false);
                        // The refresh spinner is stopped first, then the message resource goes to
                        // handleAuthResult. A ResourceMessageAction2 of kind 5, built around the
                        // same activity and resource, is passed along as the follow-up action.
                        profileGroupActivity.handleAuthResult(resource.getMsgRes(), new ResourceMessageAction2(profileGroupActivity, resource, 5));
                        break;
                    }
                    case SUCCESS: {
                        CameraBinding cameraBinding = profileGroupActivity.binding;
                        if (cameraBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) cameraBinding.swipeRefresh).setRefreshing(false);
                        Object data = resource.getData();
                        // SUCCESS requires data. A null GroupProfile throws NullPointerException
                        // here, before any header view is written.
                        Intrinsics.checkNotNull(data);
                        Group group = ((GroupProfile) data).getGroup();
                        // Binding is read again before every view write below, and each read
                        // throws UninitializedPropertyAccessException when it is null.
                        CameraBinding cameraBinding2 = profileGroupActivity.binding;
                        if (cameraBinding2 != null) {
                            AvatarView avatarView = (AvatarView) cameraBinding2.avatar;
                            Iterable avatars = group.getAvatars();
                            // The URL list is presized to the avatar count when avatars is a
                            // Collection, otherwise to 10.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(avatars, 10));
                            Iterator it = avatars.iterator();
                            while (it.hasNext()) {
                                String avatar = (String) it.next();
                                Context appContext = App.appContext;
                                // Each stored avatar path is prefixed with the media base URL and
                                // kept in the group's order. With base B and path p.png, the entry
                                // is B immediately followed by p.png.
                                arrayList.add(AppContextHolder.getMediaBaseUrl() + avatar);
                            }
                            AvatarUtils.setAvatars(avatarView, arrayList);
                            CameraBinding cameraBinding3 = profileGroupActivity.binding;
                            if (cameraBinding3 != null) {
                                ((MaterialTextView) cameraBinding3.nameText).setText(group.getName());
                                CameraBinding cameraBinding4 = profileGroupActivity.binding;
                                if (cameraBinding4 != null) {
                                    ((MaterialTextView) cameraBinding4.bioText).setText(group.getBio());
                                    CameraBinding cameraBinding5 = profileGroupActivity.binding;
                                    if (cameraBinding5 != null) {
                                        ((MaterialTextView) cameraBinding5.sizeText).setText(MediaUtils.formatCompactCount(group.getSize(), null));
                                        // A size above zero gets text color -1 and one background
                                        // drawable. A size of zero or less gets a color read from
                                        // a theme attribute and a different background, so the
                                        // badge changes look as soon as the group has any members.
                                        if (group.getSize() > 0) {
                                            CameraBinding cameraBinding6 = profileGroupActivity.binding;
                                            if (cameraBinding6 != null) {
                                                ((MaterialTextView) cameraBinding6.sizeText).setTextColor(-1);
                                                CameraBinding cameraBinding7 = profileGroupActivity.binding;
                                                if (cameraBinding7 != null) {
                                                    ((MaterialTextView) cameraBinding7.sizeText).setBackgroundResource(2131231475);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            CameraBinding cameraBinding8 = profileGroupActivity.binding;
                                            if (cameraBinding8 != null) {
                                                ((MaterialTextView) cameraBinding8.sizeText).setTextColor(MediaUtils.getThemeAttrData(profileGroupActivity, 2130969040));
                                                CameraBinding cameraBinding9 = profileGroupActivity.binding;
                                                if (cameraBinding9 != null) {
                                                    ((MaterialTextView) cameraBinding9.sizeText).setBackgroundResource(2131231476);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        // Once the header is filled, the member list from the same
                                        // resource is restored into the online-list adapter.
                                        BaseItemAdapter baseItemAdapter2 = profileGroupActivity.onlineListAdapter;
                                        if (baseItemAdapter2 != null) {
                                            baseItemAdapter2.restoreSelection(((GroupProfile) resource.getData()).getMembers());
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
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
                // Type 2 receives the selected gender as a Byte. Value 1 and value 2 each run a
                // mirrored set of view changes, any other value changes nothing, and a null Byte
                // throws on unboxing.
                Byte gender = (Byte) obj;
                RegisterGenderActivity registerGenderActivity = (RegisterGenderActivity) target;
                int i = RegisterGenderActivity.DEFAULT_VALUE;
                // For value 1: a is checked and h unchecked, the theme tints of g and f are
                // animated, gender_male.json is played on d, and c is stopped and hidden.
                if (gender.byteValue() == 1) {
                    RegisterGenderBinding registerGenderBinding = registerGenderActivity.binding;
                    if (registerGenderBinding != null) {
                        ((MaterialRadioButton) registerGenderBinding.a).setChecked(true);
                        RegisterGenderBinding registerGenderBinding2 = registerGenderActivity.binding;
                        if (registerGenderBinding2 != null) {
                            ((MaterialRadioButton) registerGenderBinding2.h).setChecked(false);
                            RegisterGenderBinding registerGenderBinding3 = registerGenderActivity.binding;
                            if (registerGenderBinding3 != null) {
                                MediaUtils.animateImageTintToTheme((AppCompatImageView) registerGenderBinding3.g, 2130969049);
                                RegisterGenderBinding registerGenderBinding4 = registerGenderActivity.binding;
                                if (registerGenderBinding4 != null) {
                                    MediaUtils.animateImageTintToTheme((AppCompatImageView) registerGenderBinding4.f, 2130969042);
                                    RegisterGenderBinding registerGenderBinding5 = registerGenderActivity.binding;
                                    if (registerGenderBinding5 != null) {
                                        ((AXrLottieImageView) registerGenderBinding5.d).setAutoRepeat(false);
                                        RegisterGenderBinding registerGenderBinding6 = registerGenderActivity.binding;
                                        if (registerGenderBinding6 != null) {
                                            AXrLottieImageView aXrLottieImageView = (AXrLottieImageView) registerGenderBinding6.d;
                                            // The male animation is built at speed 0.75, three
                                            // quarters of its normal rate. Auto-repeat was already
                                            // switched off on the view before the drawable is set.
                                            AXrLottieDrawable.Builder source = AXrLottieDrawable.fromPath("gender_male.json");
                                            source.speed = 0.75f;
                                            aXrLottieImageView.setLottieDrawable(source.build());
                                            RegisterGenderBinding registerGenderBinding7 = registerGenderActivity.binding;
                                            if (registerGenderBinding7 != null) {
                                                ((AXrLottieImageView) registerGenderBinding7.d).playAnimation();
                                                RegisterGenderBinding registerGenderBinding8 = registerGenderActivity.binding;
                                                if (registerGenderBinding8 != null) {
                                                    AXrLottieImageView aXrLottieImageView2 = (AXrLottieImageView) registerGenderBinding8.c;
                                                    aXrLottieImageView2.setAutoRepeat(false);
                                                    // The other animation view has its drawable stopped
                                                    // and detached, so only one gender animation keeps
                                                    // running. If it has no drawable, this step is
                                                    // skipped.
                                                    AXrLottieDrawable animation = aXrLottieImageView2.getLottieDrawable();
                                                    if (animation != null) {
                                                        animation.stop();
                                                        aXrLottieImageView2.setLottieDrawable(null);
                                                    }
                                                    RegisterGenderBinding registerGenderBinding9 = registerGenderActivity.binding;
                                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE,
                                                    // so only the view showing the chosen animation
                                                    // stays on screen.
                                                    if (registerGenderBinding9 != null) {
                                                        ((AXrLottieImageView) registerGenderBinding9.d).setVisibility(0);
                                                        RegisterGenderBinding registerGenderBinding10 = registerGenderActivity.binding;
                                                        if (registerGenderBinding10 != null) {
                                                            ((AXrLottieImageView) registerGenderBinding10.c).setVisibility(8);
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
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (gender.byteValue() == 2) {
                    RegisterGenderBinding registerGenderBinding11 = registerGenderActivity.binding;
                    if (registerGenderBinding11 != null) {
                        ((MaterialRadioButton) registerGenderBinding11.a).setChecked(false);
                        RegisterGenderBinding registerGenderBinding12 = registerGenderActivity.binding;
                        if (registerGenderBinding12 != null) {
                            ((MaterialRadioButton) registerGenderBinding12.h).setChecked(true);
                            RegisterGenderBinding registerGenderBinding13 = registerGenderActivity.binding;
                            if (registerGenderBinding13 != null) {
                                MediaUtils.animateImageTintToTheme((AppCompatImageView) registerGenderBinding13.g, 2130969042);
                                RegisterGenderBinding registerGenderBinding14 = registerGenderActivity.binding;
                                if (registerGenderBinding14 != null) {
                                    MediaUtils.animateImageTintToTheme((AppCompatImageView) registerGenderBinding14.f, 2130969049);
                                    RegisterGenderBinding registerGenderBinding15 = registerGenderActivity.binding;
                                    if (registerGenderBinding15 != null) {
                                        ((AXrLottieImageView) registerGenderBinding15.c).setAutoRepeat(false);
                                        RegisterGenderBinding registerGenderBinding16 = registerGenderActivity.binding;
                                        if (registerGenderBinding16 != null) {
                                            AXrLottieImageView aXrLottieImageView3 = (AXrLottieImageView) registerGenderBinding16.c;
                                            AXrLottieDrawable.Builder source2 = AXrLottieDrawable.fromPath("gender_female.json");
                                            source2.speed = 0.75f;
                                            aXrLottieImageView3.setLottieDrawable(source2.build());
                                            RegisterGenderBinding registerGenderBinding17 = registerGenderActivity.binding;
                                            if (registerGenderBinding17 != null) {
                                                AXrLottieImageView aXrLottieImageView4 = (AXrLottieImageView) registerGenderBinding17.d;
                                                aXrLottieImageView4.setAutoRepeat(false);
                                                // Clears whatever drawable d still holds from a
                                                // previous choice of value 1 before showing c.
                                                AXrLottieDrawable animation2 = aXrLottieImageView4.getLottieDrawable();
                                                if (animation2 != null) {
                                                    animation2.stop();
                                                    aXrLottieImageView4.setLottieDrawable(null);
                                                }
                                                RegisterGenderBinding registerGenderBinding18 = registerGenderActivity.binding;
                                                if (registerGenderBinding18 != null) {
                                                    ((AXrLottieImageView) registerGenderBinding18.c).playAnimation();
                                                    RegisterGenderBinding registerGenderBinding19 = registerGenderActivity.binding;
                                                    if (registerGenderBinding19 != null) {
                                                        ((AXrLottieImageView) registerGenderBinding19.d).setVisibility(8);
                                                        RegisterGenderBinding registerGenderBinding20 = registerGenderActivity.binding;
                                                        if (registerGenderBinding20 != null) {
                                                            ((AXrLottieImageView) registerGenderBinding20.c).setVisibility(0);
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
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            }

            case 3: {
                // Type 3 is an OnBackPressedCallback body registered through addCallback, which is
                // why the receiver is null-checked under the name $this$addCallback.
                OnBackPressedCallback backPressEvent = (OnBackPressedCallback) obj;
                SetPasscodeActivity setPasscodeActivity = (SetPasscodeActivity) target;
                int i = SetPasscodeActivity.defaultMode;
                Intrinsics.checkNotNullParameter(backPressEvent, "$this$addCallback");
                CacheFileManager setPasscodeBinding = setPasscodeActivity.binding;
                if (setPasscodeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((ViewPager2) setPasscodeBinding.secondary).getCurrentItem() == 0) {
                    // On the first page, back closes the activity. On any later page it steps back
                    // one page, for example from page 2 to page 1, so the user passes back through
                    // each earlier page before leaving.
                    setPasscodeActivity.finish();
                } else {
                    ViewPager2 viewPager2 = (ViewPager2) setPasscodeBinding.secondary;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                return unit;
            }

            case 4: {
                // Type 4 is a predicate matching an Item against the captured Item.
                Item item = (Item) obj;
                Item item2 = item;
                Item item3 = (Item) target;
                Intrinsics.checkNotNullParameter(item2, "i");
                // Items match by uniqueId through Intrinsics.areEqual, which uses equals and
                // treats two null ids as equal.
                return Boolean.valueOf(Intrinsics.areEqual(item2.getUniqueId(), item3.getUniqueId()));
            }

            case 5: {
                // Type 5 only null-checks its argument; the reset is applied to the captured
                // target, not to the passed manager.
                SpeedyLinearLayoutManager speedyLinearLayoutManager = (SpeedyLinearLayoutManager) obj;
                RecyclerView.LayoutManager managedLayoutManager = (RecyclerView.LayoutManager) target;
                Intrinsics.checkNotNullParameter(speedyLinearLayoutManager, "it");
                // The target must be a SpeedyLinearLayoutManager, or this cast throws
                // ClassCastException. Clearing fastScroll and onScrollStopped returns the manager
                // to plain scrolling, with no stop callback left behind.
                SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) managedLayoutManager;
                manager.fastScroll = false;
                manager.onScrollStopped = null;
                return unit;
            }

            case 6: {
                // Type 6 opens the profile screen for the given Contact from the captured Context.
                Context context = (Context) target;
                Contact contact = (Contact) obj;
                Intrinsics.checkNotNullParameter(contact, "contact");
                int i = ProfileActivity.DEFAULT_FLAGS;
                ProfileActivity.start(context, contact);
                return unit;
            }

            case 7: {
                // Type 7 receives a Resource whose data, when present, is a PagingResult of
                // contacts, and feeds the target ContactListFragment's adapter.
                Resource<?> resource2 = (Resource) obj;
                ContactListFragment contactListFragment = (ContactListFragment) target;
                Resource.Status status2 = resource2.getStatus();
                switch (status2) {
                    case LOADING: {
                        BaseItemAdapter baseItemAdapter4 = contactListFragment.adapter;
                        if (baseItemAdapter4 != null) {
                            PagingResult pagingResult3 = (PagingResult) resource2.getData();
                            // LOADING and ERROR behave the same way: the list from any data
                            // already present is restored, and a missing PagingResult passes null.
                            baseItemAdapter4.restoreSelection(pagingResult3 != null ? pagingResult3.getList() : null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        break;
                    }
                    case ERROR: {
                        BaseItemAdapter baseItemAdapter5 = contactListFragment.adapter;
                        if (baseItemAdapter5 != null) {
                            PagingResult pagingResult4 = (PagingResult) resource2.getData();
                            baseItemAdapter5.restoreSelection(pagingResult4 != null ? pagingResult4.getList() : null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        break;
                    }
                    case SUCCESS: {
                        UserPagingAdapter userPagingAdapter = contactListFragment.adapter;
                        if (userPagingAdapter != null) {
                            PagingResult pagingResult = (PagingResult) resource2.getData();
                            // hasNext is copied into loadMorePending before the list is restored.
                            // Missing data counts as having no next page, so no further page is
                            // requested.
                            userPagingAdapter.loadMorePending = pagingResult != null ? pagingResult.getHasNext() : false;
                            BaseItemAdapter baseItemAdapter3 = contactListFragment.adapter;
                            if (baseItemAdapter3 != null) {
                                PagingResult pagingResult2 = (PagingResult) resource2.getData();
                                baseItemAdapter3.restoreSelection(pagingResult2 != null ? pagingResult2.getList() : null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }

            case 8: {
                String str = (String) obj;
                SettingsFragment2 settingsFragment2 = (SettingsFragment2) target;
                // Type 8 applies a chosen message font value to the settings preference; a
                // preference that is still null is skipped in both steps.
                ListPreference listPreference = settingsFragment2.messageFontPref;
                if (listPreference != null) {
                    listPreference.setValue(str);
                }
                ListPreference listPreference2 = settingsFragment2.messageFontPref;
                if (listPreference2 != null) {
                    int z = listPreference2.findIndexOfValue(str);
                    // The summary shows the entry label at the value's index. If the value sits at
                    // index 2 of the entry values, entries[2] is shown; a value not in the list
                    // gives index -1 and an empty summary.
                    listPreference2.setSummary(z >= 0 ? listPreference2.getEntries()[z].toString() : "");
                }
                return unit;
            }

            case 9: {
                // Type 9 is a replacement function for regex matches that reformats numeric
                // matches with the captured NumberFormat.
                NumberFormat numberFormat = (NumberFormat) target;
                MatchResult numberMatch = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(numberMatch, "match");
                // toLongOrNull returns null when the text is not a plain integer or does not fit
                // in a long, for example a run of 20 digits. In that case the match text is
                // returned unchanged.
                Long number = StringsKt.toLongOrNull(numberMatch.getValue());
                if (number != null) {
                    // The format comes from the captured NumberFormat's locale and settings. With
                    // an English-locale grouping format, the match 1234567 is returned as
                    // 1,234,567.
                    String format = numberFormat.format(number.longValue());
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    obj = format;
                } else {
                    obj = numberMatch.getValue();
                }
                return obj;
            }

            case 10: {
                // Type 10 is a predicate selecting comments that reply to the captured Comment, by
                // comparing replyOf_id with its _id. Two null ids also count as a match.
                Comment comment = (Comment) obj;
                return Boolean.valueOf(Intrinsics.areEqual(comment.getReplyOf_id(), ((Comment) target).get_id()));
            }

            case 11: {
                Comment comment2 = (Comment) obj;
                // Type 11 is the same reply predicate against a captured id string instead of a
                // Comment.
                return Boolean.valueOf(Intrinsics.areEqual(comment2.getReplyOf_id(), (String) target));
            }

            case 12: {
                // Type 12 hands a LoginResult to an OtpResponseCoroutine on the captured
                // OtpViewModel.
                LoginResult loginResult = (LoginResult) obj;
                OtpViewModel otpViewModel = (OtpViewModel) target;
                Intrinsics.checkNotNullParameter(loginResult, "loginResult");
                // The coroutine is launched in viewModelScope with the default start. It therefore
                // begins right away and is cancelled when the ViewModel is cleared; invoke itself
                // returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpResponseCoroutine(otpViewModel, loginResult, null));
                return unit;
            }

            case 13: {
                // Type 13 replaces a regex match using the captured Map, looking up the whole
                // match text as the key. A key found with a non-null value yields that value,
                // while an unmapped match, or a key mapped to null, yields the match text itself.
                MatchResult numberMatch2 = (MatchResult) obj;
                Map map = (Map) target;
                Intrinsics.checkNotNullParameter(numberMatch2, "matchResult");
                String str2 = (String) map.get(numberMatch2.getValue());
                if (str2 == null) {
                    str2 = numberMatch2.getValue();
                }
                return str2;
            }

            case 14:
                // Type 14 forwards the argument to the wrapped Function1 after casting it to
                // Integer; a non-Integer argument throws ClassCastException.
                return ((Function1) target).invoke((Integer) obj);

            case 15: {
                // Type 15 is a back-press body for a CropImageActivity that calls setResultCancel
                // instead of the default back handling.
                OnBackPressedCallback backPressEvent2 = (OnBackPressedCallback) obj;
                CropImageActivity cropImageActivity = (CropImageActivity) target;
                Intrinsics.checkNotNullParameter(backPressEvent2, "$this$addCallback");
                cropImageActivity.setResultCancel();
                return unit;
            }

            default:
                // The fallback renders one element of the captured Collection. An element that is
                // the collection itself, by reference, prints as the marker text instead of its
                // own string form; every other element uses String.valueOf, so null prints as
                // null.
                return obj == ((Collection) target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
