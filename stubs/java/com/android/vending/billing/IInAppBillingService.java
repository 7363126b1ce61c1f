// Stand-in for Google Play's in-app billing service interface (not served; billing is a plain
// stand-in that answers unpaid): the calls the project makes. Its Stub answers as a store in which
// nothing was ever bought and nothing can be bought.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    abstract class Stub implements IInAppBillingService {
        /**
         * The returned object keeps the binder only for asBinder and answers every call itself,
         * unlike the generated AIDL Stub, which forwards calls through the binder to the Play
         * Store's billing service.
         */
        public static IInAppBillingService asInterface(final IBinder binder) {
            return new Stub() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Always 0, whatever version or type is asked, where the real service answers for the
            // device and account.
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle answer = answer(0);
            answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
            return answer;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return answer(3); // billing unavailable: nothing can be bought
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle answer = answer(0);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return answer;
        }

        private static Bundle answer(int responseCode) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", responseCode);
            return bundle;
        }
    }
}
