/*
 * Base binding type for the message center screen. It exposes the message type selector and the
 * opt-in channels button as text views, and holds the MessageCenterViewModel. Static inflate and
 * bind methods build instances from the message_center_view_model layout id. Applying view model
 * values to the views is left to the subclass.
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

import messagecenter.MessageCenterViewModel;

public abstract class MessageCenterViewModelBinding extends ViewDataBinding {
  public final TextView messageTypeSelector;

  public final TextView optInChannelsButton;

  /**
   * Null until setViewModel runs.
   */
  @Nullable
  public MessageCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  /**
   * Bindable, so notifyPropertyChanged(BR.viewModel) reaches listeners of this property.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  /**
   * Both views come from the subclass after it maps the inflated tree; _localFieldCount sizes its
   * observable slots.
   */
  public MessageCenterViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageTypeSelector, TextView optInChannelsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTypeSelector = messageTypeSelector;
    this.optInChannelsButton = optInChannelsButton;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static MessageCenterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCenterViewModelBinding>inflateInternal(inflater, LayoutIds.message_center_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to passing no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static MessageCenterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageCenterViewModelBinding>inflateInternal(inflater, LayoutIds.message_center_view_model, null, false, component);
  }

  public static MessageCenterViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from this layout.
   */
  @Deprecated
  public static MessageCenterViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageCenterViewModelBinding)bind(component, view, LayoutIds.message_center_view_model);
  }
}
