/*
 * Stacks two drawee views in a frame layout and swaps between them on touch. On touch down it
 * shows the pressed image if that image is in the bitmap memory cache. If the actual image is
 * loaded but the pressed image is not cached, it tints the actual image instead. If the actual
 * image is not loaded, it shows the pressed view. Touch up or cancel restores the actual view, and
 * touch up also fires the click listener. The actual image's controller listener tracks whether it
 * finished, while the pressed image is only prefetched. Fresco must be initialized before
 * construction.
 */
package com.obvitro.olmec.media.imaging.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.media.R;

/**
 * Custom Item {@link FrameLayout} that switches to a pressed state image 
 * when the view is touched if it has already been loaded into cache. 
 *
 */
public class NickPropertyItemDraweeView extends FrameLayout {
	
	
	private NickFrescoDraweeV2View pressedStateDraweeView;	
	private NickFrescoDraweeV2View actualDraweeView;
	private ImagePipeline imagePipeline;
	
	/**
	 * Kept here because onTouchEvent never passes ACTION_UP to the superclass, so the view's own
	 * click handling never runs and handleTouchUp calls this listener directly.
	 */
	private View.OnClickListener onClickListener;
	
	private Uri pressedUri;

	/**
	 * Set only by the actual-image listener on a final image, and cleared on failure, on each new
	 * URI and on recycle.
	 */
	private boolean actualImageLoaded = false;
	private ColorFilter actualImagePressedColorFilter;
	
	
	public NickPropertyItemDraweeView(Context context) {
		super(context);
		init(null);
	}
	
	public NickPropertyItemDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public NickPropertyItemDraweeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true on ACTION_DOWN is what makes this view receive the later UP or CANCEL of
		// the gesture. Moves and other actions go to the superclass.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handleTouchDown();
				return true;
			case MotionEvent.ACTION_CANCEL:
				handleTouchCancel();
				return false;
			case MotionEvent.ACTION_UP:
				handleTouchUp();
				return false;
			default:
				return super.onTouchEvent(event);
		}
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		this.onClickListener = onClickListener;
	}
	
	public void setActualImageUri(Optional<Uri> uri) {
		if (uri.isPresent()) {
			// Reset first so that touches during the new load take the missing-image path until
			// its final image is set.
			actualImageLoaded = false;
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
					.setControllerListener(actualImageControllerListener)
					.setUri(uri.get())
					.build();
			actualDraweeView.setController(controller);
		} else {
			recycleView();
		}
	}
	
	public void setPressedStateImageUri(Optional<Uri> uri) {
		if (uri.isPresent()) {
			this.pressedUri = uri.get();
			ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri.get()).build();
			// The prefetch warms the bitmap memory cache that isPressedStateCached checks. An
			// absent URI keeps the previous pressedUri.
			Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
		}
	}
	
	public void setContentDescription(String contentDescription) {
		// Guava's checkArgument throws IllegalArgumentException when TextUtils.isEmpty is true.
		Preconditions.checkArgument(!TextUtils.isEmpty(contentDescription), "contentDescription cannot be null or empty");
		actualDraweeView.setContentDescription(contentDescription);
	}
	
	public void recycleView() {
		// Clearing the flag and pressedUri means the next touch takes the missing-image path until
		// a new actual image loads.
		actualImageLoaded = false;
		actualDraweeView.setImageURI((Uri) null);
		pressedStateDraweeView.setImageURI((Uri) null);
		actualDraweeView.setVisibility(View.VISIBLE);
		pressedStateDraweeView.setVisibility(View.INVISIBLE);
		pressedUri = null;
	}
	
	
	private void handleTouchDown() {
		if (actualImageLoaded) {
			
			// Example: if the actual image is loaded and the pressed image is cached, the pressed
			// view is shown with pressedUri. If the actual image is loaded but the pressed image
			// is not cached, the actual view is tinted. If the actual image is not loaded, the
			// pressed view is shown without setting its URI.
			if (isPressedStateCached()) {
				handleTouchDownNormalState();
			} else {
				handleTouchDownActualPressedStateMissing();
			}
		} else {
			handleTouchDownActualImageMissing();
		}
		// ViewGroup passes the pressed state to its non-clickable children, and that is how the
		// NickFrescoDraweeV2View children apply their pressed filters.
		setPressed(true);
	}
	
	private void handleTouchDownNormalState() {
		actualDraweeView.setVisibility(View.INVISIBLE);
		pressedStateDraweeView.setVisibility(View.VISIBLE);
		pressedStateDraweeView.setImageURI(pressedUri);
	}
	
	private void handleTouchDownActualPressedStateMissing() {
		// Only stores the filter; it takes effect when the pressed state reaches the child through
		// setPressed(true) in handleTouchDown.
		actualDraweeView.setPressedColorFilter(actualImagePressedColorFilter);
	}
	
	private void handleTouchDownActualImageMissing() {
		actualDraweeView.setVisibility(View.INVISIBLE);
		pressedStateDraweeView.setVisibility(View.VISIBLE);
	}
	
	private void handleTouchUp() {
		resetTouchViewsState();
		if (null != onClickListener) {
			onClickListener.onClick(this);
		}
	}
	
	private void handleTouchCancel() {
		resetTouchViewsState();
	}
	
	private void resetTouchViewsState() {
		actualDraweeView.setVisibility(View.VISIBLE);
		// Clearing the filter here means only the missing-pressed-image path ever tints.
		// setPressed(false) below then applies the child's normal filter.
		actualDraweeView.setPressedColorFilter(null);
		pressedStateDraweeView.setVisibility(View.INVISIBLE);
		setPressed(false);
	}
	
	private void init(AttributeSet attrs) {
		imagePipeline = Fresco.getImagePipeline();
		
		// Both children receive this layout's attributes, so they also read NickFrescoDraweeV2View
		// attributes such as resizeDynamically from the same XML.
		pressedStateDraweeView = new NickFrescoDraweeV2View(getContext(), attrs);
		pressedStateDraweeView.setVisibility(View.INVISIBLE);
		
		actualDraweeView = new NickFrescoDraweeV2View(getContext(), attrs);
		
		// FrameLayout draws later children on top, so the actual-image view, added second, covers
		// the pressed view.
		addView(pressedStateDraweeView);
		addView(actualDraweeView);
		
		readAttributeSet(attrs);
	}
	
	private void readAttributeSet(AttributeSet attrs) {
		Drawable actualImagePlaceholder = null;
		Drawable pressedStatePlaceholder = null;
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NickPropertyItemDraweeView, 0, 0);
		try {
			actualImagePlaceholder = typedArray.getDrawable(R.styleable.NickPropertyItemDraweeView_actualImagePlaceholder);
			pressedStatePlaceholder = typedArray.getDrawable(R.styleable.NickPropertyItemDraweeView_actualImagePressedStatePlaceholder);
			int filterColor = typedArray.getColor(R.styleable.NickPropertyItemDraweeView_actualImagePressedColorFilter, Color.WHITE);
			actualImagePressedColorFilter = new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY);
		} finally {
			typedArray.recycle();
		}
		
		addPlaceholderToDraweeView(actualDraweeView, actualImagePlaceholder);
		addPlaceholderToDraweeView(pressedStateDraweeView, pressedStatePlaceholder);
	}
	
	private void addPlaceholderToDraweeView(DraweeView<GenericDraweeHierarchy> draweeView, Drawable placeHolder) {
		if (null == draweeView || null == placeHolder) {
			return;
		}
		GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
		hierarchy.setPlaceholderImage(placeHolder);
	}
	
	private boolean isPressedStateCached() {
		// Only the memory cache is checked, so an image that is still being prefetched, or has
		// been evicted, counts as missing.
		return (null != pressedUri)
				&& (imagePipeline.isInBitmapMemoryCache(pressedUri));
	}
	
	
	private final ControllerListener actualImageControllerListener = new BaseControllerListener<ImageInfo>() {
		@Override
		public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
			actualImageLoaded = true;
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
			actualImageLoaded = false;
		}
	};
}
