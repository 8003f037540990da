/*
 * Reacts to a change in MessageFontFragment's font radio group. The checked button is mapped to a
 * font index from 0 to 5 and kept in the fragment's messageFont. FontScales turns that index into
 * a (font id, size factor) pair, which is used to restyle the preview text. The index is then
 * saved as a string preference, published on the fragment's view model LiveData and, when a chat
 * callback is present, applied to the chat activity's input field. Every step reads the fragment's
 * binding, which must be set before any check change arrives.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import preference.PrefsNameProvider;

import fonts.FontLoader;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.profile.SharedLiveDataHolder;
import app.util.FontScales;

import registerviews.RegisterNameBinding;

import app.binding.ChatBinding;

public final class FontRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Supplies the binding, the chosen index, the view model and the optional chat callback that
     * this listener reads and updates.
     */
    public final MessageFontFragment fragment;

    public FontRadioChangeListener(MessageFontFragment messageFontFragment) {
        this.fragment = messageFontFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        MessageFontFragment messageFontFragment = this.fragment;
        Context requireContext = messageFontFragment.requireContext();
        RegisterNameBinding registerNameBinding = messageFontFragment.binding;
        if (registerNameBinding != null) {
            // The checked id is compared with option0 to option5 in turn, and the first match sets
            // messageFont to that index. An id that matches none leaves messageFont at its
            // previous value, and the preview and preference are still rewritten with that value.
            if (i == ((MaterialRadioButton) registerNameBinding.option0).getId()) {
                messageFontFragment.messageFont = 0;
            } else {
                RegisterNameBinding registerNameBinding2 = messageFontFragment.binding;
                if (registerNameBinding2 != null) {
                    if (i == ((MaterialRadioButton) registerNameBinding2.option1).getId()) {
                        messageFontFragment.messageFont = 1;
                    } else {
                        RegisterNameBinding registerNameBinding3 = messageFontFragment.binding;
                        if (registerNameBinding3 != null) {
                            if (i == ((MaterialRadioButton) registerNameBinding3.option2).getId()) {
                                messageFontFragment.messageFont = 2;
                            } else {
                                RegisterNameBinding registerNameBinding4 = messageFontFragment.binding;
                                if (registerNameBinding4 != null) {
                                    if (i == ((MaterialRadioButton) registerNameBinding4.option3).getId()) {
                                        messageFontFragment.messageFont = 3;
                                    } else {
                                        RegisterNameBinding registerNameBinding5 = messageFontFragment.binding;
                                        if (registerNameBinding5 != null) {
                                            if (i == ((MaterialRadioButton) registerNameBinding5.option4).getId()) {
                                                messageFontFragment.messageFont = 4;
                                            } else {
                                                RegisterNameBinding registerNameBinding6 = messageFontFragment.binding;
                                                if (registerNameBinding6 != null) {
                                                    if (i == ((MaterialRadioButton) registerNameBinding6.option5).getId()) {
                                                        messageFontFragment.messageFont = 5;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // getScaleStyle maps the index to a pair: the first item is the font id passed to
            // FontLoader, and the second is a size factor.
            Pair<Integer, Float> scaleStyle = FontScales.getScaleStyle(messageFontFragment.messageFont);
            RegisterNameBinding registerNameBinding7 = messageFontFragment.binding;
            if (registerNameBinding7 != null) {
                ((MaterialTextView) registerNameBinding7.previewText).setTypeface(FontLoader.load(requireContext, ((Number) scaleStyle.getFirst()).intValue()));
                RegisterNameBinding registerNameBinding8 = messageFontFragment.binding;
                if (registerNameBinding8 != null) {
                    ((MaterialTextView) registerNameBinding8.previewText).setTextSize(2, ((Number) scaleStyle.getSecond()).floatValue() * 15.0f);
                    String valueOf = String.valueOf(messageFontFragment.messageFont);
                    Intrinsics.checkNotNullParameter(valueOf, "messageFont");
                    // The index is stored as a string under pref_message_font in the preferences
                    // file named by PrefsNameProvider. apply() writes it in the background.
                    SharedPreferences sharedPreferences = requireContext.getSharedPreferences(PrefsNameProvider.getName(requireContext), 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("pref_message_font", valueOf);
                    edit.apply();
                    // Observers of this LiveData receive the new index in the same string form
                    // that was just saved.
                    messageFontFragment.getViewModel().liveData.setValue(String.valueOf(messageFontFragment.messageFont));
                    // The callback is optional: when it is null, the method stops after saving.
                    // When it is set, it is cast directly to ChatActivity, so it must be one, and
                    // the chat input then gets the same font and size as the preview.
                    ChatView baseMessageHolder = messageFontFragment.callback;
                    if (baseMessageHolder != null) {
                        byte b = messageFontFragment.messageFont;
                        ChatActivity chatActivity = (ChatActivity) baseMessageHolder;
                        // setCurrentFont runs first because the next lines read the pair back
                        // through getCurrentFont.
                        chatActivity.setCurrentFont(FontScales.getScaleStyle(b));
                        ChatBinding chatBinding = chatActivity.binding;
                        if (chatBinding != null) {
                            chatBinding.input.setTypeface(FontLoader.load(chatActivity, ((Number) chatActivity.getCurrentFont().getFirst()).intValue()));
                            ChatBinding chatBinding2 = chatActivity.binding;
                            if (chatBinding2 != null) {
                                chatBinding2.input.setTextSize(2, ((Number) chatActivity.getCurrentFont().getSecond()).floatValue() * 15.0f);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
