package best.ldyt.lib_fire_ecp_fling.api


import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Response

abstract class FireEcpCallback<T>(private val clazz: Class<T>) : EcpCallback() {


    /**
     * Status 200 parses the body into T; a 200 without a body calls neither overload, other
     * statuses call onSuccess(response).
     */
    override fun onResponse(call: Call, response: Response) {
        if (response.code == 200){
            val string = response.body?.string()
            if (string != null){
                println("response:$string")
                onSuccess(response,Gson().fromJson(string, clazz))
            }
        }else{
            onSuccess(response)
        }
    }
    abstract fun onSuccess(response: Response);
    abstract fun onSuccess(response: Response,res :T);
}
