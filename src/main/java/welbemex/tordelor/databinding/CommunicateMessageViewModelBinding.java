/*
 * Base binding type for a single message row. It exposes four text views for sender, subject, age
 * and body, plus the CommunicateMessageViewModel they show. Its static inflate and bind methods
 * create instances from the communicate_message_view_model layout id. The subclass supplies
 * setViewModel and the copying of values into the views.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import communicate.CommunicateMessageViewModel;

public abstract class CommunicateMessageViewModelBinding extends ViewDataBinding {
  public final TextView ageText;

  public final TextView bodyText;

  public final TextView senderText;

  public final TextView subjectText;

  /**
   * Null until setViewModel is called.
   */
  @Nullable
  public CommunicateMessageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CommunicateMessageViewModel viewModel);

  /**
   * Bindable, so the subclass's notifyPropertyChanged(BR.viewModel) reaches observers of this
   * property.
   */
  @Bindable
  protected CommunicateMessageViewModel mViewModel;

  /**
   * The fields are set once, from views the subclass found in the inflated tree; _localFieldCount
   * sizes the observable slots.
   */
  public CommunicateMessageViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ageText, TextView bodyText, TextView senderText,
      TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.bodyText = bodyText;
    this.senderText = senderText;
    this.subjectText = subjectText;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static CommunicateMessageViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunicateMessageViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component, while the others pass the
    // default component.
    return ViewDataBinding.<CommunicateMessageViewModelBinding>inflateInternal(inflater, LayoutIds.communicate_message_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static CommunicateMessageViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static CommunicateMessageViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunicateMessageViewModelBinding>inflateInternal(inflater, LayoutIds.communicate_message_view_model, null, false, component);
  }

  public static CommunicateMessageViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static CommunicateMessageViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommunicateMessageViewModelBinding)bind(component, view, LayoutIds.communicate_message_view_model);
  }
}
