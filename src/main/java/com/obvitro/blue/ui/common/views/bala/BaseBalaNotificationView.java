package com.obvitro.blue.ui.common.views.bala;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.dialogs.NickDialogId;
import com.obvitro.olmec.ui.utils.ViewUtils;

/**
 * This view encapsulates the presentation of the Bala notification element and the click/touch
 * behavior associated with its privacy and OK buttons (legal and dismiss buttons).
 * </p>
 * This view is intended to be extended by other modules (e.g. Blue) to provide
 * behaviors related to the modules' variations (e.g. layout views and styling).
 */
public abstract class BaseBalaNotificationView extends RelativeLayout {

    /**
     * Field initializers run before the constructor bodies, so this object and onClickListener
     * already exist when the constructors use them.
     */
    private final BalaNotificationViewAnimations balaNotificationViewAnimations = new BalaNotificationViewAnimations(this);

    /**
     * Absent until setEventListener is called, so clicks before then do nothing.
     */
    private Optional<BaseBalaNotificationViewEventListener> eventListener = Optional.absent();

    @BindView(R.id.bala_notification_body_text) protected TextView bodyTextView;
    @BindView(R.id.bala_notification_title_text) protected TextView titleTextView;

    public BaseBalaNotificationView(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, which needs the title, body and dismiss
        // views in this layout and fails if any is missing.
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this);
        // A click on the view itself, outside children that handle their own clicks such as the
        // dismiss icon, counts as a privacy link click.
        setOnClickListener(onClickListener);
    }

    public BaseBalaNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(onClickListener);
    }

    public BaseBalaNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(onClickListener);
    }

    public void showNotification(String message) {
        setupTitle();
        setupMessage();
        balaNotificationViewAnimations.applyFadeIn();
        // Puts the view above its siblings so it is drawn on top and receives touches first.
        bringToFront();
    }

    public void hideNotification() {
        balaNotificationViewAnimations.applyFadeOut();
    }

    /**
     * Sets the event listener for the view
     *
     * @param listener the listener that will be triggered when the view is touched
     */
    public void setEventListener(BaseBalaNotificationViewEventListener listener) {
        // Guava's Optional.of throws on null, so the listener cannot be cleared through this
        // method.
        eventListener = Optional.of(listener);
    }

    /**
     * Checks the view's bounds to see if the touch event was meant for the view
     *
     * @param posX the X coordinate of the touch event
     * @param posY the Y coordinate of the touch event
     * @return true if the touch bounds intersect the bounds of the view
     */
    public boolean isTouched(float posX, float posY) {
        return ViewUtils.isViewTouched(this, posX, posY);
    }

    /**
     * Attempt to run the event handler to respond to a Bala notification touch event.
     */
    protected void onNotificationClicked() {
        if(eventListener.isPresent()) {
            eventListener.get().onLinkClicked(getPrivacyDialogId(), getPrivacyDialogBundle());
        }
    }

    /**
     * Wired to the dismiss icon through a debouncing click listener.
     */
    @OnClick(R.id.bala_notification_icon_dismiss) protected void onDismissButtonClicked() {
        if(eventListener.isPresent()) {
            eventListener.get().onDismissButtonClicked();
        }
    }

    /**
     * Sets up the string to use for the Bala notification title.
     */
    private void setupTitle() {
        titleTextView.setText(R.string.bala_intl_notification_title);
    }

    /**
     * Sets up the string to use for the Bala notification message.
     */
    private void setupMessage() {
        bodyTextView.setText(R.string.bala_intl_notification_message);
    }

    /**
     * Implement this method to specify the layout resource provided by
     * the extending artifact (e.g. Blue)
     */
    protected abstract int getLayoutResId();

    protected abstract NickDialogId getPrivacyDialogId();

    /**
     * By default no arguments are passed to the privacy dialog. Subclasses may override this.
     */
    protected Bundle getPrivacyDialogBundle() {
        return null;
    }

    /**
     * Delegates to onNotificationClicked, so subclasses can override what a body click does.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onNotificationClicked();
        }
    };
}
