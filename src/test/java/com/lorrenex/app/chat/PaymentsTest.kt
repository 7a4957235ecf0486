/*
 * Three tests cover the payment screens. The first prices two Play products through
 * StandInPlayStore. The list shows the free-week row first, then Single and Month, and the details
 * screen shows the same month price. Pay is enabled only while the offer switch is on. Paying
 * records nothing on the server. Once the store's products are cleared, the next attempt ends in
 * an error toast with no dialog left open. The second takes the free product: the purchase is
 * recorded, both screens finish with RESULT_OK, and afterwards the list shows the period as ended
 * and the chat input opens with no payments launch. The third checks how ProductsAdapter orders
 * and merges products.
 */
package com.lorrenex.app.chat

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.payments.main.ProductsAdapter
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import com.lorrenex.app.support.StandInPlayStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payments list, details, billing (anjlab and Play Billing over the unpaid Play Store stand-in) and the free trial. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : AppTest() {
    @Test
    fun productsArePricedFromTheStoreAndPayingTakesNoMoney() {
        val token = signedIn("+79990002601")
        StandInPlayStore.install()
        StandInPlayStore.put("consultation_month", BillingClient.SkuType.INAPP, "Month (Play)", "30 days", 4_990_000_000, "RUB")
        StandInPlayStore.put("consultation_single", BillingClient.SkuType.INAPP, "Single (Play)", "Once", 990_000_000, "RUB")
        val list = start(MainPaymentsActivity::class.java)
        val products = list.findViewById<RecyclerView>(R.id.rvSubscriptions)
        // Three rows: the free-week row plus the two store products.
        settle { products.adapter?.itemCount == 3 }
        idle()
        val rows = (0 until 3).map { texts(products.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf(list.getString(R.string.chat_payment_first_week_free)), rows[0])
        // Single comes before Month here, even though Month was put first, and the titles are the
        // store's own.
        assertEquals(listOf("Single (Play)", "Month (Play)"), rows.drop(1).map { it[0] })
        // The second text of the month row is the price as the list formats it; the details screen
        // must show the same text.
        val monthPrice = rows[2][1]

        products.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Robolectric only records the start, so the details screen is built from the recorded
        // intent.
        val details = start(PaymentsDetailsActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        // The details name is not the store title "Month (Play)".
        settle { details.findViewById<TextView>(R.id.textSubscriptionName).text == "Month of consultations" }
        assertEquals(monthPrice, details.findViewById<TextView>(R.id.textSubscriptionPrice).text.toString())
        val pay = details.findViewById<Button>(R.id.btnPay)
        val offer = details.findViewById<View>(R.id.switchPrivacy)
        // Each click on the offer switch toggles Pay, so three clicks leave it on before paying.
        assertFalse(pay.isEnabled)
        offer.performClick()
        assertTrue(pay.isEnabled)
        offer.performClick()
        assertFalse(pay.isEnabled)
        offer.performClick()
        pay.performClick()
        // Three seconds of looper time let the unpaid store flow end.
        idle(3000)
        // The store flow ends unpaid: nothing is recorded and the screen does not report a purchase
        assertFalse(details.isFinishing)
        assertFalse(hasPurchase(token))

        // Billing's own errors reach the screen: a product the store no longer lists takes the loader down with a message
        StandInPlayStore.clear()
        pay.performClick()
        settle { ShadowToast.getTextOfLatestToast() == details.getString(R.string.app_something_went_wrong) }
        // No DialogFragment remains, so the loader was dismissed along with the error.
        assertTrue(details.supportFragmentManager.fragments.none { it is DialogFragment })
        assertFalse(hasPurchase(token))
    }

    @Test
    fun freeFirstConsultationIsRecordedAndOpensTheChatInput() = timberLog {
        val token = signedIn("+79990002602")
        StandInPlayStore.install()
        val list = start(MainPaymentsActivity::class.java)
        val products = list.findViewById<RecyclerView>(R.id.rvSubscriptions)
        // With no store products put, only the free row is listed.
        settle { products.adapter?.itemCount == 1 }
        idle()
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val details = start(PaymentsDetailsActivity::class.java, request.intent)
        settle { details.findViewById<TextView>(R.id.textSubscriptionName).text == "First consultation" }
        // The free product's price reads as the chat_payment_free text.
        assertEquals(details.getString(R.string.chat_payment_free), details.findViewById<TextView>(R.id.textSubscriptionPrice).text)
        details.findViewById<View>(R.id.switchPrivacy).performClick()
        details.findViewById<Button>(R.id.btnPay).performClick()
        settle { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertTrue(hasPurchase(token))
        // Passing the details result to the list makes the list finish with RESULT_OK too.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)

        // The offer is used up, and the chat opens with its input
        val again = start(MainPaymentsActivity::class.java)
        // A second list now describes the paid period as ended, so the free offer is used up.
        settle { again.findViewById<TextView>(R.id.textConsultingDescription).text == again.getString(R.string.chat_paid_period_ended) }
        useRussian()
        startFirebase()
        val main = start(MainActivity::class.java)
        // The token is handed to the presenter directly, and this leads to the session being
        // started (awaited next).
        main.presenter.onReceiveToken("fcm-token-26")
        settle { component().chatSessionHolder().session != null }
        main.openChat()
        settle { main.findViewById<EditText>(R.id.etMessage)?.keyListener != null }
        // No activity was started for a result, so the existing purchase skips payments.
        assertEquals(null, shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun productsKeepTheFreeOneFirstWhateverArrivesFirst() {
        val adapter = ProductsAdapter()
        val single = ProductInfo("single", ProductInfo.Type.REGULAR, "Single", "", "990")
        // The first call adds Single and Month. The second adds the free product plus Single
        // again. The expected rows are Free, Single, Month: the duplicate is dropped and the free
        // product goes first although it arrived later.
        adapter.addProducts(single, ProductInfo("month", ProductInfo.Type.REGULAR, "Month", "", "4990"))
        adapter.addProducts(ProductInfo("free", ProductInfo.Type.FREE, "Free week"), single)
        // The rows are inflated with the app theme.
        val parent = FrameLayout(ContextThemeWrapper(app(), R.style.AppTheme))
        // Each position is created and bound by hand, with no RecyclerView layout pass.
        val shown = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            texts(holder.itemView)
        }
        assertEquals(listOf(listOf(app().getString(R.string.chat_payment_first_week_free)),
            listOf("Single", "990"), listOf("Month", "4990")), shown)
    }

    /**
     * Visits views depth-first and collects non-blank TextView texts, buttons included, whether or
     * not they are shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
