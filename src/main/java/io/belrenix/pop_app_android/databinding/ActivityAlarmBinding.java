/*
 * Turns the alarm layout into one object that holds typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and stores them all in a holder that cannot be changed afterwards. If a required child is
 * absent, bind stops at it and throws with that view's resource name instead of returning a
 * partial binding.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belrenix.pop_app_android.R;

/** Provides access to all the views from activity_alarm.xml. */
public final class ActivityAlarmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout alarmContainer;

    @NonNull
    public final AppCompatEditText alarmPassword;

    @NonNull
    public final AppCompatTextView alarmTextView;

    private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout alarmContainer,
                                 @NonNull AppCompatEditText alarmPassword,
                                 @NonNull AppCompatTextView alarmTextView) {
        // Every reference is set once here; alarmContainer is the same object as rootView.
        this.rootView = rootView;
        this.alarmContainer = alarmContainer;
        this.alarmPassword = alarmPassword;
        this.alarmTextView = alarmTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and the view is added
        // at most once, below; attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.activity_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root itself serves as alarmContainer, so rootView must be a ConstraintLayout or
            // this cast throws ClassCastException.
            ConstraintLayout alarmContainer = (ConstraintLayout) rootView;

            // id is set before each lookup so that after a break it still holds the id that
            // failed; with both children absent, the message names alarmPassword, the first one
            // checked.
            id = R.id.alarmPassword;
            AppCompatEditText alarmPassword = ViewBindings.findChildViewById(rootView, id);
            if (alarmPassword == null) {
                break missingId;
            }

            id = R.id.alarmTextView;
            AppCompatTextView alarmTextView = ViewBindings.findChildViewById(rootView, id);
            if (alarmTextView == null) {
                break missingId;
            }

            return new ActivityAlarmBinding((ConstraintLayout) rootView, alarmContainer, alarmPassword,
                    alarmTextView);
        }
        // Reached only through a break, so the failing id is turned into its full resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
