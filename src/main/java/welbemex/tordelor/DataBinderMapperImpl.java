/*
 * Maps layout resource ids and view tags to the binding classes for ten layouts, and bindable
 * property ids to their names. getDataBinder first turns a layout resource id into an internal
 * number 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * expected layout string before constructing the matching binding. LayoutLookup answers the
 * reverse question, tag string to resource id, and BrLookup turns BR ids into names. The three
 * tables are filled in static initializers and only read afterwards; collectDependencies adds the
 * base adapters mapper.
 */
package welbemex.tordelor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources.LayoutIds;

import welbemex.tordelor.databinding.ActivityFullScreenPluginBindingImpl;
import welbemex.tordelor.databinding.CommunicateMessageViewModelBindingImpl;
import welbemex.tordelor.databinding.MessageCenterViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuFooterViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuLinkViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuSectionHeaderViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuSectionHeadingViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuViewModelBindingImpl;
import welbemex.tordelor.databinding.ToolbarViewModelBindingImpl;
import welbemex.tordelor.databinding.ViewPagerViewModelBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers used as values of INTERNAL_LAYOUT_ID_LOOKUP and as the switch cases
     * in getDataBinder; the static block and the switch repeat the literals 1 to 10, so
     * renumbering here alone changes nothing.
     */
    private static final int LAYOUT_ACTIVITYFULLSCREENPLUGIN = 1;
    private static final int LAYOUT_COMMUNICATEMESSAGEVIEWMODEL = 2;
    private static final int LAYOUT_MESSAGECENTERVIEWMODEL = 3;
    private static final int LAYOUT_NAVIGATIONMENUFOOTERVIEWMODEL = 4;
    private static final int LAYOUT_NAVIGATIONMENULINKVIEWMODEL = 5;
    private static final int LAYOUT_NAVIGATIONMENUSECTIONHEADERVIEWMODEL = 6;
    private static final int LAYOUT_NAVIGATIONMENUSECTIONHEADINGVIEWMODEL = 7;
    private static final int LAYOUT_NAVIGATIONMENUVIEWMODEL = 8;
    private static final int LAYOUT_TOOLBARVIEWMODEL = 9;
    private static final int LAYOUT_VIEWPAGERVIEWMODEL = 10;

    /**
     * Resource layout id to internal number; a missing key reads as 0, which getDataBinder treats
     * as an unknown layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    /**
     * Names of BR ids for convertBrIdToString; the entries copy the BR constants and must follow
     * any change there.
     */
    public static final class BrLookup {
        public static final SparseArray<String> idToName;

        static {
            // Capacity 7 matches the seven BR ids 0 to 6.
            SparseArray<String> sparseArray = new SparseArray<>(7);
            idToName = sparseArray;
            sparseArray.put(0, "_all");
            idToName.put(1, "activityInForeground");
            idToName.put(2, "communicateSessionData");
            idToName.put(3, "currentActivity");
            idToName.put(4, "hasConnectivity");
            idToName.put(5, "runningActivityCount");
            idToName.put(6, "viewModel");
        }
    }

    /**
     * Tag string to resource layout id, the reverse of the tag check in getDataBinder, read by
     * getLayoutId.
     */
    public static final class LayoutLookup {
        public static final HashMap<String, Integer> layoutIds;

        static {
            // Keys end in _0 and must equal the strings compared in getDataBinder.
            HashMap<String, Integer> hashMap = new HashMap<>(10);
            layoutIds = hashMap;
            hashMap.put("layout/activity_full_screen_plugin_0", Integer.valueOf(LayoutIds.activity_full_screen_plugin));
            layoutIds.put("layout/communicate_message_view_model_0", Integer.valueOf(LayoutIds.communicate_message_view_model));
            layoutIds.put("layout/message_center_view_model_0", Integer.valueOf(LayoutIds.message_center_view_model));
            layoutIds.put("layout/navigation_menu_footer_view_model_0", Integer.valueOf(LayoutIds.navigation_menu_footer_view_model));
            layoutIds.put("layout/navigation_menu_link_view_model_0", Integer.valueOf(LayoutIds.navigation_menu_link_view_model));
            layoutIds.put("layout/navigation_menu_section_header_view_model_0", Integer.valueOf(LayoutIds.navigation_menu_section_header_view_model));
            layoutIds.put("layout/navigation_menu_section_heading_view_model_0", Integer.valueOf(LayoutIds.navigation_menu_section_heading_view_model));
            layoutIds.put("layout/navigation_menu_view_model_0", Integer.valueOf(LayoutIds.navigation_menu_view_model));
            layoutIds.put("layout/toolbar_view_model_0", Integer.valueOf(LayoutIds.toolbar_view_model));
            layoutIds.put("layout/view_pager_view_model_0", Integer.valueOf(LayoutIds.view_pager_view_model));
        }
    }

    static {
        // Populated once at class load; getDataBinder only reads it, so the mapping is fixed for
        // the life of the process.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_full_screen_plugin, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.communicate_message_view_model, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.message_center_view_model, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_footer_view_model, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_link_view_model, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_section_header_view_model, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_section_heading_view_model, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_view_model, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.toolbar_view_model, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_pager_view_model, 10);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Returns one extra mapper from the data binding base adapters library so lookups that
        // miss here can be answered by it.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Unknown ids give null, as SparseArray.get does for a missing key.
        return BrLookup.idToName.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: a view inflated from toolbar_view_model maps to 9; a layout id not listed maps
        // to the default 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Non-positive means the layout is not one of the ten handled here, and null is returned
        // without looking at the view.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag must be set; a null tag throws rather than returning null.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case checks the tag and either builds the binding for that layout or throws, so
            // no case falls through to the next.
            switch (localizedLayoutId) {
                case 1:
                    // The tag must be exactly the matching layout string with its _0 suffix, the
                    // same key LayoutLookup uses; any other tag for this layout throws
                    // IllegalArgumentException with the received value.
                    if ("layout/activity_full_screen_plugin_0".equals(tag)) {
                        return new ActivityFullScreenPluginBindingImpl(dataBindingComponent, view);
                    }
                    // Throws rather than returning null: a known layout id with a mismatched tag
                    // is treated as a caller error, not as an unhandled layout.
                    throw new IllegalArgumentException("The tag for activity_full_screen_plugin is invalid. Received: " + tag);
                case 2:
                    if ("layout/communicate_message_view_model_0".equals(tag)) {
                        return new CommunicateMessageViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for communicate_message_view_model is invalid. Received: " + tag);
                case 3:
                    if ("layout/message_center_view_model_0".equals(tag)) {
                        return new MessageCenterViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for message_center_view_model is invalid. Received: " + tag);
                case 4:
                    if ("layout/navigation_menu_footer_view_model_0".equals(tag)) {
                        return new NavigationMenuFooterViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_menu_footer_view_model is invalid. Received: " + tag);
                case 5:
                    if ("layout/navigation_menu_link_view_model_0".equals(tag)) {
                        return new NavigationMenuLinkViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_menu_link_view_model is invalid. Received: " + tag);
                case 6:
                    if ("layout/navigation_menu_section_header_view_model_0".equals(tag)) {
                        return new NavigationMenuSectionHeaderViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_menu_section_header_view_model is invalid. Received: " + tag);
                case 7:
                    if ("layout/navigation_menu_section_heading_view_model_0".equals(tag)) {
                        return new NavigationMenuSectionHeadingViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_menu_section_heading_view_model is invalid. Received: " + tag);
                case 8:
                    if ("layout/navigation_menu_view_model_0".equals(tag)) {
                        return new NavigationMenuViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_menu_view_model is invalid. Received: " + tag);
                case 9:
                    if ("layout/toolbar_view_model_0".equals(tag)) {
                        return new ToolbarViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_view_model is invalid. Received: " + tag);
                case 10:
                    if ("layout/view_pager_view_model_0".equals(tag)) {
                        return new ViewPagerViewModelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pager_view_model is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only if the internal number hits no case; the lookup stores only 1 to 10, each
        // of which returns or throws above.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Null or unregistered tags return 0, the same value getDataBinder treats as unknown.
        if (str == null || (num = LayoutLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Returns null for a null or empty array, for a layout not listed here, or when the first
        // view is tagged; only an untagged first view with a known layout reaches the exception.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
