/*
 * Shows the full, searchable list of whitelisted providers inside a FrameLayout wrapper the
 * fragment owns, so the picker layout can be discarded and reinflated on a configuration change
 * while the root view stays the same. onViewCreated builds one TveListAdapter over the whitelist
 * and hands it to both the search field and the ListView. It adds extra focus handling on devices
 * without a hardware keyboard, and adds a footer when free preview is available. A countdown timer
 * exists only between onResume and onPause while free preview is working, and it is given the
 * inherited fragmentView that inflateViewIntoWrapper sets.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quadafen.android.tveauthcomponent.component.FreePreviewCountdownTimer;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListAdapter;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;
import com.quadafen.android.tveauthcomponent.ui.widget.TVEEditText;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;

import java.util.List;

public class FullPickerFragment extends PickerFragment {
    private static final String LOG_TAG = "FullPickerFragment";

    public static Fragment newInstance() {
        return new FullPickerFragment();
    }

    /**
     * Root returned from onCreateView; only its children are replaced on a configuration change,
     * so getView() keeps returning this same wrapper.
     */
    private FrameLayout mFragmentViewContainer;
    /**
     * Reassigned on every onViewCreated run and given the same adapter instance as the provider
     * list.
     */
    private TVEEditText<TveListAdapter> searchField;

    /**
     * Non-null only while resumed with free preview working; onPause cancels it and sets it back
     * to null.
     */
    FreePreviewCountdownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView()");
        // The wrapper must exist before inflateViewIntoWrapper runs, because the layout is
        // attached into mFragmentViewContainer.
        mFragmentViewContainer = createWrapperView(inflater.getContext());
        inflateViewIntoWrapper(inflater);
        return mFragmentViewContainer;
    }

    private FrameLayout createWrapperView(Context context) {
        final FrameLayout frameLayout = new FrameLayout(context);
        // MATCH_PARENT in both directions so the wrapper fills whatever container the fragment is
        // placed in.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unchecked cast: the generic type argument is not verified at runtime, only that the view
        // is a TVEEditText.
        searchField = (TVEEditText<TveListAdapter>) view.findViewById(R.id.tve_search_mvpd);
        // Each whitelisted MvpdExt becomes one TveListItem, in whitelist order.
        final List<TveListItem> mData = convertList(controller.environment().getWhitelist());
        TveListAdapter adapter = new TveListAdapter(getActivity(), R.layout.tve_bf_full_picker_item, mData, false);
        searchField.setAdapter(adapter);

        final ListView pickerList = (ListView) view.findViewById(R.id.tve_full_picker);
        pickerList.setOnItemClickListener(mvpdClickListener);
        // Fast scroll is toggled from scroll callbacks, depending on the device type passed in
        // here.
        pickerList.setOnScrollListener(new ScrollListener(controller.getDeviceType()));
        pickerList.setAdapter(adapter);
        final View headerContainer = view.findViewById(R.id.tve_header_container);

        // Only without a hardware keyboard: the interceptor moves focus to the list after the
        // current message, and its result is true only on Fire TV.
        if (getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS) {
            searchField.setInterceptor(() -> {
                focusOnView(pickerList);
                return FullPickerFragment.this.controller.getDeviceType().isFireTv();
            });
            // Runs only in the no-keyboard branch; the null check allows a layout without a header
            // container.
            searchField.setOnFocusChangeListener((v, hasFocus) -> {
                Log.d(LOG_TAG, "onFocusChange()");
                //hide the header while the search field has focus
                if (headerContainer != null) {
                    if (hasFocus) {
                        headerContainer.setVisibility(View.GONE);
                    } else {
                        headerContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Search hides the soft keyboard and drops focus, and Previous moves focus to the list;
        // returning false leaves the action unconsumed, so default handling still runs.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    UiInteractionsUtils.hideVirtualKeyboard(v.getContext(), v.getWindowToken());
                    searchField.clearFocus();
                    break;
                case EditorInfo.IME_ACTION_PREVIOUS:
                    focusOnView(pickerList);
                    break;
            }
            return false;
        });

        // Runs on every onViewCreated call, including the one after a configuration change, and
        // builds a new footer manager each time.
        if (controller.environment().isFPAvailable()) {
            new UiFooterManager(controller.getFreePreviewFeature(), controller.getConfig(),
                    controller.getReporter(), controller.getSocialMediator(),
                    controller.getCallbackHelper(), controller.getLocalizationProvider(),
                    controller.getDialogsHelper())
                    .initFooter(this, UiFooterManager.Screen.FULL_PICKER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // fragmentView here is the wrapper, because the inflate call with attachToRoot set to true
        // returns the root.
        if (controller.isFPWorkingNow()) {
            timer = new FreePreviewCountdownTimer(fragmentView, controller);
            timer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check needed because onResume creates the timer only when free preview is working.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Run some code for delegating focus.
     *
     * @param view to focus
     */
    private void focusOnView(final View view) {
        // Posting defers requestFocus until after the current message, for example until the
        // current key or editor event has been handled.
        view.post(view::requestFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Old children must be removed first; otherwise the new layout would be stacked on top of
        // the old one inside the same FrameLayout.
        mFragmentViewContainer.removeAllViews();
        inflateViewIntoWrapper(LayoutInflater.from(getActivity()));
        // getView() is still the wrapper, so the whole setup runs again with null state: a new
        // adapter is built, listeners are re-registered and a footer may be added again.
        onViewCreated(getView(), null);
    }

    private void inflateViewIntoWrapper(final LayoutInflater layoutInflater) {
        // With attachToRoot set to true, inflate returns mFragmentViewContainer itself, not the
        // inflated picker layout.
        fragmentView = layoutInflater.inflate(R.layout.tve_bf_full_picker, mFragmentViewContainer, true);
    }

    /**
     * If has user scrolled, and we can't see all data items on screen,
     * then enable fast scroll. If everything is visible disable it.
     */
    class ScrollListener implements AbsListView.OnScrollListener {
        /**
         * Captured once, when the listener is created in onViewCreated.
         */
        private final DeviceType deviceType;

        ScrollListener(DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem,
                             final int visibleItemCount, final int totalItemCount) {
            // On Fire TV, fast scroll is never changed by this listener.
            if (deviceType != DeviceType.FIRE_TV) {
                // For example, 8 visible of 40 items turns fast scroll on, and 40 of 40 turns it
                // off. Checking the current state first means the setters run only on an actual
                // change, although onScroll fires often.
                if (visibleItemCount < totalItemCount) {
                    if (!view.isFastScrollAlwaysVisible()) {
                        view.setFastScrollEnabled(true);
                        view.setFastScrollAlwaysVisible(true);
                    }
                } else if (view.isFastScrollAlwaysVisible()) {
                    view.setFastScrollAlwaysVisible(false);
                    view.setFastScrollEnabled(false);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(LOG_TAG, "onDestroyView()");
        // Drops the reference to the destroyed layout.
        fragmentView = null;
    }
}
