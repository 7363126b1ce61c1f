/*
 * Base for read-only content providers whose model is injected. insert, delete and update throw,
 * getType reports no MIME type, and onCreate only reports success. Subclasses build their own
 * component through onBuildDaggerComponent, using getDaggerAppComponent as the app-wide source,
 * and keep it with setDaggerComponent.
 */
package com.obvitro.blue.common.contentproviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.application.di.DaggerNickAppComponent;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.application.di.NickAppModule;
import com.obvitro.blue.application.di.NickBaseAppModule;
import com.obvitro.blue.common.contentproviders.di.NickBaseContentProviderComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;

import javax.inject.Inject;

public abstract class NickBaseContentProvider<M extends NickModel,
        C extends NickBaseContentProviderComponent> extends ContentProvider {
    
    /**
     * Assigned through NickBaseContentProvider_MembersInjector.injectModel and null until a
     * subclass injects it.
     */
    @Inject protected M model;
    
    /**
     * Null until setDaggerComponent is called; getDaggerComponent returns it unchanged.
     */
    private C contentProviderComponent;
    
    /**
     * The component is not built here: providers start before Application.onCreate, so subclasses
     * build it on first use, once the application's component exists.
     */
    @Override
    public boolean onCreate() {
        return true;
    }
    
    @Override
    public String getType(Uri uri) {
        // Returning null reports no MIME type for any URI.
        return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Callers of insert, delete or update get an UnsupportedOperationException rather than a
        // silent no-op.
        throw new UnsupportedOperationException("This Content Provider cannot Insert");
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("This Content Provider cannot Delete");
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("This Content Provider cannot Update");
    }
    
    public void setDaggerComponent(C component) {
        this.contentProviderComponent = component;
    }
    
    public C getDaggerComponent() {
        return contentProviderComponent;
    }
    
    public NickAppComponent getDaggerAppComponent() {
        // getContext is null until the provider has been attached to its context.
        if (getContext() == null) {
            throw new IllegalStateException("Cannot call getDaggerAppComponent before onCreate()");
        }

        NickAppComponent appComponent =
                ((NickApplication) getContext()).getDaggerComponent();

        if (appComponent != null) {
            return appComponent;
        } else {
            // When the application has no component yet, a new one is built from the same modules.
            // It is not stored back on the application, so each such call builds a separate
            // instance.
            return DaggerNickAppComponent.builder()
                .nickBaseAppModule(new NickBaseAppModule((NickApplication) getContext()))
                .nickAppModule(new NickAppModule())
                .build();
        }
    }
    
    /**
     * Not invoked in this class, so getDaggerComponent stays null until a subclass builds a
     * component and passes it to setDaggerComponent.
     */
    protected abstract C onBuildDaggerComponent();
}
