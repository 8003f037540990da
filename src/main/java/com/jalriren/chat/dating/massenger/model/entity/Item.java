package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only itemType crosses a Parcel. The transient fields are not written, so a parceled copy has
 * imageRes, titleRes and detailsRes 0, details null and checked false.
 */
public class Item implements Parcelable {

    public static final class Creator implements Parcelable.Creator<Item> {
        @Override
        public final Item createFromParcel(Parcel parcel) {
            // Reads exactly the one int that writeToParcel writes, and always builds a plain Item.
            return new Item(parcel.readInt());
        }
        @Override
        public final Item[] newArray(int size) {
            return new Item[size];
        }
    }


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    private transient int itemType;

    public Item(int itemType) {
        this.itemType = itemType;
    }
    public final int getImageRes() {
        return imageRes;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    private transient int imageRes;
    public final int getTitleRes() {
        return titleRes;
    }

    public final void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }
    private transient int titleRes;
    public final String getDetails() {
        return details;
    }

    public final void setDetails(String details) {
        this.details = details;
    }
    private transient String details;
    public final int getDetailsRes() {
        return detailsRes;
    }

    public final void setDetailsRes(int detailsRes) {
        this.detailsRes = detailsRes;
    }
    private transient int detailsRes;
    public final boolean getChecked() {
        return checked;
    }
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
    private transient boolean checked;

    public String get_Id() {
        return "";
    }

    public String getUniqueId() {
        return "";
    }



    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
    public Item() {
        // Mask 1 selects the TYPE_ITEM default, so this is Item(-1).
        this(0, 1, null);
    }
    // Bit 0 of the mask selects the default item type
    public Item(int itemType, int mask, DefaultConstructorMarker marker) {
        // For example, Item(7, 1, null) gets type -1, while Item(7, 0, null) keeps 7.
        this((mask & 1) != 0 ? -1 : itemType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
    }

    /**
     * All type constants are negative.
     */
    public static final int TYPE_ITEM = -1;
    public static final int TYPE_ERROR = -2;
    public static final int TYPE_SHIMMER = -3;
    public static final int TYPE_PROGRESS_BAR = -4;
    public static final int TYPE_EMPTY = -5;

    static {
        // CREATOR is declared below but assigned here, when the class loads.
        Creator creator = new Creator();
        CREATOR = creator;
    }

    public static final Parcelable.Creator<Item> CREATOR;


}
