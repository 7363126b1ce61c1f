/*
 * Shows a grid of the picker-list providers plus a button that opens the full picker, inside a
 * FrameLayout wrapper that is refilled on a configuration change. The grid layout is adapted when
 * there are fewer than 12 items, and the all-providers button is hidden when the whitelist has 12
 * or fewer entries. onResume hides progress, starts a free preview countdown while free preview is
 * running, and asks the controller for the finish screen; onPause cancels that countdown.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quadafen.android.tveauthcomponent.component.FreePreviewCountdownTimer;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveGridAdapter;
import com.quadafen.android.tveauthcomponent.ui.widget.TVEGridView;
import com.quadafen.android.tveauthcomponent.utils.CommonUtils;

public class LogoPickerFragment extends PickerFragment {

    private static final String LOG_TAG = "LogoPickerFragment";

    public static Fragment newInstance() {
        return new LogoPickerFragment();
    }

    /**
     * Root returned from onCreateView; only its children are replaced on a configuration change.
     */
    private FrameLayout mFragmentViewContainer;

    /**
     * Non-null only between onResume and onPause while free preview is working.
     */
    FreePreviewCountdownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView()");
        mFragmentViewContainer = new FrameLayout(inflater.getContext());
        mFragmentViewContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // With attachToRoot set to true, inflate returns the wrapper, so fragmentView is the
        // wrapper rather than the picker layout.
        fragmentView = inflater.inflate(R.layout.tve_bf_picker, mFragmentViewContainer, true);
        return mFragmentViewContainer;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated()");
        Button btnAllProviders = (Button) view.findViewById(R.id.tve_view_all_providers_btn);
        // Throws ClassCastException on click if the parent is not a TVEAuthFlowFragment.
        btnAllProviders.setOnClickListener(v -> ((TVEAuthFlowFragment) getParentFragment()).showFullPicker());
        final TVEGridView pickerGrid = (TVEGridView) view.findViewById(R.id.tve_picker_grid);
        // The grid is sized from the picker list, while the button visibility below depends on the
        // whitelist.
        final int itemsCount = controller.environment().getPickerList().size();
        final TveGridAdapter.PickerType pickerType = CommonUtils.getPickerType(getActivity(), controller.getDeviceType());
        TveGridAdapter adapter = new TveGridAdapter(getActivity(), R.layout.tve_bf_grid_item,
                convertList(controller.environment().getPickerList()), pickerType);
        // For example, 5 items call adaptLayout(5, pickerType); with 12 or more the grid keeps its
        // default layout.
        if (itemsCount < 12) {
            adaptPicker(pickerGrid, itemsCount, pickerType);
        }
        //don't show view all button in case if all providers already at screen.
        if (controller.environment().getWhitelist().size() <= 12) {
            btnAllProviders.setVisibility(View.GONE);
        } else {
            btnAllProviders.setVisibility(View.VISIBLE);
        }
        // The item count is set before the adapter is attached.
        pickerGrid.setItemCount(itemsCount);
        pickerGrid.setAdapter(adapter);
        pickerGrid.setOnItemClickListener(mvpdClickListener);
        if (controller.environment().isFPAvailable()) {
            addFooter();
        }
        //force focus to grid
        pickerGrid.post(pickerGrid::requestFocus);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Progress is hidden on every resume, not only the first.
        controller.hideProgress();
        if (controller.isFPWorkingNow()) {
            timer = new FreePreviewCountdownTimer(fragmentView, controller);
            timer.start();
        }
        // Called on every resume, after any timer has been started.
        controller.showElvisFinishScreen(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Old children are cleared before reinflating, so the layouts do not stack.
        mFragmentViewContainer.removeAllViews();
        fragmentView = LayoutInflater.from(getActivity()).inflate(R.layout.tve_bf_picker, mFragmentViewContainer, true);
        // getView() is still the wrapper, so setup reruns with null state and builds a new
        // adapter, listeners and possibly another footer.
        onViewCreated(getView(), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(LOG_TAG, "onDestroyView()");
        fragmentView = null;
    }

    void adaptPicker(final TVEGridView mGrid, final int itemsCount, final TveGridAdapter.PickerType pickerType) {
        // Delegates to the grid, which receives the item count and picker type.
        mGrid.adaptLayout(itemsCount, pickerType);
    }

    void addFooter() {
        // Same footer setup as the full picker, but for Screen.PICKER.
        new UiFooterManager(controller.getFreePreviewFeature(), controller.getConfig(),
                controller.getReporter(), controller.getSocialMediator(),
                controller.getCallbackHelper(),
                controller.getLocalizationProvider(),
                controller.getDialogsHelper())
                .initFooter(this, UiFooterManager.Screen.PICKER);
    }

}
