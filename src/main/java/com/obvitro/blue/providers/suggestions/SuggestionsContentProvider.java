package com.obvitro.blue.providers.suggestions;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.contentproviders.NickBaseContentProvider;
import com.obvitro.blue.common.deeplink.DeeplinkUtils;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.providers.suggestions.cursors.SuggestionCursor;
import com.obvitro.blue.providers.suggestions.di.DaggerSuggestionsContentProviderComponent;
import com.obvitro.blue.providers.suggestions.di.SuggestionsContentProviderComponent;
import com.obvitro.blue.providers.suggestions.di.SuggestionsContentProviderModule;
import com.obvitro.blue.providers.suggestions.mvp.SuggestionsContentProviderModel;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Search suggestions content provider. Each row returned by {@link #query} carries the titles,
 * an optional card image and the deeplink used when the suggestion is picked.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SuggestionsContentProvider
        extends NickBaseContentProvider<SuggestionsContentProviderModel, SuggestionsContentProviderComponent> {

    /**
     * Assigned by SuggestionsContentProvider_MembersInjector during injection, and only used to
     * obtain the base image URL.
     */
    @Inject
    protected NickAppConfig nickAppConfig;

    @Inject
    protected NickImageSpecHelper imageSpecHelper;

    @Override
    protected SuggestionsContentProviderComponent onBuildDaggerComponent() {
        return DaggerSuggestionsContentProviderComponent.builder()
                .nickAppComponent(getDaggerAppComponent())
                .suggestionsContentProviderModule(new SuggestionsContentProviderModule())
                .build();
    }

    /**
     * Lazily builds the component and injects on first use. It then turns each suggestion from the
     * model into a row and wraps the rows in a SuggestionCursor. projection, selection,
     * selectionArgs and sortOrder are ignored.
     */
    @Override
    public Cursor query(final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selectionArgs,
                        final String sortOrder) {
        // getContext() is null until the provider has been attached, and the resources used below
        // need it.
        if (getContext() == null) {
            throw new IllegalStateException("Must call onCreate before query");
        }
        // The component is built lazily and kept, so later queries reuse it.
        if (getDaggerComponent() == null) {
            setDaggerComponent(onBuildDaggerComponent());
        }
        // A null model is taken to mean injection hasn't run yet. Injection also sets
        // nickAppConfig and imageSpecHelper, which the loop depends on.
        if (model == null) {
            getDaggerComponent().inject(this);
        }
        try {
            List<ContentValues> rows = new ArrayList<>();
            // The URI's last path segment is passed to the model as the query text. It is null if
            // the URI has no path segments.
            List<NickContent> suggestions = model.getSuggestions(uri.getLastPathSegment());
            // Row ids count up from 1 in the model's order, so three suggestions get _id values 1,
            // 2 and 3.
            int rowId = 1;
            for (final NickContent content : suggestions) {
                final ContentValues row = new ContentValues();
                row.put("_id", rowId++);
                row.put(SearchManager.SUGGEST_COLUMN_TEXT_1, content.shortTitle());
                row.put(SearchManager.SUGGEST_COLUMN_TEXT_2, content.seriesTitle());
                // Picks a 4:3 image from the content's normal images. When none matches, the card
                // image column is simply left out of that row.
                final Optional<NickImageSpec> itemImage =
                        imageSpecHelper.fromListWithAspectRatio(
                                content.images().normal(),
                                getItemAspectRatio());
                if (itemImage.isPresent()) {
                    // Width is the dimension resource converted to pixels for the current display,
                    // so the requested image size follows device density.
                    final Uri imageUri = imageSpecHelper.parseURIWithWidth(
                            nickAppConfig.getApiBaseImageUrl(),
                            itemImage.get(),
                            getContext()
                                    .getResources()
                                    .getDimensionPixelSize(R.dimen.suggestions_content_item_image_width));
                    row.put(SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE, imageUri.toString());
                }
                //the intent data should contain the final data for launching the new activity
                row.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA, DeeplinkUtils.nickContentToDeeplinkUri(
                        getContext().getResources(),
                        content));
                rows.add(row);
            }
            // No suggestions yields an empty cursor, not null. Null is returned only when an
            // exception occurred.
            return new SuggestionCursor(rows);
        } catch (Exception e) {
            //don't crash if something goes wrong when attempting to get suggestions
            Timber.e(e, "Could not retrieve suggestions.");
        }
        //but we do have to return null if we had no cursor to return
        return null;
    }

    /**
     * Fixed at 4:3, so every suggestion row uses the same image shape.
     */
    private NickImageAspectRatio getItemAspectRatio() {
        return NickImageAspectRatio.x4x3;
    }
}
