/*
 * Wraps calls to a receiver app on a device. Playback, mirroring and connection calls go through a
 * ReceiverApi, while installing the receiver or reading its installed version goes through a
 * RemoteInstallService. Methods that take a ResultCallback first check for the collaborator they
 * need and report error code -1 when it is null. The request methods run synchronously, map status
 * 200 to success and other statuses to error, close the response, and turn exceptions into
 * error(-1, ""). The install and version methods are suspend functions that block on a future
 * inside suspendCancellableCoroutine, with a cancellation handler wrapping that future.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import app.dlna.ApiResponse
import app.dlna.MediaItem2
import app.dlna.PlaybackRequest
import app.dlna.PlaybackState
import app.dlna.PortConfig
import app.dlna.ResultCallback
import app.dlna.StreamInfo
import com.amazon.whisperplay.install.RemoteInstallService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.receiver.ReceiverApi

/**
 * Both collaborators are public vars, so they can be replaced after construction, and each call
 * reads their current values.
 */
class ReceiverUtil(
    var remoteInstallService: RemoteInstallService? = null,
    var receiverApi: ReceiverApi? = null
) {
    suspend fun asynCastState(): PlaybackState? {
        // castState runs synchronously, so the ReceiverConnectContinuation, built from this helper
        // and the continuation, receives the result before this block returns.
        return suspendCancellableCoroutine { continuation ->
            castState(ReceiverConnectContinuation(this, continuation))
        }
    }

    /**
     * 控制播放
     */
    fun castAction(actionRequest: PlaybackRequest, callback: ResultCallback) {
        // Code -1 with an empty message is used for a null receiverApi, a null response and an
        // exception alike, so callers cannot tell these cases apart by code.
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            val response = receiverApi?.castAction(actionRequest.toMap())
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    // The body is read into the error message before close() below, because a
                    // closed OkHttp body can no longer be read.
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    /**
     * 播放媒体文件
     */
    fun castFile(
        request: MediaItem2,
        callback: ResultCallback
    ) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            val response = receiverApi?.castFile(request.toMap())
            if (response != null) {
                if (response.code == 200) {
                    // The success body is read and discarded before the callback; its content is
                    // not passed on.
                    response.body?.string()
                    callback.success(null)
                } else if (response.code == 401) {
                    callback.error(response.code, response.body?.string())
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    /**
     * 播放状态
     */
    fun castState(callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            val response = receiverApi?.castState()
            if (response != null) {
                // The anonymous TypeToken keeps the generic argument PlaybackState at runtime,
                // which Gson needs to build the nested data field.
                val type = object : TypeToken<ApiResponse<PlaybackState>>() {}.type
                val apiResponse = GsonUtil.formatResponse<ApiResponse<PlaybackState>>(response, type)

                // Status 200 alone decides success, even if the body did not parse and apiResponse
                // is null.
                if (response.code == 200) {
                    callback.success(apiResponse?.data)
                } else {
                    if (apiResponse != null) {
                        // A parsed envelope's own code and message take precedence over the HTTP
                        // status; for example, a 500 whose body parses with code 1001 gives
                        // error(1001, message).
                        callback.error(apiResponse.code, apiResponse.message)
                    } else {
                        // The raw HTTP code and body text are used only when the envelope could
                        // not be parsed.
                        callback.error(response.code, response.body?.string())
                    }
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    /**
     * Only tells whether a ReceiverApi is set; the connection itself is reported by isConnect.
     */
    fun checkApi(): Boolean {
        return receiverApi != null
    }

    /**
     * 查询设备上接收端应用的版本
     */
    suspend fun checkReceiverVersion(callback: ResultCallback) {
        try {
            if (remoteInstallService == null) {
                callback.error(-1, "未找到安装服务");
                return
            }
            // future.get() blocks the thread running this coroutine until the install service
            // answers.
            val version =
                suspendCancellableCoroutine<String?> { cancellableContinuation ->
                    val future =
                        remoteInstallService!!.getInstalledPackageVersion("best.ldyt.fire.receiver")
                    // The handler is registered before the blocking get(), so cancelling the
                    // coroutine while it waits reaches the handler wrapping this future.
                    cancellableContinuation.invokeOnCancellation(FutureCancelHandler(future))
                    try {
                        val packageVersion = future.get()
                        // isActive prevents a resume after cancellation; the onCancellation lambda
                        // passed to resume does nothing.
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(packageVersion) { }
                        }
                    } catch (e: Exception) {
                        // Any failure of the query, including an interrupted wait, yields a null
                        // version instead of an error.
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(null) { }
                        }
                    }
                }

            // Both branches pass the raw value to success, so the PACKAGE_NOT_INSTALLED marker, a
            // version string and null all arrive as success and the caller must tell them apart.
            if (version == "PACKAGE_NOT_INSTALLED") {
                callback.success(version)
            } else {
                callback.success(version)
            }
        } catch (e: Exception) {
            // If the coroutine is cancelled while waiting, the resulting CancellationException is
            // caught here and reported as an error.
            e.printStackTrace()
            callback.error(-1, "查询版本报错");
        }
    }

    fun connect(callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            val response = receiverApi?.connect()
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    fun connectWithoutIgnore(callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            // Apart from calling connectWithoutIgnore on the ReceiverApi, the handling matches
            // connect.
            val response = receiverApi?.connectWithoutIgnore()
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    fun disConnect() {
        // Nothing is reported: there is no callback, and a null receiverApi makes this a no-op.
        receiverApi?.disConnect()
    }

    fun getIp(): String? {
        // Returns null when no ReceiverApi is set.
        return receiverApi?.getIp()
    }

    suspend fun installReceiver(callback: ResultCallback) {
        if (remoteInstallService == null) {
            callback.error(-1, "");
            return
        }

        try {
            val result = suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
                val future = remoteInstallService!!.installByASIN("B0D7CXMCPG")
                cancellableContinuation.invokeOnCancellation(AsyncFutureCancelHandler(future))
                try {
                    // Only completion matters: the future's value is ignored, and any exception
                    // from get() becomes false.
                    future.get()
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(true) { }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(false) { }
                    }
                }
            }
            // The callback gets success(true) when the install future completed and success(false)
            // when it failed; error is used only for a missing service or a caught exception such
            // as cancellation.
            callback.success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "");
        }
    }

    fun isConnect(): Boolean {
        // A missing receiverApi counts as not connected.
        return receiverApi?.isConnect() ?: false
    }

    fun startMirror(request: StreamInfo, callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }
        try {
            val response = receiverApi?.startMirror(request.toMap())
            if (response != null) {
                // Same envelope parsing as castState, but with PortConfig as the data type.
                val type = object : TypeToken<ApiResponse<PortConfig>>() {}.type
                val apiResponse = GsonUtil.formatResponse<ApiResponse<PortConfig>>(response, type)

                if (response.code == 200) {
                    // A null parse gives success(null).
                    callback.success(apiResponse?.data)
                } else {
                    if (apiResponse != null) {
                        callback.error(apiResponse.code, apiResponse.message)
                    } else {
                        callback.error(response.code, response.body?.string())
                    }
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    fun startWebMirror(url: String, callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }

        try {
            // The url is passed unchanged rather than as a toMap() map like the other requests.
            val response = receiverApi?.startWebMirror(url)
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    fun stopMirror(callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }
        try {
            // stopMirror and stopWebMirror use the plain 200-or-error handling and never parse the
            // body.
            val response = receiverApi?.stopMirror()
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }

    fun stopWebMirror(callback: ResultCallback) {
        if (receiverApi == null) {
            callback.error(-1, "")
            return
        }
        try {
            val response = receiverApi?.stopWebMirror()
            if (response != null) {
                if (response.code == 200) {
                    callback.success(null)
                } else {
                    callback.error(response.code, response.body?.string())
                }
                response.close()
            } else {
                callback.error(-1, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error(-1, "")
        }
    }
}
