/*
 * Connects one Google Play subscription SKU to app authorization. It initializes the billing
 * service, queries the inventory for that SKU, and sends any purchase receipt to a receipt
 * validator. A valid result becomes a token, held in memory and saved encrypted through the DAO.
 * Results go to a one-shot subscription listener, which the notify methods clear, so callers set
 * it again before each action. The token stays live until its receive time plus a shortened TTL on
 * the elapsed-realtime clock, and logout clears both the memory copy and the stored row.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.GooglePlayManager;
import com.android.vending.billing.IReceiptValidator;
import com.android.vending.billing.ISubscriptionsManager;
import com.android.vending.billing.IabException;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.android.vending.billing.SkuDetails;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.error.LoginException;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.db.D2CTokenDAO;
import com.quadafen.android.tveauthcomponent.model.db.model.D2CToken;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandler;

import java.util.Collections;

public class SubscriptionsManager implements ISubscriptionsManager, IActivityResultHandler {

	private final static String TAG = SubscriptionsManager.class.getSimpleName();

	final PassController controller;
	final GooglePlayManager googlePlayManager;
	final IReceiptValidator receiptValidator;
	private final CryptoUtils cryptoUtils;
	private final D2CTokenDAO dao;
	final String sku;
	/**
	 * Filled by checkServiceAvailability and checkAuthorization from a successful inventory query,
	 * possibly with null; read by getSubscriptionPrice.
	 */
	SkuDetails skuDetails;
	/**
	 * Milliseconds, already 10 seconds shorter than the validator's TTL; -1 after logout.
	 */
	private long tokenTTL;
	/**
	 * SystemClock.elapsedRealtime() at the moment setToken ran; compared only against the same
	 * clock in isTokenExpired.
	 */
	private long tokenReceiveTime;
	private String token;

	private ISubscriptionListener mSubscriptionListener;

	public SubscriptionsManager(PassController controller, GooglePlayManager googlePlayManager, IReceiptValidator receiptValidator, D2CTokenDAO dao, CryptoUtils cryptoUtils, String sku) {
		this.controller = controller;
		this.googlePlayManager = googlePlayManager;
		this.receiptValidator = receiptValidator;
		this.cryptoUtils = cryptoUtils;
		this.sku = sku;
		this.dao = dao;
	}

	@Override
	public void checkServiceAvailability(IServiceCheckListener listener) {
		googlePlayManager.initialize(controller.getContext(), new GooglePlayManager.InitializationListener() {
			@Override
			public void onInitializationSuccess(IabResult result) {
				if (result.isSuccess()) {
					googlePlayManager.queryInventoryAsync(true, Collections.singletonList(sku), (result1, inventory) -> {
						if (result1.isSuccess()) {
							skuDetails = inventory.getSkuDetails(sku);
							if (skuDetails == null || TextUtils.isEmpty(skuDetails.getPrice())) {
								listener.onServiceUnavailable();
							} else {
								listener.onServiceAvailable();
							}
						} else {
							listener.onServiceUnavailable();
						}
					});
				} else {
					listener.onServiceUnavailable();
				}
			}

			@Override
			public void onInitializationFail(IabException exception) {
				listener.onServiceUnavailable();
			}

		});
	}

	@Override
	public void subscribe(Activity activity) {
		controller.getReporter().subscribeButtonClicked();
		controller.getTracker().trackSubscribeButtonClick(sku);
		googlePlayManager.initialize(controller.getContext(), new GooglePlayManager.InitializationListener() {
			@Override
			public void onInitializationSuccess(IabResult result) {
				if (result.isSuccess()) {
					googlePlayManager.queryInventoryAsync(true, Collections.singletonList(sku), (result1, inventory) -> {
						if (result1.isSuccess()) {
							Purchase purchase = inventory.getPurchase(sku);
							if (purchase != null && purchase.getPurchaseState() == 0) {
								controller.showProgress(R.string.tve_alert_default_message);
								receiptValidator.validateReceipt(purchase.getOriginalJson(), new IReceiptValidator.IReceiptValidationListener() {
									@Override
									public void onValid(String token, long ttl) {
										controller.hideProgress();
										setToken(token, ttl);
										controller.sendBroadcast(new Intent("TVED2CSuccessScreenLoad"));
										notifyCompleted(AuthorizationStatus.AUTHORIZED);
									}

									@Override
									public void onExpired() {
										controller.getTracker().trackSubscriptionExpired(sku);
										controller.hideProgress();
										// The purchase result arrives through onActivityResult,
										// which hands it to mPurchaseListener, so the hosting
										// activity must forward its results here.
										googlePlayManager.launchSubscriptionPurchaseFlow(activity, sku, 3372, mPurchaseListener);
									}

									@Override
									public void onError(TVEException error) {
										controller.hideProgress();
										logout();
										notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
									}
								});
							} else {
								googlePlayManager.launchSubscriptionPurchaseFlow(activity, sku, 3372, mPurchaseListener);
							}
						} else {
							// A failed query is reported through notifyError with the billing
							// message, while initialization failures go through notifyInitError.
							notifyError(result1.getMessage());
						}
					});
				} else {
					notifyInitError();
				}
			}

			@Override
			public void onInitializationFail(IabException exception) {
				notifyInitError();
			}
		});
	}

	@Override
	public void checkStatus(boolean onLaunch) {
		if (!isTokenExpired()) {
			notifyCompleted(AuthorizationStatus.AUTHORIZED);
		} else {
			Token t = dao.select();
			if (t != null) {
				if (t.isTtlExpired()) {
					checkAuthorization();
				} else {
					if (onLaunch) {
						// The stored value is encrypted bytes written by saveTokenToDB, so it must
						// be decrypted before the server can check it.
						String decryptedToken = cryptoUtils.decrypt(t.getValue());
						receiptValidator.validateToken(decryptedToken, new IReceiptValidator.ITokenValidationListener() {
							@Override
							public void onSuccess(boolean isValid, long time) {
								if (isValid) {
									setToken(decryptedToken, time);
									notifyCompleted(AuthorizationStatus.AUTHORIZED);
								} else {
									checkAuthorization();
								}
							}

							@Override
							public void onError(TVEException error) {
								logout();
								notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
							}
						});
					} else {
						notifyCompleted(AuthorizationStatus.AUTHORIZED);
					}
				}
			} else {
				if (onLaunch) {
					checkAuthorization();
				} else {
					logout();
					notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
				}
			}
		}
	}

	/**
	 * A silent form of subscribe: it shows no progress and never launches a purchase.
	 * Initialization failure, query failure, no purchase in state 0, an expired receipt and a
	 * validation error all log out and report NOT_AUTHORIZED.
	 */
	void checkAuthorization() {

		googlePlayManager.initialize(controller.getContext(), new GooglePlayManager.InitializationListener() {
			@Override
			public void onInitializationSuccess(IabResult result) {
				if (result.isSuccess()) {
					googlePlayManager.queryInventoryAsync(true, Collections.singletonList(sku), (result1, inventory) -> {
						if (result1.isSuccess()) {
							Purchase purchase = inventory.getPurchase(sku);
							skuDetails = inventory.getSkuDetails(sku);
							if (purchase != null && purchase.getPurchaseState() == 0) {
								receiptValidator.validateReceipt(purchase.getOriginalJson(), new IReceiptValidator.IReceiptValidationListener() {
									@Override
									public void onValid(String token, long ttl) {
										setToken(token, ttl);
										notifyCompleted(AuthorizationStatus.AUTHORIZED);
									}

									@Override
									public void onExpired() {
										controller.getTracker().trackSubscriptionExpired(sku);
										logout();
										notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
									}

									@Override
									public void onError(TVEException error) {
										logout();
										notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
									}
								});
							} else {
								logout();
								notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
							}
						} else {
							logout();
							notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
						}
					});
				} else {
					logout();
					notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
				}
			}

			@Override
			public void onInitializationFail(IabException exception) {
				logout();
				notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
			}
		});
	}

	private boolean isTokenExpired() {
		// Example: a validator ttl of 3600000 is stored as 3590000. If it was received at elapsed
		// 1000000, the token counts as expired once elapsedRealtime reaches 4590000.
		return token == null || tokenReceiveTime + tokenTTL <= SystemClock.elapsedRealtime();
	}

	/**
	 * The null token alone makes isTokenExpired true. Removing the stored row makes the next
	 * checkStatus take its no-token branch.
	 */
	public void logout() {
		this.token = null;
		tokenTTL = -1L;
		tokenReceiveTime = -1L;
		dao.remove();
	}

	@Override
	public void setListener(ISubscriptionListener listener) {
		mSubscriptionListener = listener;
	}

	@Override
	public ISubscriptionListener getListener() {
		return mSubscriptionListener;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns whether the billing manager handled this request; completed purchases are passed
		// to mPurchaseListener.
		return googlePlayManager.handleActivityResult(requestCode, resultCode, data, mPurchaseListener);
	}

	/**
	 * A failed result, or a purchase whose state is not 0, only logs out and leaves the
	 * subscription listener set and uncalled. A validated receipt is the only path that broadcasts
	 * the success-screen intent from here.
	 */
	GooglePlayManager.OnIabPurchaseFinishedListener mPurchaseListener = new GooglePlayManager.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			if (result.isSuccess()) {
				if (info.getPurchaseState() == 0) {
					controller.showProgress(R.string.tve_alert_default_message);
					receiptValidator.validateReceipt(info.getOriginalJson(), new IReceiptValidator.IReceiptValidationListener() {
						@Override
						public void onValid(String token, long ttl) {
							controller.hideProgress();
							setToken(token, ttl);
							controller.sendBroadcast(new Intent("TVED2CSuccessScreenLoad"));
							notifyCompleted(AuthorizationStatus.AUTHORIZED);
						}

						@Override
						public void onExpired() {
							controller.getTracker().trackSubscriptionExpired(sku);
							controller.hideProgress();
							logout();
							notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
						}

						@Override
						public void onError(TVEException tveException) {
							controller.hideProgress();
							logout();
							notifyCompleted(AuthorizationStatus.NOT_AUTHORIZED);
						}
					});
				} else {
					logout();
				}
			} else {
				Log.e(TAG, result.getMessage());
				logout();
			}
		}
	};


	@Override
	public String getToken() {
		return token;
	}

	void setToken(String token, long ttl) {
		this.token = token;
		// treat the token as expired 10 seconds before the validator's TTL ends
		this.tokenTTL = ttl - 10 * 1000L;

		this.tokenReceiveTime = SystemClock.elapsedRealtime();

		// The shortened TTL is what gets persisted, so the stored row and the memory copy expire
		// on the same budget.
		saveTokenToDB(token, tokenTTL);
	}

	private void saveTokenToDB(String token, long tokenTTL) {
		// The stored row uses wall-clock creation time, unlike the elapsed-realtime stamp kept in
		// memory.
		long creationTime = System.currentTimeMillis();
		byte[] encryptedToken = cryptoUtils.encrypt(token);
		// The token is written under the D2C_MVPD id through the DAO, and checkStatus later reads
		// it back with dao.select().
		D2CToken d2CToken = new D2CToken(encryptedToken, creationTime, tokenTTL, Controller.D2C_MVPD.getId());
		dao.update(d2CToken);
	}

	@Override
	public String getSubscriptionPrice() {
		// Null until an inventory query has stored details for the SKU.
		return skuDetails != null ? skuDetails.getPrice() : null;
	}

	final void notifyCompleted(AuthorizationStatus status) {
		// The listener is read and cleared before it is called, so each listener gets at most one
		// callback, and a listener set from inside that callback is kept.
		ISubscriptionListener listener = mSubscriptionListener;
		mSubscriptionListener = null;

		if (listener != null) {
			listener.onActionCompleted(status);
		}
	}

	final void notifyError(String error) {
		// The raw billing message becomes a GENERIC_ERROR TVEException, wrapped as a
		// GENERIC_SUBSCRIPTION_ERROR login error.
		TVEException exception = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, error).build();
		LoginException loginException = new LoginException(LoginException.ErrorCode.GENERIC_SUBSCRIPTION_ERROR, exception);
		ISubscriptionListener listener = mSubscriptionListener;
		mSubscriptionListener = null;

		if (listener != null) {
			listener.onError(loginException);
		}
	}

	final void notifyInitError() {
		// Initialization failures are reported as SERVER_IS_NOT_AVAILABLE and carry a localized
		// message from resources for display.
		TVEException tveException = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Failed to initialize GP IAP services")
				.setLocalizedMessage(controller.getContext().getString(R.string.tve_error_something_wrong_with_login_process))
				.build();
		LoginException exception = new LoginException(LoginException.ErrorCode.SERVER_IS_NOT_AVAILABLE, tveException);
		ISubscriptionListener listener = mSubscriptionListener;
		mSubscriptionListener = null;

		if (listener != null) {
			listener.onError(exception);
		}
	}
}
