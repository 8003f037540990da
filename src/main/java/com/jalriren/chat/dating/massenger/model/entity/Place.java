/*
 * Abstract place keyed by getPlaceId. equals compares only that id, regardless of subclass or
 * name, and hashCode returns the id, so equal places always hash alike.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Place extends Item {

  /**
   * Kotlin companion holder with no state or members.
   */
  public static final Companion Companion = new Companion(null);
  public static final int ID_UNSET = 0;
  public static final int TYPE_STATE = 1;
  public static final int TYPE_CITY = 2;

  public Place(int itemType) {
    super(itemType);
  }

  public abstract int getPlaceId();

  public abstract String getPlaceName();

  @Override
  public boolean equals(Object other) {
    return other instanceof Place && getPlaceId() == ((Place) other).getPlaceId();
  }

  @Override
  public int hashCode() {
    return getPlaceId();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }
  }
}
