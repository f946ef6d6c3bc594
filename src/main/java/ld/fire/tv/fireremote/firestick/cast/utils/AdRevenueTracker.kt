/*
 * Converts each paid ad impression's value to US dollars and keeps two sums in SharedPreferences:
 * a per-date total and a running sum not yet reported. It fires reporting events through
 * AdImpressionReporter. init must run first: it opens the preferences and starts a background
 * fetch of USD-based rates from two public services into two concurrent maps. adRevenue reads
 * today's stored JSON, retries values queued earlier for lack of a rate, adds the new value, sends
 * the unreported sum once it reaches a remote threshold, checks daily LTV milestones through
 * eventAdltv, and writes everything back. Values whose currency has no rate yet are queued in the
 * stored JSON rather than counted.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.ads.RemoteAdConfig
import app.dlna.UnexchangeRatesAdValue
import com.google.android.gms.ads.AdValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

object AdRevenueTracker {
    /**
     * Created on first use by startExchangeRates; the IO dispatcher keeps the network fetches off
     * the caller's thread.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * Rates from the first service, keyed by currency code, as units of that currency per one USD;
     * filled in the background, so it may still be empty when adRevenue first runs.
     */
    internal val exchangeRateApi = ConcurrentHashMap<String, Double>()
    /**
     * Rates from the second service, with the same meaning; consulted only for codes the first map
     * lacks.
     */
    internal val frankfurter = ConcurrentHashMap<String, Double>()

    // 每个 LTV 阈值事件每天只上报一次
    private fun eventAdltv(todayTotal: BigDecimal, dateStr: String) {
        // Compares the day's USD total against 90%, 80%, 70% and 50% of the remote LTV value, and
        // uses a preference flag keyed by prefix plus date for each step. Example: with a value of
        // 1.0 and a total of 0.85, the 80%, 70% and 50% events fire if not yet flagged, while the
        // 90% one does not. The comparisons are strict, so a total exactly at a threshold does not
        // fire.
        val fireRemoteLtvConfig = RemoteAdConfig.fireRemoteLtvConfig()
        val fireRemoteLtvConfigBigDecimal = BigDecimal(fireRemoteLtvConfig)

        val b1 = fireRemoteLtvConfigBigDecimal.multiply(BigDecimal(0.9))
        if (todayTotal > b1) {
            if (!sharedPreferences.getBoolean(ADLTV_ONEDAY_TOP10PERCENT + dateStr, false)) {
                AdImpressionReporter.adltvOnedayTop10percent()
                sharedPreferences.edit {
                    putBoolean(ADLTV_ONEDAY_TOP10PERCENT + dateStr, true)
                }
            }
        }
        val b2 = fireRemoteLtvConfigBigDecimal.multiply(BigDecimal(0.8))
        if (todayTotal > b2) {
            if (!sharedPreferences.getBoolean(ADLTV_ONEDAY_TOP20PERCENT + dateStr, false)) {
                AdImpressionReporter.adltvOnedayTop20percent()
                sharedPreferences.edit {
                    putBoolean(ADLTV_ONEDAY_TOP20PERCENT + dateStr, true)
                }
            }
        }
        val b3 = fireRemoteLtvConfigBigDecimal.multiply(BigDecimal(0.7))
        if (todayTotal > b3) {
            if (!sharedPreferences.getBoolean(ADLTV_ONEDAY_TOP30PERCENT + dateStr, false)) {
                AdImpressionReporter.adltvOnedayTop30percent()
                sharedPreferences.edit {
                    putBoolean(ADLTV_ONEDAY_TOP30PERCENT + dateStr, true)
                }
            }
        }
        val b4 = fireRemoteLtvConfigBigDecimal.multiply(BigDecimal(0.5))
        if (todayTotal > b4) {
            if (!sharedPreferences.getBoolean(ADLTV_ONEDAY_TOP50PERCENT + dateStr, false)) {
                AdImpressionReporter.adltvOnedayTop50percent()
                sharedPreferences.edit {
                    putBoolean(ADLTV_ONEDAY_TOP50PERCENT + dateStr, true)
                }
            }
        }
    }


    /**
     * Prefers the first service's rate and falls back to the second; null means neither fetch has
     * supplied this code yet.
     */
    private fun getExchangeRates(currencyCode: String): Double? {
        return if (exchangeRateApi.containsKey(currencyCode)) {
            exchangeRateApi[currencyCode]
        } else if (frankfurter.containsKey(currencyCode)) {
            frankfurter[currencyCode]
        } else {
            null
        }
    }


    /**
     * 在后台获取汇率
     */
    private fun startExchangeRates() {
        // Both fetches run one after the other in one coroutine, so the first map is filled before
        // the second fetch starts; a failed fetch just leaves its map unchanged.
        scope.launch {
            val exchangeRatesFromExchangeRateApi = getExchangeRatesFromExchangeRateApi()
            val map = exchangeRatesFromExchangeRateApi.entries.associate {
                it.key to it.value
            }
            exchangeRateApi.putAll(map)
            val frankfurterMap = getExchangeRatesFromFrankfurter()
            frankfurter.putAll(frankfurterMap)
        }
    }

    /**
     * Must run after init, because it reads the lateinit preferences. The day key uses
     * SimpleDateFormat's default time zone, so a new device-local date starts a new key, and
     * entries under earlier dates are not read again.
     */
    fun adRevenue(name: String, adValue: AdValue) {
        val now = System.currentTimeMillis()
        val todayDateStr = SimpleDateFormat("yyyy-MM-dd").format(Date(now))

        // Stored as JSON: todayTotal as a decimal, and unExchangeRates as a list of valueMicros
        // and currencyCode pairs still waiting for a rate. An empty string means nothing has been
        // recorded for this date.
        val todayTotalString: String? = sharedPreferences.getString("adRevenue$todayDateStr", "")
        // Converted USD not yet sent through adImpressionRevenue001; unlike the per-date total, it
        // carries across days and is rebuilt from the Float's string form so its decimal digits
        // are kept.
        val unRevenue = sharedPreferences.getFloat("unRevenueTotal", 0f)

        val unExchangeRates = mutableListOf<UnexchangeRatesAdValue>()
        var todayTotal = BigDecimal.valueOf(0)
        var unRevenueTotal = BigDecimal(unRevenue.toString())
        if (!todayTotalString.isNullOrEmpty()) {
            val todayTotalJsonString = JSONObject(todayTotalString)
            todayTotal = BigDecimal(todayTotalJsonString.getString("todayTotal"))

            val jsonArray = todayTotalJsonString.getJSONArray("unExchangeRates")
            // Each queued value is retried, since more rates may have loaded. Converted ones are
            // added to both sums and reported; the rest are queued again. An entry that fails to
            // parse is logged and dropped.
            for (i in 0..<jsonArray.length()) {
                try {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val valueMicros = jsonObject.getLong("valueMicros")
                    val currencyCode = jsonObject.getString("currencyCode")

                    val exchangeRates = getExchangeRates(currencyCode)

                    if (exchangeRates != null && !exchangeRates.isNaN()) {
                        // Rates are per USD, so dividing converts to dollars. Example: 2,000,000
                        // micros at rate 0.5 gives 4,000,000, then 4 USD. DECIMAL128 keeps the
                        // division from throwing on a non-terminating result.
                        val newAdRevenue = BigDecimal.valueOf(valueMicros)
                            .divide(BigDecimal(exchangeRates), MathContext.DECIMAL128)
                            .divide(BigDecimal(1000000))
                        todayTotal = todayTotal.add(newAdRevenue)
                        unRevenueTotal = unRevenueTotal.add(newAdRevenue)

                        val adImpressionRevenue =
                            newAdRevenue.setScale(6, RoundingMode.HALF_UP).toDouble()
                        AdImpressionReporter.adImpressionRevenue(adImpressionRevenue)

                    } else {

                        unExchangeRates.add(
                            UnexchangeRatesAdValue(
                                valueMicros = valueMicros,
                                currencyCode = currencyCode
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Micros to whole currency units: 1,500,000 becomes 1.5.
        val newAdRevenue =
            BigDecimal.valueOf(adValue.valueMicros).divide(BigDecimal(1000000))
        val currencyCode = adValue.currencyCode
        try {
            // USD needs no rate, so it is counted even before any fetch has finished.
            if (currencyCode == "USD") {
                todayTotal = todayTotal.add(newAdRevenue)
                unRevenueTotal = unRevenueTotal.add(newAdRevenue)

                val adImpressionRevenue = newAdRevenue.setScale(6, RoundingMode.HALF_UP).toDouble()
                AdImpressionReporter.adImpressionRevenue(adImpressionRevenue)

            } else {

                val exchangeRates = getExchangeRates(currencyCode)

                if (exchangeRates != null && !exchangeRates.isNaN()) {
                    val newAdRevenue2 = newAdRevenue.divide(BigDecimal(exchangeRates), MathContext.DECIMAL128)
                    todayTotal = todayTotal.add(newAdRevenue2)
                    unRevenueTotal = unRevenueTotal.add(newAdRevenue2)

                    val adImpressionRevenue =
                        newAdRevenue2.setScale(6, RoundingMode.HALF_UP).toDouble()
                    AdImpressionReporter.adImpressionRevenue(adImpressionRevenue)

                } else {
                    // Reports null for a value that can't be converted yet; it is queued and
                    // reported with its USD amount on a later call once a rate exists.
                    AdImpressionReporter.adImpressionRevenue(null)
                    unExchangeRates.add(
                        UnexchangeRatesAdValue(
                            valueMicros = adValue.valueMicros,
                            currencyCode = currencyCode
                        )
                    )
                }

            }

        } catch (e: Exception) {
            // Any failure during conversion queues the value the same way a missing rate does.
            e.printStackTrace()
            AdImpressionReporter.adImpressionRevenue(null)
            unExchangeRates.add(
                UnexchangeRatesAdValue(
                    valueMicros = adValue.valueMicros,
                    currencyCode = currencyCode
                )
            )
        }
        // Once the unreported sum reaches the remote threshold, it is sent and reset. Example: a
        // threshold of 0.01 and a sum of 0.012 reports 0.012 and starts again from zero; below the
        // threshold, the sum carries over to the next call.
        if (unRevenueTotal >= BigDecimal(RemoteAdConfig.fireRemoteRevenueConfig())) {
            val ad001Revenue = unRevenueTotal.setScale(6, RoundingMode.HALF_UP).toDouble()
            AdImpressionReporter.adImpressionRevenue001(ad001Revenue)
            unRevenueTotal = BigDecimal(0)
        }

        //当天LTV
        eventAdltv(todayTotal, todayDateStr)

        // Everything that still lacks a rate, both old and new, is written back so the next call
        // on the same date retries it.
        val jsonArray = JSONArray()
        unExchangeRates.forEach { item ->
            val jsonObject = JSONObject()
            jsonObject.put("valueMicros", item.valueMicros)
            jsonObject.put("currencyCode", item.currencyCode)
            jsonArray.put(jsonObject)
        }

        val jsonObject = JSONObject()
        // Rounded to six decimals; the next call reads it back with getString and parses it into a
        // BigDecimal.
        jsonObject.put("todayTotal", todayTotal.setScale(6, RoundingMode.HALF_UP))
        jsonObject.putOpt("unExchangeRates", jsonArray)

        Log.i(
            "adRevenue",
            "adRevenue unRevenueTotal=${
                unRevenueTotal.setScale(
                    6,
                    RoundingMode.HALF_UP
                ).toDouble()
            } json = $jsonObject"
        )

        // Both values go in one edit, so they are saved together; the unreported sum is kept as a
        // Float rounded to six decimals.
        sharedPreferences.edit() {
            putFloat(
                "unRevenueTotal",
                unRevenueTotal.setScale(6, RoundingMode.HALF_UP).toFloat()
            )
            putString("adRevenue$todayDateStr", jsonObject.toString())
        }
    }


    /**
     * 以 USD 为基准的汇率，按货币代码索引
     */
    fun getExchangeRatesFromExchangeRateApi(): Map<String, Double> {
        // Returns an empty map when the request fails or yields a null response, a missing body or
        // no rates object, and skips any rate that isn't a number.
        val exchangeRatesMap = mutableMapOf<String, Double>()
        try {
            // use closes the response once its body has been read.
            HttpUtils.httpGet("https://api.exchangerate-api.com/v4/latest/USD")?.use { response ->
                val responseData = response.body?.string() ?: "{}"
                val jsonResponse = JSONObject(responseData)
                if (jsonResponse.has("rates")) {
                    val ratesJsonObject = jsonResponse.get("rates")
                    if (ratesJsonObject is JSONObject) {
                        val keys = ratesJsonObject.keys()
                        while (keys.hasNext()) {
                            val currency = keys.next()
                            val rate = ratesJsonObject.optDouble(currency)
                            if (!rate.isNaN()) {
                                exchangeRatesMap[currency] = rate
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return exchangeRatesMap
    }

    /**
     * 以 USD 为基准的汇率，按货币代码索引
     */
    fun getExchangeRatesFromFrankfurter(): Map<String, Double> {
        // Same parsing and failure handling as the first source, applied to the second service's
        // USD-based rates.
        val exchangeRatesMap = mutableMapOf<String, Double>()
        try {
            HttpUtils.httpGet("https://api.frankfurter.dev/v1/latest?base=USD")
                ?.use { response ->
                    val responseData = response.body?.string() ?: "{}"
                    val jsonResponse = JSONObject(responseData)
                    if (jsonResponse.has("rates")) {
                        val ratesJsonObject = jsonResponse.get("rates")
                        if (ratesJsonObject is JSONObject) {
                            val keys = ratesJsonObject.keys()
                            while (keys.hasNext()) {
                                val currency = keys.next()
                                val rate = ratesJsonObject.optDouble(currency)
                                if (!rate.isNaN()) {
                                    exchangeRatesMap[currency] = rate
                                }
                            }
                        }
                    }
                }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return exchangeRatesMap
    }


    /**
     * Prefixes for the per-date flags in eventAdltv; the date string is appended to each one.
     */
    private const val ADLTV_ONEDAY_TOP10PERCENT = "adltv_oneday_top10percent"
    private const val ADLTV_ONEDAY_TOP20PERCENT = "adltv_oneday_top20percent"
    private const val ADLTV_ONEDAY_TOP30PERCENT = "adltv_oneday_top30percent"
    private const val ADLTV_ONEDAY_TOP50PERCENT = "adltv_oneday_top50percent"

    /**
     * Assigned only in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Call before adRevenue; each call starts another background fetch, whose results overwrite
     * matching codes in the maps.
     */
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("ad_revenue", Context.MODE_PRIVATE)

        startExchangeRates()
    }


}
