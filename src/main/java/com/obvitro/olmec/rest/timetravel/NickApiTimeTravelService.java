/*
 * Runs the time travel overlay as an Android service. On creation it applies the time travel
 * theme, requires the host Application to supply the module, and builds a presenter from that
 * module and an overlay view handler. It then refreshes the presenter's UI. Binding returns one
 * binder whose getter hands clients that same presenter, and onDestroy asks the presenter to clean
 * up. The presenter field is set only in onCreate, so it is null until the service is created.
 */
package com.obvitro.olmec.rest.timetravel;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.obvitro.olmec.http.R;

public class NickApiTimeTravelService extends Service {
    private final TimeTravelServiceBinder timeTravelServiceBinder;
    private TimeTravelPresenter timeTravelPresenter;

    public NickApiTimeTravelService() {
        super();
        this.timeTravelServiceBinder = new TimeTravelServiceBinder();
    }

    @Override
    public void onCreate() {
        // The theme is set before providePresenter runs, because the overlay views are built with
        // this service as their context and take its theme.
        setTheme(R.style.TimeTravelTheme);

        // This check runs before providePresenter casts getApplication(), so a wrong host fails
        // with this message rather than a ClassCastException.
        if (!(getApplication() instanceof NickApiTimeTravelServiceHostApplication)) {
            throw new IllegalStateException("Host application must implement TimeTravelServiceHostApplication");
        }
        timeTravelPresenter = providePresenter();
        timeTravelPresenter.updateUIState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timeTravelPresenter.cleanup();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return timeTravelServiceBinder;
    }

    /**
     * Subclasses can override this to supply a different presenter or view handler; onCreate calls
     * it once.
     */
    protected TimeTravelPresenter providePresenter() {
        NickApiTimeTravelModule timeTravelModule = ((NickApiTimeTravelServiceHostApplication) getApplication())
                .getTimeTravelModule();
        BaseTimeTravelViewHandler viewHandler = new TimeTravelOverlayViewHandler(this);
        return new TimeTravelPresenter(this, timeTravelModule, viewHandler);
    }

    /**
     * The getter reads the service's field at call time, so clients always get the presenter
     * created in onCreate.
     */
    public class TimeTravelServiceBinder extends Binder {
        TimeTravelPresenter getTimeTravelPresenter() {
            return timeTravelPresenter;
        }
    }
}
