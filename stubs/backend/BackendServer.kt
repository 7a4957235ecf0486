// Stand-in for the app's own REST server (RestServiceFactory's https://app.backend.example/api/): a small
// in-memory server for tests and local runs. It serves every endpoint of the app's Retrofit interfaces in the
// BaseObj envelope {data, meta:{messages:[{code, level, message, localizedMessage}]}} and keeps each signed-in
// user's profile, measurements, ECG samples and purchases in memory. A user is named by the sign-in stand-in's
// ID token "stub-id-token:<uid>" in X-Authorization; any other or no token gets HTTP 401.
// Start: BackendServer(port).start() (port 0 = a free one, read back from .port), or run main(arrayOf("8080"));
// point the app at "http://127.0.0.1:<port>/api/" (System property lorrenex.api.url).
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.sqrt

/** Meta codes: 1001/1002 make the app log out, 1005/1006 are processing errors (common/util/ErrorResponse.kt). */
object MetaCode {
    const val UNAUTHORIZED = 1001
    const val PROFILE_NOT_FOUND = 1003
    const val NOT_FOUND = 1004
    /** The body could not be read (not JSON, wrong field types). */
    const val BAD_REQUEST = 1005
    /** The body was read but holds nothing usable (e.g. no RR intervals, no ECG samples). */
    const val INVALID_DATA = 1006
    const val PURCHASE_NOT_VERIFIED = 1008
}

private class ApiError(val code: Int, message: String) : Exception(message)

/** The app's indicator states (utils/analytics/IndicatorStatus.kt) with a label, an ARGB colour and texts. */
enum class Status(val label: String, val color: Int, val phrase: String, val recommendation: String) {
    GOOD("Good", 0xFF2E7D32.toInt(), "is good", "Keep your usual rhythm of activity and rest."),
    FINE("Norm", 0xFF43A047.toInt(), "is within the norm", "Keep your usual rhythm of activity and rest."),
    OK("Satisfactory", 0xFFC0CA33.toInt(), "is satisfactory", "Take short breaks and keep to your sleep schedule."),
    NOT_GOOD("Tense", 0xFFFFA000.toInt(), "shows tension", "Cut down on load and stimulants; add rest and walks."),
    BADLY("Poor", 0xFFF4511E.toInt(), "is poor", "Rest more and repeat the measurement; ask a doctor if it persists."),
    CRITICAL("Critical", 0xFFC62828.toInt(), "is far out of range", "Repeat the measurement at rest and consult a doctor."),
    UNKNOWN("No data", 0xFF9E9E9E.toInt(), "could not be calculated", "Fill in your profile and measure again.")
}

class Band(val begin: Double, val end: Double, val status: Status)

/** Each indicator with the app's ranges ([begin, end); outside all bands = CRITICAL, as in IndicatorStatus). */
enum class Metric(val title: String, val decimals: Int, val higherIsBetter: Boolean, val description: String,
                  vararg val bands: Band) {
    TOTAL_POWER("Vitality (total power)", 0, true,
        "Total power of heart rate variability: how much the regulatory systems have to spend.",
        Band(0.0, 300.0, Status.BADLY), Band(300.0, 1000.0, Status.OK), Band(1000.0, 3500.0, Status.FINE),
        Band(3500.0, 10000.0, Status.BADLY), Band(10000.0, 100000.0, Status.CRITICAL)),
    PARS("PARS", 0, false, "Index of regulatory systems activity, from 1 (calm) to 10 (exhaustion).",
        Band(0.0, 1.0, Status.CRITICAL), Band(1.0, 4.0, Status.FINE), Band(4.0, 6.0, Status.OK),
        Band(6.0, 8.0, Status.NOT_GOOD), Band(8.0, 11.0, Status.BADLY), Band(11.0, 20.0, Status.CRITICAL)),
    STRESS_INDEX("Stress level", 1, false, "Baevsky stress index: how strongly the sympathetic system drives the heart.",
        Band(0.0, 10.0, Status.BADLY), Band(10.0, 20.0, Status.OK), Band(20.0, 120.0, Status.FINE),
        Band(120.0, 200.0, Status.OK), Band(200.0, 500.0, Status.NOT_GOOD), Band(500.0, 800.0, Status.BADLY),
        Band(800.0, 5000.0, Status.CRITICAL)),
    HR("Pulse", 0, false, "Mean heart rate during the measurement, beats per minute.",
        Band(0.0, 40.0, Status.NOT_GOOD), Band(40.0, 60.0, Status.OK), Band(60.0, 80.0, Status.FINE),
        Band(80.0, 100.0, Status.NOT_GOOD), Band(100.0, 220.0, Status.BADLY), Band(220.0, 300.0, Status.CRITICAL)),
    LNRMSSD("Normalized RMSSD", 2, true, "Natural logarithm of RMSSD: the parasympathetic share of regulation.",
        Band(-10.0, 0.0, Status.CRITICAL), Band(0.0, 10.0, Status.OK)),
    RMSSD("RMSSD", 1, true, "Root mean square of successive RR differences, ms."),
    FUNCTIONAL_CHANGES("Circulatory state", 2, false,
        "Baevsky adaptation potential from pulse, blood pressure, age, weight and height.",
        Band(0.0, 2.6, Status.FINE), Band(2.6, 3.1, Status.OK), Band(3.1, 3.5, Status.BADLY), Band(3.5, 10.0, Status.CRITICAL)),
    DEGRADATION("Aging rate", 2, false, "Logarithm of the high-frequency power of heart rate variability.",
        Band(0.0, 0.3, Status.BADLY), Band(0.3, 8.0, Status.FINE), Band(8.0, 14.0, Status.BADLY), Band(14.0, 30.0, Status.CRITICAL)),
    BAEVSKY("Health state", 0, false, "Functional state by Baevsky, from 1 (adaptation) to 5 (failure of adaptation).",
        Band(1.0, 2.0, Status.GOOD), Band(2.0, 3.0, Status.OK), Band(3.0, 4.0, Status.NOT_GOOD),
        Band(4.0, 5.0, Status.BADLY), Band(5.0, 6.0, Status.CRITICAL)),
    RESERVE("Functional reserve", 1, true, "log2 of total power against 1000 ms²: above zero means spare capacity."),
    STRAIN("Strain rate", 1, false, "log2 of the stress index against 100: above zero means growing strain.");

    fun status(value: Double?): Status =
        if (value == null) Status.UNKNOWN
        else bands.firstOrNull { value >= it.begin && value < it.end }?.status ?: Status.CRITICAL

    /** The State list of CardioHistoryDto: one State per status, holding all of its borders. */
    fun statesJson() = bands.groupBy { it.status }.map { (status, list) ->
        obj("state" to status.label, "color" to status.color,
            "borders" to list.map { obj("begin" to it.begin, "end" to it.end) })
    }
}

/** What one measurement yields; computed once from its RR/NN intervals and body parameters. */
class Indexes(
    val hr: Double, val sdnn: Double, val rmssd: Double, val lnrmssd: Double, val stressIndex: Double,
    val totalPower: Double, val pars: Int, val functionalChanges: Double?, val degradationRate: Double,
    val functionalReserve: Double, val strainRate: Double, val baevsky: Int, val hasSpikes: Boolean
)

/** Reads rr/nn ({rr, offset} in ms) of a CardioDataBody and computes the indexes; measuredOn gives the age. */
fun computeIndexes(body: JsonObject, measuredOn: LocalDate): Indexes {
    fun intervals(key: String) = (body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
        .map { it.asJsonObject.get("rr").asDouble }
    val rr = intervals("rr")
    val nn = intervals("nn")
    val x = nn.ifEmpty { rr.filter { it in 300.0..2000.0 } }.filter { it > 0 }
    if (x.size < 3) throw ApiError(MetaCode.INVALID_DATA, "No usable RR intervals in the measurement")
    val mean = x.average()
    val sdnn = sqrt(x.sumOf { (it - mean) * (it - mean) } / (x.size - 1))
    val diffs = x.zipWithNext { a, b -> b - a }
    val rmssd = sqrt(diffs.sumOf { it * it } / diffs.size)
    val hr = 60000.0 / mean
    // Baevsky stress index SI = AMo / (2 * Mo * MxDMn): 50 ms bins, Mo = modal bin centre (s), AMo = its share (%)
    val modal = x.groupingBy { (it / 50).toInt() }.eachCount().maxByOrNull { it.value }!!
    val mo = (modal.key * 50 + 25) / 1000.0
    val amo = modal.value * 100.0 / x.size
    val mxdmn = ((x.maxOrNull()!! - x.minOrNull()!!) / 1000.0).coerceAtLeast(0.05)
    val si = amo / (2 * mo * mxdmn)
    val tp = sdnn * sdnn
    // Artefacts: intervals dropped on the way from rr to nn, or beat-to-beat jumps above 30 %
    val spikes = rr.size > x.size || rr.ifEmpty { x }.zipWithNext().any { (a, b) -> abs(b - a) > 0.3 * a }
    // PARS by Baevsky's criteria: pulse, automatism (SDNN), vegetative balance (SI), stability (CV)
    val cv = sdnn / mean * 100
    val pars = (when { hr > 90 -> 2; hr > 75 -> 1; hr >= 60 -> 0; hr >= 45 -> 1; else -> 2 } +
        when { sdnn < 20 -> 2; sdnn < 30 -> 1; sdnn <= 100 -> 0; else -> 1 } +
        when { si > 500 -> 2; si > 200 -> 1; si >= 50 -> 0; si >= 25 -> 1; else -> 2 } +
        (if (cv < 3 || cv > 9) 1 else 0)).coerceAtLeast(1)
    val fci = adaptationPotential(body.get("bodyParameters")?.takeIf { it.isJsonObject }?.asJsonObject, hr, measuredOn)
    val fciLevel = when { fci == null || fci < 2.6 -> 1; fci < 3.1 -> 2; fci < 3.5 -> 3; else -> 4 }
    val baevsky = maxOf((pars + 1) / 2, fciLevel).coerceIn(1, 5)
    return Indexes(hr, sdnn, rmssd, ln(rmssd), si, tp, pars, fci, ln(rmssd * rmssd / 2), // ln(HF), HF ≈ RMSSD²/2
        log2(tp / 1000), log2(si / 100), baevsky, spikes)
}

/** Baevsky's adaptation potential; null when a body parameter is missing. */
private fun adaptationPotential(p: JsonObject?, hr: Double, on: LocalDate): Double? = runCatching {
    val pressure = p!!.getAsJsonObject("bloodPressure")
    val weight = p.get("weight").asDouble * (if (p.str("weightUnit") == "LB") 0.45359237 else 1.0)
    val height = p.get("height").asDouble * (if (p.str("heightUnit") == "IN") 2.54 else 1.0)
    val age = Period.between(LocalDate.parse(p.str("birthday"), DAY), on).years
    0.011 * hr + 0.014 * pressure.get("systolic").asDouble + 0.008 * pressure.get("diastolic").asDouble +
        0.014 * age + 0.009 * weight - 0.009 * height - 0.27
}.getOrNull()

private val API_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss", Locale.US)
private val API_DATE_TZ: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss'T'Z", Locale.US)
private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US)

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

private fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(v.toString())
}

/** A JSON object of the given fields; null values are left out (Gson reads them as null). */
fun obj(vararg fields: Pair<String, Any?>) = JsonObject().apply {
    fields.forEach { (k, v) -> if (v != null) add(k, toJson(v)) }
}

private fun format(value: Double, decimals: Int): String =
    if (value.isNaN() || value.isInfinite()) "0"
    else BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

private class Measurement(
    val id: String, val time: Instant, val deviceId: String?, val deviceName: String?, val deviceType: String?,
    val ix: Indexes
)

private class Account(val uid: String) {
    var profile: JsonObject? = null
    val measurements = LinkedHashMap<String, Measurement>()
    val ecg = HashMap<String, JsonArray>()
    val purchases = mutableListOf<String>()
    fun chronological() = measurements.values.sortedBy { it.time }
}

private class Product(val id: String, val promo: Boolean, val name: String, val description: String)

class BackendServer(port: Int = 0, webimKey: String? = null) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val webimKey = webimKey ?: ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private val articles: JsonArray? by lazy { loadArticles() }
    private val products = listOf(
        Product(PROMO_PRODUCT, true, "First consultation", "Your first chat consultation with a cardiologist, free of charge."),
        Product("consultation_single", false, "Consultation", "One chat consultation with a cardiologist about your measurements."),
        Product("consultation_month", false, "Month of consultations", "Chat consultations with a cardiologist for 30 days.")
    )

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { handle(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val account = ex.requestHeaders.getFirst("X-Authorization")?.trim()
                ?.takeIf { it.startsWith(TOKEN_PREFIX) }?.removePrefix(TOKEN_PREFIX)?.takeIf { it.isNotBlank() }
                ?.let { uid -> accounts.computeIfAbsent(uid) { Account(it) } }
                ?: return send(ex, 401, envelope(null, error(MetaCode.UNAUTHORIZED, "Unauthorized")))
            val path = ex.requestURI.path.removePrefix("/api").trim('/')
            val data = synchronized(account) { route(ex, ex.requestMethod.uppercase(), path, account) }
            send(ex, 200, envelope(data))
        } catch (e: ApiError) {
            send(ex, if (e.code == MetaCode.NOT_FOUND && e.message == NO_ROUTE) 404 else 200,
                envelope(null, error(e.code, e.message ?: "")))
        } catch (e: Exception) {
            val unreadable = e is JsonParseException || e is IllegalStateException || e is NumberFormatException ||
                e is UnsupportedOperationException || e is ClassCastException || e is NullPointerException
            send(ex, if (unreadable) 200 else 500, envelope(null, error(MetaCode.BAD_REQUEST, "Cannot process request: $e")))
        }
    }

    private fun route(ex: HttpExchange, method: String, path: String, a: Account): JsonElement? {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val hours = (query["timeZone"] ?: ex.requestHeaders.getFirst("X-Time-Zone"))?.toIntOrNull() ?: 0
        val zone = ZoneOffset.ofHours(hours.coerceIn(-18, 18))
        val body by lazy { JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject }
        val id = path.substringAfterLast('/')
        return when {
            method == "POST" && path == "profile/customer" -> null.also { a.profile = validProfile(body) }
            method == "PUT" && path == "profile/customer" -> null.also { profileOf(a); a.profile = validProfile(body) }
            method == "GET" && path == "profile/customer" -> profileOf(a)
            method == "GET" && path == "profile/customer/exists" -> obj("profileExists" to (a.profile != null))
            method == "POST" && path == "profile/internal/customer/exists" -> {
                val phone = body.str("phone")?.filter { it.isDigit() || it == '+' }
                obj("profileExists" to (!phone.isNullOrEmpty() && accounts.values.any { other ->
                    other.profile?.str("phone")?.filter { it.isDigit() || it == '+' } == phone }))
            }
            method == "GET" && path == "profile/customer/webim" -> webim(a)
            method == "GET" && path == "profile/customer/device" ->
                a.chronological().filter { it.deviceId != null }.distinctBy { it.deviceId }
                    .map { obj("deviceName" to it.deviceName, "deviceId" to it.deviceId, "deviceType" to it.deviceType) }
                    .let { toJson(it) }
            method == "POST" && path in setOf("data/rr", "data/cardio", "data/cardio/sync") ->
                resultJson(a, store(a, body, zone), zone)
            method == "POST" && path == "data/ecg" -> null.also { storeEcg(a, body) }
            method == "GET" && path == "data/rr" -> cardioHistory(a, zone)
            method == "GET" && path == "data/rr/history" -> {
                val all = a.chronological().asReversed()
                val page = all.drop(query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0)
                    .take(query["count"]?.toIntOrNull()?.coerceAtLeast(0) ?: 30)
                obj("history" to page.map {
                    obj("id" to it.id, "baevsky" to it.ix.baevsky, "date" to apiDate(it.time, zone),
                        "hasSpikes" to it.ix.hasSpikes, "deviceType" to it.deviceType)
                }, "totalCount" to all.size)
            }
            method == "GET" && path.startsWith("data/rr/history/") -> resultJson(a, measurementOf(a, id), zone)
            method == "DELETE" && path.startsWith("data/rr/history/") ->
                null.also { measurementOf(a, id); a.measurements.remove(id); a.ecg.remove(id) }
            method == "GET" && path == "blog/article" ->
                articles ?: throw ApiError(MetaCode.NOT_FOUND, "Articles are not available")
            method == "GET" && path == "payment/product" -> obj("goods" to products
                .filter { !it.promo || PROMO_PRODUCT !in a.purchases }
                .map { obj("productId" to it.id, "isPromo" to it.promo) })
            method == "GET" && path.startsWith("payment/product/") ->
                productOf(id).let { obj("name" to it.name, "description" to it.description) }
            method == "POST" && path == "payment/purchase" -> null.also { purchase(a, body) }
            method == "GET" && path == "payment/purchase/hasPurchase" -> obj("hasPurchase" to a.purchases.isNotEmpty())
            else -> throw ApiError(MetaCode.NOT_FOUND, NO_ROUTE)
        }
    }

    private fun validProfile(body: JsonObject): JsonObject {
        if (body.str("name").isNullOrBlank() || body.str("birthday").isNullOrBlank())
            throw ApiError(MetaCode.INVALID_DATA, "Profile needs a name and a birthday")
        return body.deepCopy()
    }

    private fun profileOf(a: Account) = a.profile ?: throw ApiError(MetaCode.PROFILE_NOT_FOUND, "Profile not found")

    private fun measurementOf(a: Account, id: String) =
        a.measurements[id] ?: throw ApiError(MetaCode.NOT_FOUND, "Measurement $id not found")

    private fun productOf(id: String) =
        products.firstOrNull { it.id == id } ?: throw ApiError(MetaCode.NOT_FOUND, "Product $id not found")

    private fun webim(a: Account): JsonObject {
        val profile = profileOf(a)
        val name = profile.str("name")
        val phone = profile.str("phone")
        val email = profile.str("email")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(webimKey.toByteArray(), "HmacSHA256")) }
        val hash = mac.doFinal(listOf(a.uid, name, phone, email).joinToString("\n") { it.orEmpty() }.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return obj("userId" to a.uid, "name" to name, "phone" to phone, "email" to email, "hash" to hash)
    }

    /** Stores a CardioDataBody as a measurement taken at its own measurementDate (a repeated id replaces it). */
    private fun store(a: Account, body: JsonObject, zone: ZoneOffset): Measurement {
        val date = body.str("measurementDate").orEmpty()
        val time = runCatching { OffsetDateTime.parse(date, API_DATE_TZ).toInstant() }
            .recoverCatching { LocalDateTime.parse(date, API_DATE).toInstant(zone) }
            .getOrElse { Instant.now() }
        val ix = computeIndexes(body, time.atOffset(zone).toLocalDate())
        val id = body.str("measurementId")?.takeIf { it.isNotBlank() } ?: java.util.UUID.randomUUID().toString()
        return Measurement(id, time, body.str("deviceId"), body.str("deviceName"), body.str("deviceType"), ix)
            .also { a.measurements.remove(id); a.measurements[id] = it }
    }

    private fun storeEcg(a: Account, body: JsonObject) {
        val id = body.str("measurementId")
        val samples = body.get("beatData")?.takeIf { it.isJsonArray }?.asJsonArray
        if (id.isNullOrBlank() || samples == null || samples.size() == 0)
            throw ApiError(MetaCode.INVALID_DATA, "ECG needs a measurementId and samples")
        samples.forEach { it.asInt }
        a.ecg[id] = samples.deepCopy()
    }

    private fun purchase(a: Account, body: JsonObject) {
        val product = productOf(body.str("productId").orEmpty())
        val token = body.str("token").orEmpty()
        when {
            product.promo && PROMO_PRODUCT in a.purchases ->
                throw ApiError(MetaCode.INVALID_DATA, "The free consultation has already been used")
            product.promo && token.isEmpty() -> a.purchases += product.id
            // A store token cannot be checked against a store here, so no paid purchase is recorded.
            else -> throw ApiError(MetaCode.PURCHASE_NOT_VERIFIED, "The purchase could not be verified")
        }
    }

    private fun item(metric: Metric, value: Double?, status: Status = metric.status(value)) = obj(
        "value" to value?.let { format(it, metric.decimals) },
        "recommendations" to status.recommendation,
        "description" to metric.description,
        "stateDescription" to "${metric.title} ${status.phrase}.",
        "state" to status.label,
        "color" to status.color
    )

    /** HealthItemProgress; both RMSSD forms take the state of lnRMSSD. */
    private fun progress(metric: Metric, value: Double, previous: Double?, previousTime: String?) = obj(
        "state" to item(metric, value, lnStatus(metric, value)), "current" to item(metric, value, lnStatus(metric, value)),
        "previous" to previous?.let { item(metric, it, lnStatus(metric, it)) }, "previousTime" to previousTime
    )

    private fun lnStatus(metric: Metric, value: Double) =
        Metric.LNRMSSD.status(if (metric == Metric.RMSSD) ln(value) else value)

    /** MeasurementResult; lnrmssd/rmssd compare with the measurement taken just before this one. */
    private fun resultJson(a: Account, m: Measurement, zone: ZoneOffset): JsonObject {
        val ix = m.ix
        val prev = a.chronological().lastOrNull { it.time < m.time }
        val prevTime = prev?.let { apiDate(it.time, zone) }
        return obj(
            "healthIndexes" to obj(
                "stressIndex" to item(Metric.STRESS_INDEX, ix.stressIndex),
                "strainRate" to item(Metric.STRAIN, ix.strainRate, Metric.STRESS_INDEX.status(ix.stressIndex)),
                "functionalReserve" to item(Metric.RESERVE, ix.functionalReserve, Metric.TOTAL_POWER.status(ix.totalPower)),
                "totalPower" to item(Metric.TOTAL_POWER, ix.totalPower),
                "degradationRate" to item(Metric.DEGRADATION, ix.degradationRate),
                "functionalChangesIndex" to item(Metric.FUNCTIONAL_CHANGES, ix.functionalChanges),
                "pars" to item(Metric.PARS, ix.pars.toDouble()),
                "hr" to item(Metric.HR, ix.hr),
                "baevsky" to item(Metric.BAEVSKY, ix.baevsky.toDouble()),
                "lnrmssd" to progress(Metric.LNRMSSD, ix.lnrmssd, prev?.ix?.lnrmssd, prevTime),
                "rmssd" to progress(Metric.RMSSD, ix.rmssd, prev?.ix?.rmssd, prevTime)
            ),
            "hasSpikes" to ix.hasSpikes,
            "deviceType" to m.deviceType,
            "date" to apiDate(m.time, zone)
        )
    }

    /** CardioHistoryDto for the home charts: the last 30 days, oldest first, with states, texts and arrows. */
    private fun cardioHistory(a: Account, zone: ZoneOffset): JsonObject {
        val all = a.chronological()
        val since = Instant.now().minus(30, ChronoUnit.DAYS)
        val history = all.filter { it.time >= since }.map {
            obj("totalPower" to format(it.ix.totalPower, 0), "pars" to it.ix.pars.toString(),
                "stressIndex" to format(it.ix.stressIndex, 1), "lnrmssd" to format(it.ix.lnrmssd, 2),
                "baevskyIndexes" to obj("baevsky" to it.ix.baevsky.toString(),
                    "functionalReserve" to format(it.ix.functionalReserve, 1),
                    "strainRate" to format(it.ix.strainRate, 1)),
                "date" to apiDate(it.time, zone))
        }
        val last = all.lastOrNull()?.ix
        val prev = all.getOrNull(all.size - 2)?.ix
        fun arrow(metric: Metric, value: (Indexes) -> Double): String {
            val delta = if (last == null || prev == null) 0.0 else value(last) - value(prev)
            if (prev == null || abs(delta) <= abs(value(prev)) * 0.01) return "GRAY"
            return (if ((delta > 0) == metric.higherIsBetter) "GREEN" else "RED") + (if (delta > 0) "_UP" else "_DOWN")
        }
        return obj(
            "history" to history,
            "states" to obj("totalPower" to Metric.TOTAL_POWER.statesJson(), "pars" to Metric.PARS.statesJson(),
                "stressIndex" to Metric.STRESS_INDEX.statesJson(), "lnrmssd" to Metric.LNRMSSD.statesJson(),
                "baevsky" to Metric.BAEVSKY.statesJson()),
            "descriptions" to obj("totalPower" to Metric.TOTAL_POWER.description, "pars" to Metric.PARS.description,
                "stressIndex" to Metric.STRESS_INDEX.description, "lnrmssd" to Metric.LNRMSSD.description,
                "baevsky" to Metric.BAEVSKY.description, "functionalReserve" to Metric.RESERVE.description,
                "strainRate" to Metric.STRAIN.description),
            "arrows" to last?.let {
                obj("totalPower" to arrow(Metric.TOTAL_POWER) { it.totalPower }, "pars" to arrow(Metric.PARS) { it.pars.toDouble() },
                    "stressIndex" to arrow(Metric.STRESS_INDEX) { it.stressIndex }, "lnrmssd" to arrow(Metric.LNRMSSD) { it.lnrmssd })
            }
        )
    }

    private fun apiDate(time: Instant, zone: ZoneOffset): String = API_DATE.format(time.atOffset(zone))

    /** articles.json: on the class path next to this class, or found upwards from the classes folder or in stubs/backend. */
    private fun loadArticles(): JsonArray? {
        val text = javaClass.getResourceAsStream("articles.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: (generateSequence(runCatching { File(javaClass.protectionDomain.codeSource.location.toURI()) }.getOrNull())
                { it.parentFile }.flatMap { sequenceOf(File(it, "backend/$ARTICLES"), File(it, "stubs/backend/$ARTICLES")) } +
                File("stubs/backend/$ARTICLES")).firstOrNull { it.isFile }?.readText()
        return text?.let { JsonParser.parseString(it).asJsonArray }
    }

    private fun error(code: Int?, message: String) =
        obj("code" to code, "level" to "ERROR", "message" to message, "localizedMessage" to message)

    private fun envelope(data: JsonElement?, vararg messages: JsonObject) =
        obj("data" to data, "meta" to obj("messages" to messages.toList()))

    private fun send(ex: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val TOKEN_PREFIX = "stub-id-token:"
        const val PROMO_PRODUCT = "consultation_first_free"
        private const val ARTICLES = "articles.json"
        private const val NO_ROUTE = "No such endpoint"
    }
}

/** Runs the server on its own: `main 8080` (no argument or 0 = a free port). */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: 0).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Backend stand-in listening on http://127.0.0.1:${server.port}/api/")
}
