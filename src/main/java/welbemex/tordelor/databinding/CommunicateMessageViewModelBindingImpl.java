/*
 * Fills a message row from a CommunicateMessageViewModel. Sender, subject and body are plain
 * fields, read only when the view model itself changes. Age is a LiveData observed in slot 0, so a
 * new age value refreshes just the age text. The dirty bits are 0x1 for age, 0x2 for the view
 * model and 0x4 for full invalidation, and executeBindings consumes them.
 */
package welbemex.tordelor.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import communicate.CommunicateMessageViewModel;

import welbemex.tordelor.BR;

public class CommunicateMessageViewModelBindingImpl extends CommunicateMessageViewModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so all five views are located through binding tags in the layout.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public CommunicateMessageViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root layout, 1 sender, 2 age, 3 subject, 4 body, as the casts in the next
    // constructor show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommunicateMessageViewModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the age LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.ageText.setTag(null);
    this.bodyText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.senderText.setTag(null);
    this.subjectText.setTag(null);
    // Stores this binding on the root, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks checked in executeBindings, so the first pass writes every text
      // view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CommunicateMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommunicateMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // After this call bit 0x2 is set, which matches both 0x7 and 0x6 below, so every text view
      // is rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAge(androidx.lifecycle.LiveData<java.lang.String> ViewModelAge, int fieldId) {
    // Returning true schedules a rebind with bit 0x1. That bit matches 0x7 but not 0x6, so only
    // the age text is rewritten.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during the pass sets new bits for a
    // later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    communicate.CommunicateMessageViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAge = null;
    java.lang.String viewModelSender = null;
    Spanned viewModelBody = null;
    java.lang.String viewModelSubject = null;
    java.lang.String viewModelAgeGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // With a null view model, viewModelAge stays null, so the registration below drops any
            // earlier observer and the age text is set to null.
            if (viewModel != null) {
              viewModelAge = viewModel.age;
            }
            updateLiveDataRegistration(0, viewModelAge);


            if (viewModelAge != null) {
              // read viewModel.age.getValue()
              viewModelAgeGetValue = viewModelAge.getValue();
            }
    }
    // These fields are not observed, so changing them on the same view model shows nothing until
    // setViewModel or invalidateAll runs again.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.sender
          viewModelSender = viewModel.sender;
          // read viewModel.subject
          viewModelSubject = viewModel.subject;
          // read viewModel.body
          viewModelBody = viewModel.body;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, viewModelAgeGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Body is a Spanned, so its styling reaches the view along with its text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelBody);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderText, viewModelSender);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, viewModelSubject);
    }
  }
}
