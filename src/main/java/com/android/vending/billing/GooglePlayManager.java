/*
 * Drives the Play in-app billing service, for subscriptions only. initialize binds the service and
 * publishes it in the volatile service field only after isBillingSupported returns 0; the query
 * and purchase methods read that field, so they need a successful initialize first. Inventory
 * queries run on a new thread and post their results through mainHandler, so listeners run on the
 * main looper. A purchase runs in a PurchaseTask on its own thread and learns its outcome only
 * when the activity's result is passed to handleActivityResult. Owned purchases enter the
 * inventory only if Security.verifyPurchase accepts their signature.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to Google Play's in-app billing service (API 3) for subscriptions: binds it, queries what
 * the user owns and what the SKUs cost, and runs the purchase flow in a PurchaseTask. Purchases
 * count only when their signature verifies with the app's public key.
 */
public class GooglePlayManager {

    /**
     * Failure codes come from three places: 3 when no billing service exists, the service's own
     * nonzero code, or -1001 on a RemoteException.
     */
    public interface InitializationListener {
        void onInitializationSuccess(IabResult result);

        void onInitializationFail(IabException exception);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    private static final int API_VERSION = 3;
    /**
     * Sent as the item type on every service call, so only subscriptions are queried or bought.
     */
    private static final String ITEM_TYPE_SUBS = "subs";

    private final String packageName;
    private final String base64PublicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because worker threads read it while the main thread sets or clears it.
     */
    private volatile IInAppBillingService service;
    /**
     * Only the latest launch is kept, and a new launch replaces it.
     */
    private PurchaseTask purchaseTask;

    public GooglePlayManager(Context context, String base64PublicKey) {
        this.packageName = context.getPackageName();
        this.base64PublicKey = base64PublicKey;
    }

    public void initialize(Context context, final InitializationListener listener) {
        // When already connected, success is reported synchronously on the caller's thread without
        // binding again.
        if (service != null) {
            listener.onInitializationSuccess(new IabResult(0, "Setup successful."));
            return;
        }
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Nothing on the device answers the bind intent, so this fails with 3 instead of binding.
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            listener.onInitializationFail(new IabException(3, "Billing service unavailable on device."));
            return;
        }
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IInAppBillingService connected = IInAppBillingService.Stub.asInterface(binder);
                try {
                    // This runs on the main thread, as ServiceConnection callbacks do. Any nonzero
                    // answer fails setup and leaves service null.
                    int response = connected.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS);
                    if (response != 0) {
                        listener.onInitializationFail(new IabException(response, "Subscriptions are not available."));
                        return;
                    }
                    service = connected;
                    listener.onInitializationSuccess(new IabResult(0, "Setup successful."));
                } catch (RemoteException e) {
                    listener.onInitializationFail(new IabException(-1001, "RemoteException while setting up in-app billing."));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Later calls see null, and a new initialize binds again.
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs on a worker thread and answers on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus,
                                    final QueryInventoryFinishedListener listener) {
        // Both the result and the inventory are built on the worker thread and handed over only
        // through the post.
        new Thread(() -> {
            Inventory inventory = new Inventory();
            IabResult result = queryInventory(querySkuDetails, skus, inventory);
            mainHandler.post(() -> listener.onQueryInventoryFinished(result, inventory));
        }).start();
    }

    private IabResult queryInventory(boolean querySkuDetails, List<String> skus, Inventory inventory) {
        try {
            Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_SUBS, null);
            int response = getResponseCodeFromBundle(owned);
            if (response != 0) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The data and signature lists are parallel by index. A purchase that fails
            // verification is dropped without changing the result code.
            for (int i = 0; i < data.size(); i++) {
                if (Security.verifyPurchase(base64PublicKey, data.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(ITEM_TYPE_SUBS, data.get(i), signatures.get(i)));
                }
            }
            // If the price query fails, its code is returned, but the verified purchases already
            // added stay in the inventory.
            if (querySkuDetails) {
                Bundle query = new Bundle();
                // Copied because the Bundle needs an ArrayList while skus can be any List.
                query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
                Bundle details = service.getSkuDetails(API_VERSION, packageName, ITEM_TYPE_SUBS, query);
                response = getResponseCodeFromBundle(details);
                if (response != 0) {
                    return new IabResult(response, "Error refreshing inventory (querying prices of items).");
                }
                // Each entry is a JSON string, and a parse failure ends the query with -1002.
                for (String json : details.getStringArrayList("DETAILS_LIST")) {
                    inventory.addSkuDetails(new SkuDetails(json));
                }
            }
            return new IabResult(0, "Inventory refresh successful.");
        } catch (RemoteException e) {
            return new IabResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            return new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
    }

    /**
     * The task waits on its own thread for the result that handleActivityResult hands on.
     */
    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener) {
        // The task gets the service reference as it reads now, so later changes to the field do
        // not reach it.
        purchaseTask = new PurchaseTask(activity, mainHandler, service, sku, ITEM_TYPE_SUBS, requestCode, "",
                base64PublicKey, listener);
        new Thread(purchaseTask).start();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data,
                                        OnIabPurchaseFinishedListener listener) {
        // Returns false when nothing was launched or the task returns false, so the caller may
        // handle the result itself.
        return purchaseTask != null && purchaseTask.handleActivityResult(requestCode, resultCode, data, listener);
    }

    /**
     * A missing code means OK.
     */
    public static int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        // Going through Number lets both Integer and Long codes work; for example, a Long 7 gives
        // 7.
        return code == null ? 0 : ((Number) code).intValue();
    }
}
