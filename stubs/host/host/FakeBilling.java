// Stand-in (stubs/host): Google Play's billing service, a plain stand-in. The app's BillingClient is
// this class, handed out by the library's builder (ShadowBillingClientBuilder). It answers the members
// the app calls, on the main looper as the library does:
//  - startConnection connects at once; the service disconnects only when disconnect() is called;
//  - product details are answered for each product asked for, at one stand-in price;
//  - every purchase flow answers unpaid: the user cancelled, nothing bought;
//  - the store holds no purchase, pending or not, unless a test's own call sets one (setPurchase,
//    setPendingPurchase); queryPurchases lists them, consume removes a bought one, acknowledge marks it.
// The other members are not used by the app.
package host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

public class FakeBilling extends BillingClient {
    /** The stand-in price of every product: 1.99 US dollars. */
    static final long PRICE_MICROS = 1_990_000L;

    /** Purchases the store holds, by purchase token: the product type and the purchase's JSON. */
    private static final Map<String, Object[]> held = new LinkedHashMap<>();
    private static final List<FakeBilling> connected = new ArrayList<>();
    private static int next;

    private final PurchasesUpdatedListener purchasesUpdated;
    private BillingClientStateListener stateListener;
    private boolean ready;

    FakeBilling(PurchasesUpdatedListener purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    /** A fresh start (a test's setup): the store holds nothing and no client is connected (none is told: its
     *  process is gone). */
    public static void reset() {
        held.clear();
        for (FakeBilling client : connected) client.ready = false;
        connected.clear();
    }

    /** A test's own call: the store holds a bought purchase of the product (type "inapp" or "subs"). */
    public static String setPurchase(String productId, String type) {
        return hold(productId, type, 0);
    }

    /** A test's own call: the store holds a purchase of the product that is still pending payment. */
    public static String setPendingPurchase(String productId, String type) {
        return hold(productId, type, 4);
    }

    /** purchaseState as Play writes it: 0 bought, 4 pending. */
    private static String hold(String productId, String type, int state) {
        try {
            String token = "stand-in-token-" + (++next);
            JSONObject json = new JSONObject().put("orderId", "GPA.stand-in-" + next)
                    .put("packageName", RuntimeEnvironment.getApplication().getPackageName())
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", state).put("purchaseToken", token).put("quantity", 1)
                    .put("acknowledged", false).put("autoRenewing", ProductType.SUBS.equals(type));
            held.put(token, new Object[] {type, json});
            return token;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The billing service goes away: each connected client is told, as Play's service does. */
    public static void disconnect() {
        for (FakeBilling client : new ArrayList<>(connected)) {
            client.ready = false;
            BillingClientStateListener listener = client.stateListener;
            if (listener != null) post(listener::onBillingServiceDisconnected);
        }
        connected.clear();
    }

    /** The purchases the store holds. */
    public static int heldPurchases() {
        return held.size();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** Only a bought purchase can be consumed or acknowledged; a pending one is not owned yet. */
    private boolean owned(String token) {
        Object[] purchase = held.get(token);
        return ready && purchase != null && ((JSONObject) purchase[1]).optInt("purchaseState") == 0;
    }

    private int code(boolean done) {
        return !ready ? BillingResponseCode.SERVICE_DISCONNECTED : done ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ready = true;
        if (!connected.contains(this)) connected.add(this);
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void endConnection() {
        ready = false;
        connected.remove(this);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            try {
                Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
                fromJson.setAccessible(true);
                // 7.1.1's params keep their products in zza(); a product its id in zza(), its type in zzb()
                for (Object asked : (List<?>) params.zza()) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) asked;
                    found.add(fromJson.newInstance(productJson(product.zza(), product.zzb())));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        post(() -> listener.onProductDetailsResponse(result(code(true)), found));
    }

    private static String productJson(String productId, String type) throws Exception {
        JSONObject price = new JSONObject().put("priceAmountMicros", PRICE_MICROS).put("priceCurrencyCode", "USD")
                .put("formattedPrice", "$" + PRICE_MICROS / 1e6);
        JSONObject json = new JSONObject().put("productId", productId).put("type", type)
                .put("title", productId).put("name", productId).put("description", "");
        if (ProductType.SUBS.equals(type)) {
            price.put("billingPeriod", "P1M").put("recurrenceMode", 1);
            json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("basePlanId", "monthly")
                    .put("offerIdToken", "offer-" + productId).put("pricingPhases", new JSONArray().put(price))));
        } else {
            json.put("oneTimePurchaseOfferDetails", price);
        }
        return json.toString();
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        try {
            for (Object[] purchase : held.values()) {
                // 7.1.1's params keep the product type in zza()
                if (ready && purchase[0].equals(params.zza())) found.add(new Purchase(purchase[1].toString(), ""));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onQueryPurchasesResponse(result(code(true)), found));
    }

    /** The purchase screen opens and the user leaves it: nothing is bought. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (ready) post(() -> purchasesUpdated.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(code(true));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean owned = owned(token);
        if (owned) held.remove(token);
        post(() -> listener.onConsumeResponse(result(code(owned)), token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean owned = owned(params.getPurchaseToken());
        try {
            if (owned) ((JSONObject) held.get(params.getPurchaseToken())[1]).put("acknowledged", true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onAcknowledgePurchaseResponse(result(code(owned))));
    }

    // Not used by the app.

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not used by the app");
    }

    @Override public BillingResult isFeatureSupported(String feature) { throw unused(); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw unused(); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw unused(); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw unused(); }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw unused(); }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw unused(); }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw unused(); }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw unused(); }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw unused(); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw unused(); }
    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { throw unused(); }
    @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { throw unused(); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw unused(); }
}
