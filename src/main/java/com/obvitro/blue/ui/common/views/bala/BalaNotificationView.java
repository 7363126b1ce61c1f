package com.obvitro.blue.ui.common.views.bala;

import android.content.Context;
import android.util.AttributeSet;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.olmec.ui.dialogs.NickDialogId;

/**
 * This view encapsulates Blue's presentation of the Bala notification element and the click/touch
 * behavior associated with its privacy and OK buttons (legal and dismiss buttons).
 * </p>
 * This view has been set up by extending BaseBalaNotificationView to provide
 * behaviors related to Blue-specific variations (e.g. layout views and styling).
 */

public class BalaNotificationView extends BaseBalaNotificationView {

    public BalaNotificationView(Context context) {
        super(context);
    }

    public BalaNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BalaNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected NickDialogId getPrivacyDialogId() {
        // The privacy link opens the legal dialog. The base view passes this id to its event
        // listener when the view body is clicked.
        return NickAppDialogId.getLegal();
    }

    @Override
    protected int getLayoutResId() {
        // Called from the base constructors before this subclass is initialized, so it must return
        // a constant and not read instance fields.
        return R.layout.bala_notification_view;
    }
}
