/*
 * Keeps each chat-screen view in a final field under its constructor parameter name and, for most,
 * under further alias names, so callers written against different names all reach the same view
 * objects. Only the constructor sets the fields, and getRoot hands back the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.view.AXEmojiEditText;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the chat screen's layout 2131558433 (ChatActivity looks its views up and builds
 * it): the header (back, avatar, crown, name, bio, status), the message list with its unread badge
 * and scroll-down button, and the input bar (emoji popup, input, send switcher, voice group and
 * the buttons around them).
 */
public final class ChatBinding {
    /**
     * Outermost layout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView startButton;
    public final SimpleDraweeView avatar;
    public final AppCompatImageView backButton;
    public final MaterialTextView bio;
    public final SimpleDraweeView crown;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * inputButton is also exposed as emojiButton.
     */
    public final AppCompatImageView inputButton;
    public final AXEmojiPopupLayout emojiPopup;
    /**
     * galleryButton is the same object as scrollDownButton, so a visibility change made under
     * either name acts on one view.
     */
    public final AppCompatImageView galleryButton;
    public final Group voiceGroup;
    /**
     * voiceButton is also stored as stickerButton and footerView: three names, one view.
     */
    public final AppCompatImageView voiceButton;
    /**
     * The message input; five further fields (messageInput, msgInput, inputEditText,
     * messageSender, inputField) hold this same object.
     */
    public final AXEmojiEditText input;
    /** The same views under the other names the chat screen's callers read them by. */
    public final AXEmojiEditText messageInput;
    public final AXEmojiEditText msgInput;
    public final AXEmojiEditText inputEditText;
    public final AXEmojiEditText messageSender;
    public final AXEmojiPopupLayout emojiPopupLayout;
    /**
     * messageList, recyclerView, messagesRecycler and recycler all hold the single RecyclerView
     * passed as recycler.
     */
    public final RecyclerView messageList;
    public final RecyclerView recyclerView;
    public final MaterialTextView bioText;
    /** bio under the name ResourceMessageSupplier writes the contact load's error into (ChatActivityHandler kind 6 shows loading and the bio there). */
    public final MaterialTextView infoText;
    /**
     * photoButton and progressView both hold startButton.
     */
    public final AppCompatImageView photoButton;
    public final AppCompatImageView emojiButton;
    /**
     * The two shadows are topDivider and bottomDivider under other names.
     */
    public final View topShadow;
    public final View bottomShadow;
    public final AppCompatImageView scrollDownButton;
    public final RecyclerView messagesRecycler;
    public final AppCompatImageView stickerButton;
    public final AXEmojiEditText inputField;
    public final AppCompatImageView actionIcon;
    public final AppCompatImageView progressView;
    /**
     * headerView is mediaButton and footerView is voiceButton; both are image views, not layouts.
     */
    public final AppCompatImageView headerView;
    public final AppCompatImageView footerView;
    public final AppCompatImageView mediaButton;
    public final AppCompatImageView menuButton;
    public final MaterialTextView name;
    public final MaterialTextView status;
    public final RecyclerView recycler;
    /**
     * The ImageSwitcher of the send control, also stored as touchArea.
     */
    public final ImageSwitcher sendSwitcher;
    /** The send switcher as the area a send press must end in (ChatTouchListener kind 0). */
    public final ImageSwitcher touchArea;
    /**
     * A text view, so the unread count is set on it as text.
     */
    public final MaterialTextView unreadBadge;

    /**
     * Takes 22 views and stores each under its own parameter name, with the aliases assigned right
     * after or near the field they copy. Every alias takes a parameter directly, so none can
     * differ from the view it copies; a null argument appears under all of its aliases.
     */
    public ChatBinding(ConstraintLayout root, AppCompatImageView actionButton, AppCompatImageView startButton,
                       SimpleDraweeView avatar, AppCompatImageView backButton, MaterialTextView bio,
                       SimpleDraweeView crown, View topDivider, View bottomDivider, AppCompatImageView inputButton,
                       AXEmojiPopupLayout emojiPopup, AppCompatImageView galleryButton, Group voiceGroup,
                       AppCompatImageView voiceButton, AXEmojiEditText input, AppCompatImageView mediaButton,
                       AppCompatImageView menuButton, MaterialTextView name, MaterialTextView status,
                       RecyclerView recycler, ImageSwitcher sendSwitcher, MaterialTextView unreadBadge) {
        this.root = root;
        this.actionButton = actionButton;
        this.startButton = startButton;
        this.avatar = avatar;
        this.backButton = backButton;
        this.bio = bio;
        this.crown = crown;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.inputButton = inputButton;
        this.emojiPopup = emojiPopup;
        this.galleryButton = galleryButton;
        this.voiceGroup = voiceGroup;
        this.voiceButton = voiceButton;
        this.input = input;
        // The input aliases are set here and inputField further down; all receive the same input
        // parameter.
        this.messageInput = input;
        this.msgInput = input;
        this.inputEditText = input;
        this.messageSender = input;
        this.emojiPopupLayout = emojiPopup;
        this.messageList = recycler;
        this.recyclerView = recycler;
        this.bioText = bio;
        // infoText, like bioText, is the bio view, so an error written into it replaces the text
        // shown as the bio.
        this.infoText = bio;
        this.photoButton = startButton;
        this.emojiButton = inputButton;
        this.topShadow = topDivider;
        this.bottomShadow = bottomDivider;
        this.scrollDownButton = galleryButton;
        this.messagesRecycler = recycler;
        this.stickerButton = voiceButton;
        this.inputField = input;
        this.actionIcon = actionButton;
        // progressView is startButton again, the view also stored as photoButton.
        this.progressView = startButton;
        this.headerView = mediaButton;
        this.footerView = voiceButton;
        this.mediaButton = mediaButton;
        this.menuButton = menuButton;
        this.name = name;
        this.status = status;
        this.recycler = recycler;
        this.sendSwitcher = sendSwitcher;
        // touchArea is the send switcher itself, not a separate view.
        this.touchArea = sendSwitcher;
        this.unreadBadge = unreadBadge;
    }

    /**
     * Returns the root layout given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
