/*
 * Shows the age step of registration. onCreate inflates the layout and checks that five required
 * child views exist. It wraps four of them in a RegisterAgeBinding, shows the layout and sets up a
 * NumberPicker for values 1 to 100, each shown through a format string resource. Back and next
 * clicks go to RegisterAgeClickListener with indexes 0 and 1, and value changes go to a
 * PickerValueListener, each given this activity. The view model is created by ViewModelLazy from
 * the three suppliers on first access.
 */
package com.jalriren.chat.dating.massenger.view;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.PickerValueListener;
import app.ui.handlers.RegisterAgeClickListener;
import app.ui.handlers.RegisterAgeSupplier;

import kotlin.jvm.internal.Reflection;

import app.profile.RegisterAgeViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import registration.RegisterAgeBinding;

public final class RegisterAgeActivity extends BaseActivity {

   public static final int DEFAULT_VALUE = 0;
   public static final int CLASS_INIT = 0;
   public static final int $stable = 0;

   /**
    * ViewModelLazy builds the RegisterAgeViewModel on its first getValue call and returns that
    * same instance afterwards. The three suppliers are its store, factory and extras producers, in
    * that order.
    */
   public final ViewModelLazy viewModel = 
         new ViewModelLazy(
               Reflection.getOrCreateKotlinClass(RegisterAgeViewModel.class), 
               new RegisterAgeSupplier(this, 1), 
               new RegisterAgeSupplier(this, 0), 
               new RegisterAgeSupplier(this, 2)
         );

   /**
    * Null until onCreate has found every required view. The listeners and picker setup reach the
    * views only through it.
    */
   public RegisterAgeBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent, so the root is attached only when setContentView runs after all
      // lookups succeed.
      View view = getLayoutInflater().inflate(2131558445, null, false);
      // Id of the required view reported when it is missing from the layout
      int missingId = 2131361980;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361980);
      // missingId is set before each nested lookup, so the exception names the first absent view
      // in this order. The two text views are only checked for presence and are not stored in the
      // binding.
      if (backButton != null) {
         missingId = 2131362116;
         if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362116) != null) {
            missingId = 2131362528;
            NumberPicker agePicker = (NumberPicker) ViewBindings.findChildViewById(view, 2131362528);
            if (agePicker != null) {
               missingId = 2131362751;
               FloatingActionButton nextButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362751);
               if (nextButton != null) {
                  missingId = 2131362818;
                  if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362818) != null) {
                     ConstraintLayout layout = (ConstraintLayout) view;
                     binding = new RegisterAgeBinding(layout, backButton, agePicker, nextButton);
                     setContentView(layout);

                     ((AppCompatImageView) binding.backButton).setOnClickListener(new RegisterAgeClickListener(this, 0));
                     ((NumberPicker) binding.agePicker).setMaxValue(100);
                     ((NumberPicker) binding.agePicker).setMinValue(1);
                     // Format pattern applied to every picker number below, giving
                     // String.format(pattern, n) for each n.
                     String variable = this.getString(2131951795);

                     // Must equal the picker's max value. NumberPicker needs one displayed string
                     // per value from min to max, here 100 strings for 1..100.
                     int length = 100;
                     IntProgression range = new IntRange(1, length);
                     // The size given here is only an initial capacity; the list grows as the loop
                     // adds entries.
                     ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                     Iterator iterator = range.iterator();

                     while (iterator.hasNext()) {
                        // Item n lands at list index n - 1. With min 1, NumberPicker shows
                        // displayedValues[value - 1], so the later setValue(10) starts the picker
                        // on the tenth string, the one formatted from 10.
                        int item = ((IntProgressionIterator) iterator).nextInt();
                        result.add(String.format(variable, Arrays.copyOf(new Object[]{Integer.valueOf(item)}, 1)));
                     }

                     ((NumberPicker) binding.agePicker).setDisplayedValues((String[]) result.toArray(new String[0]));
                     ((NumberPicker) binding.agePicker).setValue(10);
                     ((NumberPicker) binding.agePicker).setOnValueChangedListener(new PickerValueListener(this, 1));
                     ((FloatingActionButton) binding.nextButton).setOnClickListener(new RegisterAgeClickListener(this, 1));
                     return;
                  }
               }
            }
         }
      }
      // Reached only when a lookup failed. missingId then holds that view's id, which is turned
      // into its resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
