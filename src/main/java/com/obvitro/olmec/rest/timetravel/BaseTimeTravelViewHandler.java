/*
 * Base for the time-travel UI, holding two views: an opener and a form with date, time, status,
 * travel and reset controls. After init supplies both views, the other methods forward listeners,
 * strings and enabled states to them, animate them, and open date or time picker dialogs seeded
 * from a Calendar. Subclasses decide what show and hide do to a view. A Handler lets callers
 * schedule and cancel delayed work.
 */
package com.obvitro.olmec.rest.timetravel;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.obvitro.olmec.media.animation.SimpleAnimationListener;

import java.util.Calendar;

abstract class BaseTimeTravelViewHandler {

    /**
     * Package-visible so subclasses can report interaction outside the form; it is null until
     * setListener is called.
     */
    OnInteractOutsideListener listener;
    private View openerView;
    private TimeTravelView formView;
    /**
     * Created when the handler object is created, so on Android it posts to the Looper of the
     * thread that built this object.
     */
    private final Handler handler = new Handler();

    /**
     * Must be called before any method that touches either view, since both fields are null until
     * then.
     */
    void init(View openerView, TimeTravelView formView) {
        this.formView = formView;
        this.openerView = openerView;
    }

    void setListener(OnInteractOutsideListener listener) {
        this.listener = listener;
    }

    void setDateOnClickListener(View.OnClickListener listener) {
        formView.setDateOnClickListener(listener);
    }

    void setTimeOnClickListener(View.OnClickListener listener) {
        formView.setTimeOnClickListener(listener);
    }

    void setTravelButtonOnClickListener(View.OnClickListener listener) {
        formView.setTravelButtonOnClickListener(listener);
    }

    void setResetButtonOnClickListener(View.OnClickListener listener) {
        formView.setResetButtonOnClickListener(listener);
    }

    void setOpenerOnClickListener(View.OnClickListener listener) {
        openerView.setOnClickListener(listener);
    }

    String getDateString() {
        return formView.getDateString();
    }

    void setDateString(String dateString) {
        formView.setDateString(dateString);
    }

    String getTimeString() {
        return formView.getTimeString();
    }

    void setTimeString(String timeString) {
        formView.setTimeString(timeString);
    }

    void setTimeTravelStatus(String status) {
        formView.setTimeTravelStatus(status);
    }

    /**
     * Focus is requested after showing so the form receives input once it is visible.
     */
    void showFormView() {
        show(formView);
        formView.requestFocus();
    }

    void hideFormView() {
        hide(formView);
    }

    void showOpenerView() {
        show(openerView);
    }

    void hideOpenerView() {
        hide(openerView);
    }

    void setTravelButtonEnabled(boolean enabled) {
        formView.setTravelButtonEnabled(enabled);
    }

    void setResetButtonEnabled(boolean enabled) {
        formView.setResetButtonEnabled(enabled);
    }

    abstract void show(View view);

    abstract void hide(View view);

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed through
     * without adjustment.
     */
    void showDatePickerDialog(Context context, Calendar calendar, DatePickerDialog.OnDateSetListener listener, DialogInterface.OnDismissListener dismissListener) {
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, dayOfMonth);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    void showTimePickerDialog(Context context, Calendar calendar, TimePickerDialog.OnTimeSetListener listener, DialogInterface.OnDismissListener dismissListener) {
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        // The final false asks TimePickerDialog for a 12-hour clock rather than a 24-hour one.
        final TimePickerDialog dialog = new TimePickerDialog(context, listener, hour, minute, false);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    void animateForm(boolean show, SimpleAnimationListener listener) {
        // Cancel first so a running slide does not compete with the new one; shown moves the form
        // to y 0, hidden moves it down by its own measured height.
        formView.animate().cancel();
        formView.animate()
                .y(show ? 0 : formView.getMeasuredHeight())
                .setListener(listener)
                .start();
    }

    void animateOpener(boolean show, SimpleAnimationListener listener) {
        // Shown scales the opener to full size, hidden shrinks it to nothing on both axes.
        final float scale = show ? 1 : 0;
        openerView.animate().cancel();
        openerView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setListener(listener)
                .start();
    }

    void cancelFormAnimation() {
        formView.animate().cancel();
    }

    void cancelOpenerAnimation() {
        openerView.animate().cancel();
    }

    /**
     * Pass the same Runnable to removeCallbacks to cancel it before it runs.
     */
    void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    interface OnInteractOutsideListener {

        void onInteractOutside();
    }
}
