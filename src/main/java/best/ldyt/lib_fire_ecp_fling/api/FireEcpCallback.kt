package best.ldyt.lib_fire_ecp_fling.api


import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

abstract class FireEcpCallback<T>(private val clazz: Class<T>) : EcpCallback() {


    /**
     * Status 200 parses the body into T; a 200 without a body calls neither overload, one whose
     * body is empty or not JSON for T calls onFailure, other statuses call onSuccess(response).
     */
    override fun onResponse(call: Call, response: Response) {
        if (response.code == 200){
            val string = response.body?.string()
            if (string != null){
                println("response:$string")
                val res = try {
                    Gson().fromJson(string, clazz) ?: throw JsonParseException("empty body")
                } catch (e: JsonParseException) {
                    return onFailure(call, IOException(e))
                }
                onSuccess(response,res)
            }
        }else{
            onSuccess(response)
        }
    }
    abstract fun onSuccess(response: Response);
    abstract fun onSuccess(response: Response,res :T);
}
