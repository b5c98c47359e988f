/*
 * Binds pages through the ViewModelAdapter's item list. setViewModels swaps a null list for an
 * empty one before setItems sees it.
 */
package pager;

import java.util.Collections;
import java.util.List;

import app.list.ViewModelAdapter;

/**
 * Page adapter of a ViewPager2: one page per view model, each bound like a view-model list row.
 */
public class ViewPagerAdapter extends ViewModelAdapter {
    public ViewPagerAdapter() {
        super();
    }

    /** Shows one page per view model; null shows no pages. */
    public void setViewModels(List viewModels) {
        setItems(viewModels == null ? Collections.emptyList() : viewModels);
    }
}
