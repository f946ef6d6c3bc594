/*
 * Converts JSON text and OkHttp responses into the app's model objects, and objects back into
 * JSON. The list parsers split a JSON array with org.json, then either hand each element to Gson
 * or read its fields by key. The response helpers read the body once, close the response, then
 * deserialize with Gson. Each call builds a new Gson instance, so no state is shared between
 * calls. Parse errors reach the caller, except in formatResponseAppInfoList, which turns them into
 * null.
 */
package ld.fire.tv.fireremote.firestick.cast.api

import app.dlna.AppInfo
import app.dlna.IconEntry
import app.dlna.SearchHistory
import app.dlna.TvDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

object GsonUtil {
    /**
     * 将fire的应用信息json字符串转换为fire应用信息列表
     *
     * @param json fire应用信息json字符串
     * @return fire应用信息列表
     */
    private fun parseJsonToFireAppInfoList(json: String): List<AppInfo> {
        // JSONArray throws if the text is not an array, and getJSONObject or getString throw if an
        // element is not an object or a key is missing; a non-string value such as a boolean comes
        // back as its text, e.g. "true".
        val jsonArray = JSONArray(json)
        val appInfoList = mutableListOf<AppInfo>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val id = jsonObject.getString("appId")
            val name = jsonObject.getString("name")
            val icon = jsonObject.getString("iconArtSmallUri")
            val installed = jsonObject.getString("isInstalled")
            val appInfo = AppInfo(id, name, icon, installed)
            appInfoList.add(appInfo)
        }
        return appInfoList
    }

    /**
     * 将json字符串转换为BaseDevice列表
     */
    fun formatJsonToBaseDeviceList(json: String): List<TvDevice> {
        val jsonArray = JSONArray(json)
        val baseDeviceList = mutableListOf<TvDevice>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Each element is written back to a string so Gson can map it onto TvDevice by its own
            // field rules; an empty array gives an empty list.
            val baseDevice = Gson().fromJson(jsonObject.toString(), TvDevice::class.java)
            baseDeviceList.add(baseDevice)
        }
        return baseDeviceList
    }

    /**
     * 将json字符串转换为 favoriteWeb 列表
     */
    fun formatJsonToFavoriteWeb(json: String): List<IconEntry> {
        val jsonArray = JSONArray(json)
        val favoriteWebList = mutableListOf<IconEntry>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val favoriteWeb = Gson().fromJson(jsonObject.toString(), IconEntry::class.java)
            favoriteWebList.add(favoriteWeb)
        }
        return favoriteWebList
    }

    /**
     * 将json字符串转换为 SearchHistory 列表
     */
    fun formatJsonToSearchHistory(json: String): List<SearchHistory> {
        val jsonArray = JSONArray(json)
        val searchHistoryList = mutableListOf<SearchHistory>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val searchHistory = Gson().fromJson(jsonObject.toString(), SearchHistory::class.java)
            searchHistoryList.add(searchHistory)
        }
        return searchHistoryList
    }

    /**
     * 将json字符串转换为 String 列表
     */
    fun formatJsonToStringList(json: String): List<String> {
        val jsonArray = JSONArray(json)
        val stringList = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            // getString turns non-string entries into text, so [1,"a"] becomes ["1","a"].
            val string = jsonArray.getString(i)
            stringList.add(string)
        }
        return stringList
    }

    /**
     * 将object转换为json字符串
     */
    fun formatObjectToString(objects: Any): String {
        return Gson().toJson(objects)
    }

    /**
     * 将Response转换为对象
     */
    inline fun <reified T> formatResponse(response: Response): T? {
        // The body can be read only once, so it is read before close(), which frees the
        // connection; without a body the result is null.
        val responseBody = response.body?.string()
        response.close()
        return if (responseBody != null) {
            // The anonymous TypeToken subclass keeps the full reified type, generic arguments
            // included, so T can be something like List<AppInfo>; Gson returns null for an empty
            // body.
            val type = object : TypeToken<T>() {}.type
            Gson().fromJson(responseBody, type)
        } else {
            null
        }
    }

    /**
     * The target class comes from clazz, and the reified T fixes only the return type.
     */
    inline fun <reified T> formatResponse(response: Response, clazz: Class<T>): T? {
        val responseBody = response.body?.string()
        response.close()
        return if (responseBody != null) {
            Gson().fromJson(responseBody, clazz)
        } else {
            null
        }
    }

    /**
     * A Type parameter accepts parameterized types built elsewhere, which a Class cannot express.
     */
    inline fun <reified T> formatResponse(response: Response, clazz: Type): T? {
        val responseBody = response.body?.string()
        response.close()
        return if (responseBody != null) {
            Gson().fromJson(responseBody, clazz)
        } else {
            null
        }
    }

    fun formatResponseAppInfoList(response: Response): List<AppInfo>? {
        val responseBody = response.body?.string()
        response.close()
        return if (responseBody != null) {
            // A null result can mean either that the body was missing or that it failed to parse;
            // the stack trace is printed and the exception is not rethrown.
            try {
                parseJsonToFireAppInfoList(responseBody)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun <T> formatString(json: String, clazz: Class<T>): T {
        return Gson().fromJson(json, clazz)
    }

}
