/*
 * Keeps each edit-profile view in a final field under its layout id name and again under one or
 * more alias names, so every alias holds the same view object as its layout field. Only the
 * constructor sets the fields, and getRoot hands back the outermost layout.
 */
package app.binding;

import android.view.View;

import android.widget.NumberPicker;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_edit_profile (EditProfileActivity looks its views up and builds it; the barrier
 * is optional and not kept).
 */
public final class ActivityEditProfileBinding {
    /**
     * The layout's top-level view, which getRoot returns.
     */
    public final ConstraintLayout rootView;
    /** age */
    public final TextInputEditText ageInput;
    /** ageLayout */
    public final TextInputLayout ageLayout;
    /** avatar */
    public final SimpleDraweeView avatarView;
    /** back */
    public final AppCompatImageView doneButton;
    /** bio */
    public final TextInputEditText bioInput;
    /** bioLayout */
    public final TextInputLayout bioLayout;
    /** city: the city search */
    public final TextInputEditText placeSearchInput;
    /** cityLayout */
    public final TextInputLayout placeSearchLayout;
    /** gender */
    public final MaterialAutoCompleteTextView genderInput;
    /** genderLayout */
    public final TextInputLayout genderLayout;
    /** name */
    public final TextInputEditText nameInput;
    /** nameLayout */
    public final TextInputLayout nameLayout;
    /** numberPicker */
    public final NumberPicker agePicker;
    /** the suggested names or cities */
    public final RecyclerView recyclerView;
    /** scrollView */
    public final ScrollView scrollView;
    /** setPhoto */
    public final AppCompatImageView photoEditButton;
    /** submit */
    public final FloatingActionButton saveFab;
    /** title */
    public final MaterialTextView titleView;

    // The same views under the names EditProfile's handlers give them.
    public final TextInputEditText nameEdit;
    /**
     * nameEditText holds nameInput, like nameEdit above.
     */
    public final TextInputEditText nameEditText;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText ageEdit;
    public final TextInputEditText ageEditText;
    public final TextInputLayout ageInputLayout;
    /**
     * cityEdit and cityLayout are the same objects as placeSearchInput and placeSearchLayout.
     */
    public final TextInputEditText cityEdit;
    public final TextInputLayout cityLayout;
    /** EditProfileClickListener calls the city field "bio" and the bio field "about". */
    public final TextInputEditText bioEditText;
    /**
     * bioInputLayout is placeSearchLayout, so an error set on it shows under the city search
     * field, not under the bio field.
     */
    public final TextInputLayout bioInputLayout;
    /**
     * aboutEditText and bioEdit both hold bioInput, the field for the profile's bio text.
     */
    public final TextInputEditText aboutEditText;
    public final TextInputEditText bioEdit;
    /**
     * The gender dropdown, genderInput, under the handlers' name.
     */
    public final MaterialAutoCompleteTextView sexTextView;
    public final SimpleDraweeView avatarImage;
    public final RecyclerView listRecyclerView;
    /**
     * actionImage holds saveFab, the floating save button, not an image view.
     */
    public final FloatingActionButton actionImage;
    /** The parts hidden while the name list shows: the title, the gender field and the photo button. */
    public final View headerLayout;
    /**
     * fieldsLayout is the gender layout and footerLayout the photo edit button; these are plain
     * View references to views the binding also keeps with their own types.
     */
    public final View fieldsLayout;
    public final View footerLayout;

    /**
     * Takes the 19 views in alphabetical order of their layout ids, stores each under its layout
     * name first and then under its aliases. Because every field is final and each alias copies a
     * parameter, no alias can come to hold a different view from its layout field. No argument is
     * checked, so a null passed in shows up under every name that aliases it.
     */
    public ActivityEditProfileBinding(ConstraintLayout rootView, TextInputEditText ageInput, TextInputLayout ageLayout, SimpleDraweeView avatarView, AppCompatImageView doneButton, TextInputEditText bioInput, TextInputLayout bioLayout, TextInputEditText placeSearchInput, TextInputLayout placeSearchLayout, MaterialAutoCompleteTextView genderInput, TextInputLayout genderLayout, TextInputEditText nameInput, TextInputLayout nameLayout, NumberPicker agePicker, RecyclerView recyclerView, ScrollView scrollView, AppCompatImageView photoEditButton, FloatingActionButton saveFab, MaterialTextView titleView) {
        this.rootView = rootView;
        this.ageInput = ageInput;
        this.ageLayout = ageLayout;
        this.avatarView = avatarView;
        this.doneButton = doneButton;
        this.bioInput = bioInput;
        this.bioLayout = bioLayout;
        this.placeSearchInput = placeSearchInput;
        this.placeSearchLayout = placeSearchLayout;
        this.genderInput = genderInput;
        this.genderLayout = genderLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.agePicker = agePicker;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.photoEditButton = photoEditButton;
        this.saveFab = saveFab;
        this.titleView = titleView;
        // Aliases start here; each reuses a constructor parameter rather than looking a view up
        // again.
        this.nameEdit = nameInput;
        this.nameEditText = nameInput;
        this.nameInputLayout = nameLayout;
        this.ageEdit = ageInput;
        this.ageEditText = ageInput;
        this.ageInputLayout = ageLayout;
        this.cityEdit = placeSearchInput;
        this.cityLayout = placeSearchLayout;
        // The city search gets two bio-named fields here, while the real bio field goes to
        // aboutEditText and bioEdit below.
        this.bioEditText = placeSearchInput;
        this.bioInputLayout = placeSearchLayout;
        this.aboutEditText = bioInput;
        this.bioEdit = bioInput;
        this.sexTextView = genderInput;
        this.avatarImage = avatarView;
        this.listRecyclerView = recyclerView;
        this.actionImage = saveFab;
        // The three hide-together references are the title, the gender layout and the photo edit
        // button.
        this.headerLayout = titleView;
        this.fieldsLayout = genderLayout;
        this.footerLayout = photoEditButton;
    }

    /**
     * Returns the root passed to the constructor, the outermost view of the layout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
