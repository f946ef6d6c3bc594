/*
 * Maps a MediaType and the device's SDK level to Android read-media permission names, then checks
 * them against the app's current grants or against a permission-result map. Requests ask for the
 * type's full-access permission and, from UPSIDE_DOWN_CAKE on, also
 * READ_MEDIA_VISUAL_USER_SELECTED for images and video. Checks after a request use the
 * user-selected permission for visual media, so a grant limited to selected items counts as
 * access. The partial-authorization check tells that limited grant apart from full access.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.dlna.MediaType

object FilePermissionHelper {
    private fun checkPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Used before any request: returns the per-type READ_MEDIA_* name on TIRAMISU and later,
     * otherwise READ_EXTERNAL_STORAGE, and never the user-selected permission.
     */
    private fun getFilePermissionBeforeRequestForCheck(type: MediaType): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (type == MediaType.video) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else if (type == MediaType.image) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else if (type == MediaType.audio) {
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun getFilePermissionForCheck(type: MediaType): String {

        // From UPSIDE_DOWN_CAKE on, every non-audio type maps to READ_MEDIA_VISUAL_USER_SELECTED,
        // so images, video and any other type share one check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (type == MediaType.audio) {
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (type == MediaType.video) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else if (type == MediaType.image) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else if (type == MediaType.audio){
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    fun checkFilePermission(context: Context, type: MediaType): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            getFilePermissionForCheck(type)
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun checkFilePermissionBeforeRequest(context: Context, type: MediaType): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            getFilePermissionBeforeRequestForCheck(type)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the outcome for the one checked permission from a multiple-permission result map, and
     * returns true when the map lacks that key. Example: on UPSIDE_DOWN_CAKE with type image, the
     * key is READ_MEDIA_VISUAL_USER_SELECTED, so {READ_MEDIA_IMAGES=false,
     * READ_MEDIA_VISUAL_USER_SELECTED=true} yields true.
     */
    fun checkFilePermissionForResult(
        type: MediaType,
        isGrantedMap: Map<String, @JvmSuppressWildcards Boolean>
    ): Boolean {
        val permissionForCheck = getFilePermissionForCheck(type)
        return if (isGrantedMap.containsKey(permissionForCheck)) {
            isGrantedMap[permissionForCheck] ?: false
        } else {
            true
        }
    }

    /**
     * True only when the user granted access to selected items but not full access for the type;
     * audio and SDKs below UPSIDE_DOWN_CAKE always give false.
     */
    fun checkFilePermissionPartialDocumentAuthorization(context: Context, type: MediaType): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (type == MediaType.audio) {
                return false
            }
            // Types other than image and video fall through to false here.
            return if(type == MediaType.image) checkPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) && !checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
            else type == MediaType.video && checkPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) && !checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            return false
        }
    }

    fun checkNotificationsPermission(context: Context): Boolean {
        // Below TIRAMISU there is no runtime POST_NOTIFICATIONS permission, so it counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds the array passed to a permission request; its first entry is the type's full-access
     * permission, and for image and video the user-selected permission is appended on
     * UPSIDE_DOWN_CAKE and later so the system can offer partial access.
     */
    fun getFilePermissionForRequest(type: MediaType): Array<String> {
        if (type == MediaType.video && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = mutableListOf(Manifest.permission.READ_MEDIA_VIDEO)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            return permissions.toTypedArray()
        } else if (type == MediaType.image && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            val permissions = mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            return permissions.toTypedArray()
        } else if (type == MediaType.audio && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            val permissions = mutableListOf(Manifest.permission.READ_MEDIA_AUDIO)
            return permissions.toTypedArray()
        }else {
            // Covers every type below TIRAMISU, and types other than video, image and audio on any
            // SDK.
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

}
