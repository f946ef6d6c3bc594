/*
 * Base class whose toString serialises the instance's fields to JSON with Gson.
 */
package app.dlna

import com.google.gson.Gson

open class JsonModel {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
