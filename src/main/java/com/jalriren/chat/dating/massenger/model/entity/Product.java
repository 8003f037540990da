/*
 * Parcelable product row with fourteen fields; the main constructor requires all twelve string
 * fields to be non-null. The short constructors fill in defaults through the mask constructor,
 * which swaps in "" or 0 for each set bit before delegating. writeToParcel and
 * Creator.createFromParcel move the fields in one fixed order, so the two must stay in step. Only
 * _id, type and successMessage can change after construction, through setters that reject null.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public class Product extends Item {

  public static final Companion Companion = new Companion(null);
  public static final int ITEM_TYPE_TITLE_EMPTY = 1;
  public static final int ITEM_TYPE_TITLE_STORE = 2;
  public static final int ITEM_TYPE_SUCCESS = 3;
  public static final int ITEM_TYPE_COMMENT = 4;
  public static final int ITEM_TYPE_BANK_PAYMENT = 5;

  public static final String TYPE_CREDIT = "credit";
  public static final String TYPE_COMMENT = "comment";
  public static final String TYPE_TITLE_EMPTY = "title.empty";
  public static final String TYPE_TITLE_STORE = "title.store";

  /**
   * Rebuilds Product objects from a Parcel, as Android's Parcelable contract requires.
   */
  public static final Parcelable.Creator<Product> CREATOR = new Creator();
  private String _id;
  private String type;
  private final String sku;
  private final String title;
  private final String description;
  private final String purchaseButtonText;
  private final String price;
  private final String crossedOutPrice;
  private final String discount;
  private final long discountExpirationTime;
  private final String discountExpirationTimeDescription;
  private String successMessage;
  private final int amount;
  private final String callbackUrl;

  public Product() {
    // 16383 sets all fourteen low bits (1 through 8192), so every field, _id included, becomes ""
    // or 0. The null arguments are never read.
    this(null, null, null, null, null, null, null, null, null, 0, null, null, 0, null, 16383, null);
  }

  /** A product with only its id set (the recharge list's loading and success rows). */
  public Product(String _id) {
    // 16382 is 16383 without bit 1, so only _id keeps the given value and the other thirteen
    // fields default. A null _id still fails the non-null check in the main constructor.
    this(_id, null, null, null, null, null, null, null, null, 0, null, null, 0, null, 16382, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Product)) {
      return false;
    }
    // Compares every field except _id. The strings go through Intrinsics.areEqual, which is
    // null-safe and treats two nulls as equal.
    if (!Intrinsics.areEqual(this.type, ((Product) other).type)
      || !Intrinsics.areEqual(this.sku, ((Product) other).sku)
      || !Intrinsics.areEqual(this.title, ((Product) other).title)
      || !Intrinsics.areEqual(this.description, ((Product) other).description)
      || !Intrinsics.areEqual(this.purchaseButtonText, ((Product) other).purchaseButtonText)
      || !Intrinsics.areEqual(this.price, ((Product) other).price)
      || !Intrinsics.areEqual(this.crossedOutPrice, ((Product) other).crossedOutPrice)
      || !Intrinsics.areEqual(this.discount, ((Product) other).discount)) {
      return false;
    }
    if (this.discountExpirationTime != ((Product) other).discountExpirationTime) {
      return false;
    }
    return Intrinsics.areEqual(this.discountExpirationTimeDescription, ((Product) other).discountExpirationTimeDescription)
      && Intrinsics.areEqual(this.successMessage, ((Product) other).successMessage)
      && this.amount == ((Product) other).amount
      && Intrinsics.areEqual(this.callbackUrl, ((Product) other).callbackUrl);
  }

  @Override
  public int hashCode() {
    // Relies on _id being non-null, which both the constructor and set_id enforce.
    return this._id.hashCode();
  }

  public final String get_id() {
    return this._id;
  }

  public final String getSuccessMessage() {
    return this.successMessage;
  }

  public final int getAmount() {
    return this.amount;
  }

  public final String getCallbackUrl() {
    return this.callbackUrl;
  }

  public final String getType() {
    return this.type;
  }

  public final String getSku() {
    return this.sku;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getPurchaseButtonText() {
    return this.purchaseButtonText;
  }

  public final String getPrice() {
    return this.price;
  }

  public final String getCrossedOutPrice() {
    return this.crossedOutPrice;
  }

  public final String getDiscount() {
    return this.discount;
  }

  public final long getDiscountExpirationTime() {
    return this.discountExpirationTime;
  }

  public final String getDiscountExpirationTimeDescription() {
    return this.discountExpirationTimeDescription;
  }

  public final void setSuccessMessage(String str) {
    // Null is rejected by Kotlin's parameter check; "<set-?>" is the parameter name reported in
    // that error. The same check guards setType and set_id.
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.successMessage = str;
  }

  public final void setType(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.type = str;
  }

  public final void set_id(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this._id = str;
  }

  /**
   * Kotlin companion holder with no state or members.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }
  }

  public static final class Creator implements Parcelable.Creator<Product> {
    @Override // android.os.Parcelable.Creator
    public final Product createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads in exactly the order writeToParcel writes: nine strings, a long, two strings, an
      // int, then one string. Every string written comes from a non-null field, so a round trip
      // passes the constructor's null checks.
      return new Product(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Product[] newArray(int size) {
      return new Product[size];
    }
  }

  // Every argument whose bit is set in mask is replaced by its default ("" or 0).
  public Product(String _id, String type, String sku, String title, String description, String purchaseButtonText, String price, String crossedOutPrice, String discount, long discountExpirationTime, String discountExpirationTimeDescription, String successMessage, int amount, String callbackUrl, int mask, DefaultConstructorMarker marker) {
    // Example: a mask of 6144 (2048 + 4096) resets successMessage to "" and amount to 0 and keeps
    // every other argument as given. The marker argument is never read.
    this((mask & 1) != 0 ? "" : _id, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : sku, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : description, (mask & 32) != 0 ? "" : purchaseButtonText, (mask & 64) != 0 ? "" : price, (mask & 128) != 0 ? "" : crossedOutPrice, (mask & 256) != 0 ? "" : discount, (mask & 512) != 0 ? 0L : discountExpirationTime, (mask & 1024) != 0 ? "" : discountExpirationTimeDescription, (mask & 2048) != 0 ? "" : successMessage, (mask & 4096) != 0 ? 0 : amount, (mask & 8192) != 0 ? "" : callbackUrl);
  }

  public Product(String _id, String type, String sku, String title, String description, String purchaseButtonText, String price, String crossedOutPrice, String discount, long discountExpirationTime, String discountExpirationTimeDescription, String successMessage, int amount, String callbackUrl) {
    super(0, 1, null);
    // Every string argument must be non-null. discountExpirationTime and amount are primitives and
    // need no check.
    Intrinsics.checkNotNullParameter(_id, "_id");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(sku, "sku");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(purchaseButtonText, "purchaseButtonText");
    Intrinsics.checkNotNullParameter(price, "price");
    Intrinsics.checkNotNullParameter(crossedOutPrice, "crossedOutPrice");
    Intrinsics.checkNotNullParameter(discount, "discount");
    Intrinsics.checkNotNullParameter(discountExpirationTimeDescription, "discountExpirationTimeDescription");
    Intrinsics.checkNotNullParameter(successMessage, "successMessage");
    Intrinsics.checkNotNullParameter(callbackUrl, "callbackUrl");
    this._id = _id;
    this.type = type;
    this.sku = sku;
    this.title = title;
    this.description = description;
    this.purchaseButtonText = purchaseButtonText;
    this.price = price;
    this.crossedOutPrice = crossedOutPrice;
    this.discount = discount;
    this.discountExpirationTime = discountExpirationTime;
    this.discountExpirationTimeDescription = discountExpirationTimeDescription;
    this.successMessage = successMessage;
    this.amount = amount;
    this.callbackUrl = callbackUrl;
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    // Returns 0 because nothing beyond plain strings and numbers is written to the parcel.
    return 0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    // The order of these writes is the parcel format. createFromParcel reads by position, so
    // adding, removing or reordering a write needs the same change there.
    dest.writeString(this._id);
    dest.writeString(this.type);
    dest.writeString(this.sku);
    dest.writeString(this.title);
    dest.writeString(this.description);
    dest.writeString(this.purchaseButtonText);
    dest.writeString(this.price);
    dest.writeString(this.crossedOutPrice);
    dest.writeString(this.discount);
    dest.writeLong(this.discountExpirationTime);
    dest.writeString(this.discountExpirationTimeDescription);
    dest.writeString(this.successMessage);
    dest.writeInt(this.amount);
    dest.writeString(this.callbackUrl);
  }
}
