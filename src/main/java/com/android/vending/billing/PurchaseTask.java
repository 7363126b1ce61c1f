/*
 * Runs one in-app purchase from start to a verified result, with the purchase work on one thread
 * and the activity result arriving on another. run() launches the buy intent through the billing
 * service, then blocks on mPurchaseMonitor until handleActivityResult stores the result code and
 * data and sets mIsReady. continuePurchaseFlow then sorts the result into success, failure or
 * cancellation, and checks the signature on success. Every outcome, including early failures,
 * reaches the listener only through notifyResult, which posts to mHandler. run() can only finish
 * after handleActivityResult is called on a different thread, so it must not run on the thread
 * that delivers activity results.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

import org.json.JSONException;

class PurchaseTask implements Runnable {

    /**
     * Lock and wait/notify object shared by run() and handleActivityResult; mIsReady is read and
     * set only while holding it.
     */
    private final Object mPurchaseMonitor = new Object();
    private final String mSKU;
    private final String mItemType;
    private IInAppBillingService mService;
    private final String mExtraData;
    private final int mRequestCode;
    private final String mPackageName;
    private final String mBase64PublicKey;
    private Intent mData;
    /**
     * Written by the result-delivering thread and read by the purchasing thread after it wakes.
     */
    private volatile int mResultCode;
    private boolean mIsReady;
    /**
     * Held weakly, so a pending purchase does not keep a finished activity alive;
     * startPurchaseFlow reports an error if it has been collected.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<GooglePlayManager.OnIabPurchaseFinishedListener> mIabPurchaseFinishedListener;
    private Handler mHandler;

    public PurchaseTask(Activity activity, Handler handler, IInAppBillingService service,
                        String SKU, String itemType, int requestCode, String extraData,
                        String base64PublicKey, GooglePlayManager.OnIabPurchaseFinishedListener purchaseFinishedListener) {
        // The activity must be non-null here; its package name is read now and kept, so it stays
        // available even after the weak reference clears.
        mSKU = SKU;
        mItemType = itemType;
        mService = service;
        mExtraData = extraData;
        mRequestCode = requestCode;
        mPackageName = activity.getPackageName();
        mBase64PublicKey = base64PublicKey;
        mActivity = new WeakReference<>(activity);
        mHandler = handler;
        mIabPurchaseFinishedListener = new WeakReference<>(purchaseFinishedListener);
    }

    @Override
    public void run() {
        // On failure startPurchaseFlow has already notified the listener, so returning here avoids
        // waiting for a result that will never come.
        if (!startPurchaseFlow()) {
            return;
        }
        synchronized (mPurchaseMonitor) {
            System.out.println("Waiting for purchase flow completion...");
            // The loop guards against spurious wakeups; if handleActivityResult ran first,
            // mIsReady is already true and no wait happens.
            while (!mIsReady) {
                try {
                    mPurchaseMonitor.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("Purchase flow completed.");
        // Reads the fields stored by handleActivityResult, which were assigned before the flag was
        // set under the lock.
        continuePurchaseFlow(mResultCode, mData);
    }

    /**
     * Returns true only when the buy intent was actually launched; each false return is preceded
     * by exactly one notifyResult call.
     */
    boolean startPurchaseFlow() {
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, mPackageName, mSKU, mItemType, mExtraData);
            int response = GooglePlayManager.getResponseCodeFromBundle(buyIntentBundle);
            // Any nonzero code in the service bundle ends the flow before anything is shown to the
            // user.
            if (response != 0) {
                notifyResult(new IabResult(response, "Unable to buy item"), null);
                return false;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (mActivity.get() != null) {
                // The result comes back to the activity under mRequestCode, which is the code that
                // handleActivityResult matches.
                mActivity.get().startIntentSenderForResult(pendingIntent.getIntentSender(),
                        mRequestCode, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
                        Integer.valueOf(0));
                return true;
            } else {
                notifyResult(new IabResult(6,
                        "Activity is null"), null);
                return false;
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            notifyResult(new IabResult(-1004, "Failed to send intent."), null);
            return false;
        } catch (RemoteException e) {
            e.printStackTrace();
            notifyResult(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
            return false;
        }
    }

    /**
     * Both the activity result code and the response code inside the intent must be OK for
     * success. For example, RESULT_OK with response 0 and a good signature gives "Success";
     * RESULT_OK with response 7 gives "Problem purchashing item." with code 7.
     */
    void continuePurchaseFlow(int resultCode, Intent data) {
        // The response code and purchase strings all live in the extras, so missing extras are
        // treated like a missing intent.
        if (data == null || data.getExtras() == null) {
            notifyResult(new IabResult(-1002, "Null data in IAB result"), null);
            return;
        }

        int responseCode = getResponseCodeFromIntent(data);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        if (resultCode == Activity.RESULT_OK && responseCode == 0) {
            if (purchaseData == null || dataSignature == null) {
                notifyResult(new IabResult(-1008,
                        "IAB returned null purchaseData or dataSignature"), null);
                return;
            }

            Purchase purchase;
            try {
                // Parsing comes before verification, so malformed JSON is reported as a parse
                // error rather than a signature failure.
                purchase = new Purchase(mItemType, purchaseData, dataSignature);
                String sku = purchase.getSku();

                if (!Security.verifyPurchase(mBase64PublicKey, purchaseData, dataSignature)) {
                    // Unlike the other failures, the parsed purchase is passed along with the
                    // error.
                    notifyResult(new IabResult(-1003,
                            "Signature verification failed for sku " + sku), purchase);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                notifyResult(new IabResult(-1002, "Failed to parse purchase data."), null);
                return;
            }
            // Verification has been passed
            notifyResult(new IabResult(0, "Success"), purchase);

        } else if (resultCode == Activity.RESULT_OK) {
            // result code was OK, but in-app billing response was not OK.
            notifyResult(new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            notifyResult(new IabResult(responseCode != -1005 ? responseCode : -1005, "User cancelled."), null);
        } else {
            notifyResult(new IabResult(-1006, "Unknown purchase response."), null);
        }
    }

    public boolean handleActivityResult(int requestCode, final int resultCode, final Intent data, GooglePlayManager.OnIabPurchaseFinishedListener purchaseFinishedListener) {
        // A false return tells the caller that this result belongs to some other request.
        if (requestCode != mRequestCode) return false;

        // A Handler created here is bound to the calling thread's looper, so the final callback is
        // posted back to the thread that delivered the result.
        setPurchaseFlow(new Handler(), purchaseFinishedListener);

        mResultCode = resultCode;
        mData = data;
        synchronized (mPurchaseMonitor) {
            mIsReady = true;
            mPurchaseMonitor.notifyAll();
        }
        return true;
    }

    private void setPurchaseFlow(Handler handler,
                                 GooglePlayManager.OnIabPurchaseFinishedListener purchaseFinishedListener) {
        mHandler = handler;
        mIabPurchaseFinishedListener = new WeakReference<>(purchaseFinishedListener);
    }

    private void notifyResult(final IabResult result, final Purchase purchase) {
        final GooglePlayManager.OnIabPurchaseFinishedListener listener = mIabPurchaseFinishedListener.get();
        final Handler handler = mHandler;
        // If the listener has been collected or no handler is set, the result is dropped without
        // any callback.
        if (listener != null && handler != null) {
            handler.post(() -> listener.onIabPurchaseFinished(result, purchase));
        }
    }

    private int getResponseCodeFromIntent(Intent data) {
        Bundle extras = data.getExtras();
        int responseCode = GooglePlayManager.getResponseCodeFromBundle(extras);
        return responseCode;
    }
}
