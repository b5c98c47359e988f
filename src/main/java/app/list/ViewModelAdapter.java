/*
 * Shows a list of view models in a RecyclerView, one row per item. getItemViewType picks the first
 * registered ItemType whose class matches the item and returns its layout id, and
 * onCreateViewHolder inflates through the ItemType with that id. onBindViewHolder cancels the
 * holder's previous bind job, starts a new supervisor job under the adapter's scope and hands the
 * row to the BindingHandler for the item's class. setItems replaces the list either wholesale or
 * through DiffUtil. When no BindingCache is given, it is taken from Koin's root scope on first
 * bind.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.context.GlobalContext;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.content.viewbinding.BindingHandler;

/**
 * RecyclerView adapter over a list of view models. Each row's view binding comes from the item
 * type registered for the view model's class; the row is bound by the BindingHandler that the
 * BindingCache holds for that class, in a child scope that is cancelled when the row is rebound or
 * recycled.
 */
public class ViewModelAdapter extends RecyclerView.Adapter<ViewModelAdapter.BindingViewHolder> {

    /** One kind of row: its layout (used as the view type), the view model class and the binding inflater. */
    public static final class ItemType<VM> {
        /**
         * Doubles as the view type, and onCreateViewHolder takes the first item type with a
         * matching id.
         */
        public final int layoutId;
        public final Class<VM> viewModelClass;
        /**
         * Called like a binding's inflate(inflater, parent, attachToParent).
         */
        public final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflater;

        public ItemType(int layoutId, Class<VM> viewModelClass, Function3 inflater) {
            this.layoutId = layoutId;
            this.viewModelClass = viewModelClass;
            this.inflater = inflater;
        }
    }

    /** Holds a row's binding and the job of its current bind. */
    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;
        /**
         * Set only by onBindViewHolder; null while the row is unbound.
         */
        Job bindJob;

        public BindingViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Cancelling the job cancels every coroutine the handler started in the row's scope.
         * Clearing the field makes a second call do nothing.
         */
        void unbind() {
            if (bindJob != null) {
                bindJob.cancel(null);
                bindJob = null;
            }
        }
    }

    /** When true, setItems dispatches item-level changes (so the RecyclerView animates them). */
    public boolean animateChanges;

    /**
     * A scope of its own whose supervisor job is a child of the given scope's job, so one row's
     * failure doesn't cancel the other rows or the caller's scope.
     */
    private final CoroutineScope scope;
    /**
     * Stays null until handlerFor first needs it when the no-argument constructor or a null
     * argument is used.
     */
    private BindingCache bindingCache;
    /**
     * Searched in order by both itemTypeFor and onCreateViewHolder, and copied so that later
     * changes to the caller's collection don't reach the adapter.
     */
    private final List<ItemType<?>> itemTypes;
    /**
     * Empty at first, so getItemCount is 0 before the first setItems.
     */
    private List<Object> items = Collections.emptyList();

    /** An adapter with no item types, bound in the main scope with the application's BindingCache. */
    public ViewModelAdapter() {
        // With no item types, this adapter can show only an empty list; any item makes
        // getItemViewType throw.
        this(CoroutineScopeKt.MainScope(), null, Collections.<ItemType<?>>emptyList());
    }

    /**
     * When the given scope has no Job, get returns null and the supervisor job has no parent.
     */
    public ViewModelAdapter(CoroutineScope scope, BindingCache bindingCache, Collection itemTypes) {
        // The rows are bound as the list lays them out, after the caller's binding has returned:
        // their work hangs on the adapter's own job, which keeps the given scope open until that
        // scope is cancelled.
        this.scope = CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext()
                .plus(SupervisorKt.SupervisorJob((Job) scope.getCoroutineContext().get(Job.Key))));
        this.bindingCache = bindingCache;
        this.itemTypes = new ArrayList<ItemType<?>>(itemTypes);
    }

    public List<Object> getItems() {
        return items;
    }

    /** Replaces the items; with animateChanges the changes are dispatched one by one. */
    public void setItems(List items) {
        // Kept so the diff callback can compare the lists before and after.
        final List<Object> oldItems = this.items;
        // A null list shows as empty. The copy keeps the caller's later changes from reaching the
        // adapter without another setItems.
        final List<Object> newItems = items == null ? Collections.emptyList() : new ArrayList<Object>(items);
        this.items = newItems;
        // Without animation, every visible row is rebound, and each rebind cancels that row's
        // previous bind job.
        if (!animateChanges) {
            notifyDataSetChanged();
            return;
        }
        // The diff is computed synchronously on the calling thread before the updates are
        // dispatched.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity, not equals: an equal but new view model counts as a removal plus an
                // insertion, so its row is rebuilt and rebound.
                return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // DiffUtil asks this only for pairs that passed the identity check above, so it is
                // always true and unchanged items get no change notification.
                return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
            }
        }).dispatchUpdatesTo(this);
    }

    /** Shows the latest emitted items, animating the changes. */
    public void submitItems(List items) {
        // The flag stays on, so later setItems calls animate too.
        animateChanges = true;
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with types A on layout 1 and B on layout 2, a B item gives view type 2, and an
        // item matching neither throws.
        return itemTypeFor(items.get(position)).layoutId;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ItemType<?> itemType : itemTypes) {
            if (itemType.layoutId == viewType) {
                // attachToRoot is false because the RecyclerView adds the row view itself.
                ViewBinding binding = itemType.inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false);
                return new BindingViewHolder(binding);
            }
        }
        throw new IllegalStateException("No item type for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Stops the collectors of the model this holder showed before, so they no longer write
        // into a row that now shows another item.
        holder.unbind();
        Object viewModel = items.get(position);
        BindingHandler handler = handlerFor(viewModel);
        // The adapter's own supervisor job, so every row job is its child and ends with the
        // adapter's scope.
        Job parent = (Job) scope.getCoroutineContext().get(Job.Key);
        // As a supervisor job, a failing coroutine inside the row doesn't cancel the row's other
        // collectors.
        Job job = SupervisorKt.SupervisorJob(parent);
        holder.bindJob = job;
        // Every item must be an androidx ViewModel, or this cast throws.
        handler.bind(CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(job)), holder.binding, (ViewModel) viewModel);
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        // A recycled row's job is cancelled, so its collectors stop while it waits in the pool.
        holder.unbind();
    }

    private ItemType<?> itemTypeFor(Object viewModel) {
        for (ItemType<?> itemType : itemTypes) {
            // isInstance also matches subclasses, so the first listed type whose class the item
            // extends wins.
            if (itemType.viewModelClass.isInstance(viewModel)) {
                return itemType;
            }
        }
        throw new IllegalStateException("Unhandled ViewModel type: " + viewModel.getClass() + ", actual ViewModel: " + viewModel);
    }

    private BindingHandler handlerFor(Object viewModel) {
        // Koin must already be started when the first row is bound.
        if (bindingCache == null) {
            bindingCache = (BindingCache) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
        }
        // Keyed by the exact runtime class, unlike itemTypeFor, so a subclass needs an entry of
        // its own.
        Object entry = bindingCache.entries.get(viewModel.getClass());
        // The cache holds a supplier of the binder (or the binder itself).
        if (entry instanceof Function0) {
            // The supplier is invoked on every bind, and its result is not stored back in the
            // cache.
            entry = ((Function0) entry).invoke();
        }
        // A class with no entry (null) also ends up here.
        if (!(entry instanceof BindingHandler)) {
            throw new IllegalStateException("Unhandled ViewModel type: " + viewModel.getClass() + ", actual ViewModel: " + viewModel);
        }
        return (BindingHandler) entry;
    }
}
