/*
 * Property-changed callback that copies the current string of an ObservableField into a TextView
 * and calls setText only when the shown text differs. Skipping equal values avoids moving the
 * cursor and firing the view's text-change listeners when nothing has changed.
 */
package welbemex.tordelor.content.viewbinding;

import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelBinderUtilsKt$addTwoWayBinding$2 extends Observable.OnPropertyChangedCallback {
        final ObservableField<String> observableField;
        final TextView textView;
        public ViewModelBinderUtilsKt$addTwoWayBinding$2(TextView textView, ObservableField<String> observableField) {
            super();
            this.textView = textView;
            this.observableField = observableField;
        }

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            String str = this.observableField.get();
            TextView textView = this.textView;
            final CharSequence text = textView.getText();
            boolean z = text instanceof String;
            boolean equal;
            // Plain String text and a non-null value are compared directly.
            if (z && str != null) {
                equal = ((String) text).contentEquals(str);
            } else if (z && (str instanceof String)) {
                equal = Intrinsics.areEqual(text, str);
            } else if (text != str) {
                equal = false;
                if (text != null && str != null && text.length() == str.length()) {
                    boolean mismatch = false;
                    int length = text.length();
                    for (int i = 0; i < length; i++) {
                        if (text.charAt(i) != str.charAt(i)) {
                            mismatch = true;
                            break;
                        }
                    }
                    equal = !mismatch;
                }
            } else {
                // The same reference, including both null, counts as equal.
                equal = true;
            }
            if (!equal) {
                textView.setText(str);
            }
        }
    }
