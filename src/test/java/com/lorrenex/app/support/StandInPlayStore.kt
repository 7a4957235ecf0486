// Plays the Play Store's billing service for tests, under the real Play Billing client 4.0.0: installs the package
// com.android.vending with its InAppBillingService.BIND service and binds that service in this process. It answers
// unpaid, like an account that never bought anything and cannot pay: billing is supported (every API version);
// product details come from the catalogue that [put] fills (empty after install); every buy is refused (ERROR, 6);
// the user owns no purchases; every consume is refused (ITEM_NOT_OWNED, 8). The client finds the service through
// queryLocalInterface, so its calls, named as in its obfuscated interface zzd, arrive as plain method calls.
package com.lorrenex.app.support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import com.google.android.gms.internal.play_billing.zzd
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap

object StandInPlayStore {
    private const val STORE = "com.android.vending"
    private val catalogue = ConcurrentHashMap<String, JSONObject>()

    /** Lists a product; type is BillingClient.SkuType.INAPP or SUBS, priceMicros the price times 1,000,000. */
    fun put(sku: String, type: String, title: String, description: String, priceMicros: Long, currencyCode: String) {
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }
        catalogue[sku] = JSONObject().put("productId", sku).put("type", type).put("title", title)
            .put("description", description).put("price", format.format(priceMicros / 1_000_000.0))
            .put("price_amount_micros", priceMicros).put("price_currency_code", currencyCode)
    }

    fun clear() = catalogue.clear()

    fun install() {
        catalogue.clear()
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = STORE
            applicationInfo = ApplicationInfo().apply { packageName = STORE }
        })
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(STORE)
        val service = ComponentName(STORE, "$STORE.billing.InAppBillingService")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(bind.action))
        val binder = Binder()
        val store = Proxy.newProxyInstance(zzd::class.java.classLoader, arrayOf(zzd::class.java)) { _, method, args ->
            if (method.name == "asBinder") binder else answer(method.name, args)
        } as zzd
        binder.attachInterface(store, "com.android.vending.billing.IInAppBillingService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, binder)
    }

    /** The calls the client makes when every API version is supported (the AIDL method in the comment). */
    private fun answer(call: String, args: Array<Any?>): Any = when (call) {
        "zzb" -> 0 // isBillingSupported(apiVersion, packageName, type)
        "zzl" -> { // getSkuDetailsExtraParams(apiVersion, packageName, type, {ITEM_ID_LIST}, extraParams)
            val type = args[2] as String
            val found = (args[3] as Bundle).getStringArrayList("ITEM_ID_LIST")!!
                .mapNotNull { catalogue[it] }.filter { it.getString("type") == type }.map { it.toString() }
            Bundle().apply { putInt("RESPONSE_CODE", 0); putStringArrayList("DETAILS_LIST", ArrayList(found)) }
        }
        "zzg" -> refused(6, "No payment can be taken for ${args[2]}") // getBuyIntentExtraParams
        "zzj" -> Bundle().apply { // getPurchasesExtraParams(apiVersion, packageName, type, continuationToken, extraParams)
            putInt("RESPONSE_CODE", 0)
            for (list in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")) {
                putStringArrayList(list, ArrayList())
            }
        }
        "zze" -> refused(8, "Item is not owned by the user") // consumePurchaseExtraParams
        else -> throw UnsupportedOperationException("The store stand-in does not answer $call")
    }

    private fun refused(code: Int, message: String) =
        Bundle().apply { putInt("RESPONSE_CODE", code); putString("DEBUG_MESSAGE", message) }
}
