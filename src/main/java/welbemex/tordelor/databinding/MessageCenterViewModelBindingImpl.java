/*
 * Binds a MessageCenterViewModel's messages LiveData to the screen's RecyclerView. setViewModel
 * and LiveData changes set bits in mDirtyFlags: 0x1 for messages, 0x2 for the view model and 0x4
 * for full invalidation. executeBindings clears those bits, re-registers the observer in slot 0
 * and hands the current list to RecyclerViewBindingAdapters.bindViewModels.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.RecyclerViewBindingAdapters;
import messagecenter.MessageCenterViewModel;
import app.resources.IdResources;

import welbemex.tordelor.BR;

public class MessageCenterViewModelBindingImpl extends MessageCenterViewModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 and 3 are found by resource id, while slots 0 (root layout) and 1 (RecyclerView)
    // come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.message_type_selector, 2);
    sViewsWithIds.put(IdResources.opt_in_channels_button, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  private long mDirtyFlags = -1L;

  public MessageCenterViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, one more than the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MessageCenterViewModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the messages LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The RecyclerView is held privately; only the two text views are public fields.
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in the 0x7 mask checked in executeBindings, so the first pass binds the list.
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
      setViewModel((MessageCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageCenterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 also falls in 0x7, so the next pass re-reads messages from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessages((androidx.lifecycle.LiveData<java.util.List<communicate.CommunicateMessageViewModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessages(androidx.lifecycle.LiveData<java.util.List<communicate.CommunicateMessageViewModel>> ViewModelMessages, int fieldId) {
    // Only whole-value changes dirty the binding; returning true schedules a rebind.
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
    // Snapshot and clear under the lock, so changes arriving mid-pass set new bits for another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    messagecenter.MessageCenterViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<communicate.CommunicateMessageViewModel>> viewModelMessages = null;
    java.util.List<communicate.CommunicateMessageViewModel> viewModelMessagesGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



            // With no view model the LiveData stays null, the registration below leaves slot 0
            // unobserved, and the adapter receives null.
            if (viewModel != null) {
              viewModelMessages = viewModel.messages;
            }
            updateLiveDataRegistration(0, viewModelMessages);


            if (viewModelMessages != null) {
              // read viewModel.messages.getValue()
              viewModelMessagesGetValue = viewModelMessages.getValue();
            }
    }
    // Every dirty bit leads here, so any change re-sends the whole list instead of a partial
    // update.
    if ((dirtyFlags & 0x7L) != 0) {

        RecyclerViewBindingAdapters.bindViewModels(this.mboundView1, viewModelMessagesGetValue);
    }
  }
}
