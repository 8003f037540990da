/*
 * Holds the keypad's ten digit keys and delete key, found by id under a parent view. inflate adds
 * the layout's children into parent and then binds from that parent. bind alone serves a parent
 * that already holds the keys, and every lookup goes through required.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * View binding of layout/keyboard (the numeric keypad merged into Keyboard).
 */
public final class KeyboardBinding {
    /**
     * For a binding made by inflate, this is the parent passed in, since a merge layout has no
     * root view of its own.
     */
    public final View rootView;
    public final MaterialTextView key0;
    public final MaterialTextView key1;
    public final MaterialTextView key2;
    public final MaterialTextView key3;
    public final MaterialTextView key4;
    public final MaterialTextView key5;
    public final MaterialTextView key6;
    public final MaterialTextView key7;
    public final MaterialTextView key8;
    public final MaterialTextView key9;
    public final AppCompatImageView deleteKey;

    public KeyboardBinding(View rootView, MaterialTextView key0, MaterialTextView key1, MaterialTextView key2, MaterialTextView key3, MaterialTextView key4, MaterialTextView key5, MaterialTextView key6, MaterialTextView key7, MaterialTextView key8, MaterialTextView key9, AppCompatImageView deleteKey) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.deleteKey = deleteKey;
    }

    public View getRoot() {
        return rootView;
    }

    /** Inflates keyboard (a merge layout) into parent, which must not be null. */
    public static KeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout can only be inflated into a parent with attaching on, which this
        // two-argument call does. The check above turns a null parent into a NullPointerException
        // before LayoutInflater gets it.
        inflater.inflate(R.layout.keyboard, parent);
        return bind(parent);
    }

    public static KeyboardBinding bind(View rootView) {
        // Arguments are evaluated left to right, so with several keys absent the exception names
        // the first: key0 before key9 before deleteKey.
        return new KeyboardBinding(rootView, required(rootView, R.id.key0), required(rootView, R.id.key1), required(rootView, R.id.key2), required(rootView, R.id.key3), required(rootView, R.id.key4), required(rootView, R.id.key5), required(rootView, R.id.key6), required(rootView, R.id.key7), required(rootView, R.id.key8), required(rootView, R.id.key9), required(rootView, R.id.deleteKey));
    }

    /**
     * The type comes from the parameter each result fills. A view of another class under that id
     * fails with ClassCastException at the call, not in this method.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
