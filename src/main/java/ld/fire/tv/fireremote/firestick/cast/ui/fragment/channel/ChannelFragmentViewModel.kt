/*
 * Holds a device's list of installed apps, a search filter and the favourite app ids, and merges
 * them into one displayed list. A MediatorLiveData watches all three sources, and a change to any
 * of them rebuilds the list from the latest values of the others. Favourites are stored per device
 * under a key built from the device uuid. setDevice loads those favourites, and
 * addFavourite/removeFavourite write them back. setFilter and setAppInfos assign values directly,
 * so they must be called on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache
import device.Device2
import app.dlna.AppInfo

class ChannelFragmentViewModel : ViewModel() {

    private val sharedPreferencesUtil: PreferenceCache by lazy {
        channelPreferenceCache()
    }

    /**
     * Raw app list as last accepted by setAppInfos; it is replaced only when new app ids appear.
     */
    private val _appInfos = MutableLiveData<List<AppInfo>>()
    private val _filter = MutableLiveData<String>()
    private val _appInfosAfterFilter = MediatorLiveData<List<AppInfo>>()
    /**
     * Favourite app ids for the current device, in the order they were added.
     */
    private val _favourite = MutableLiveData<List<String>>()
    val appInfosAfterFilter: LiveData<List<AppInfo>> = _appInfosAfterFilter

    private var device: Device2? = null

    init {
        // Posted rather than set, so the filter source first reports the empty string on a later
        // main-thread pass.
        _filter.postValue("")
        _appInfosAfterFilter.addSource(_filter) {
            filterChanged(this, it)
        }
        _appInfosAfterFilter.addSource(_appInfos) {
            appInfosChanged(this, it)
        }
        _appInfosAfterFilter.addSource(_favourite) {
            favouritesChanged(this, it)
        }
    }

    private companion object {

        @JvmStatic
        private fun channelPreferenceCache(): PreferenceCache {
            return AppAccessor.getCacheUtil("channel")
        }

        @JvmStatic
        private fun filterChanged(
            model: ChannelFragmentViewModel,
            s: String,
        ) {
            // Each source callback fills in the other two inputs from their current values and
            // uses an empty list or string when none has been set yet.
            val list: List<AppInfo> = model._appInfos.value ?: ArrayList()
            val favourites: List<String> = model._favourite.value ?: ArrayList()
            model.filterAppInfo(s, list, favourites)
        }

        @JvmStatic
        private fun appInfosChanged(
            model: ChannelFragmentViewModel,
            list: List<AppInfo>?,
        ) {
            val s = model._filter.value ?: ""
            val list1: List<AppInfo> = list ?: ArrayList()
            val favourites: List<String> = model._favourite.value ?: ArrayList()
            model.filterAppInfo(s, list1, favourites)
        }

        @JvmStatic
        private fun favouritesChanged(
            model: ChannelFragmentViewModel,
            list: List<String>?,
        ) {
            val s = model._filter.value ?: ""
            val appInfos: List<AppInfo> = model._appInfos.value ?: ArrayList()
            model.filterAppInfo(s, appInfos, list ?: ArrayList())
        }
    }

    private fun filterAppInfo(
        filterString: String,
        allAppInfos: List<AppInfo>,
        favourites: List<String>,
    ) {
        val list: MutableList<AppInfo> = ArrayList()

        // Matches on app id first and then on name, both ignoring case; an app is added at most
        // once even if both match.
        if (filterString.isNotEmpty()) {
            for (appInfo in allAppInfos) {
                if (appInfo.appId.contains(filterString, ignoreCase = true)) {
                    list.add(appInfo)
                } else if (appInfo.name.contains(filterString, ignoreCase = true)) {
                    list.add(appInfo)
                }
            }
        } else {
            list.addAll(allAppInfos)
        }

        // Resets the favourite flag on the same AppInfo objects held in _appInfos, so the flags
        // always reflect the latest rebuild.
        val appInfoDict = mutableMapOf<String, AppInfo>()
        for (appInfo in list) {
            appInfoDict[appInfo.appId] = appInfo
            appInfo.favourite = false
        }

        // Each favourite found is moved to index 0, so later favourites end up ahead of earlier
        // ones: favourites [a, b] with list [a, c, b] give [b, a, c]. Favourites hidden by the
        // filter or not installed are skipped.
        for (appId in favourites) {
            val appInfo = appInfoDict[appId]
            if (appInfo != null) {
                list.remove(appInfo)
                appInfo.favourite = true
                list.add(0, appInfo)
            }
        }

        _appInfosAfterFilter.value = list
    }

    /**
     * postValue updates _favourite later on the main thread. The list is persisted only while a
     * device is set.
     */
    private fun setFavourite(favourites: MutableList<String>?) {
        _favourite.postValue(favourites ?: ArrayList())

        device?.let {
            sharedPreferencesUtil.put("favourite_${it.uuid}", favourites ?: ArrayList())
        }
    }

    fun addFavourite(fireAppInfo: AppInfo) {
        val favourites = mutableListOf<String>()
        favourites.addAll(_favourite.value ?: ArrayList())
        // Duplicate ids are ignored, so nothing is posted or saved for an app that is already a
        // favourite.
        if (favourites.contains(fireAppInfo.appId)) {
            return
        }
        favourites.add(fireAppInfo.appId)
        setFavourite(favourites)
    }

    fun removeFavourite(fireAppInfo: AppInfo) {
        val favourites = mutableListOf<String>()
        favourites.addAll(_favourite.value ?: ArrayList())
        favourites.remove(fireAppInfo.appId)
        setFavourite(favourites)
    }

    fun setAppInfos(infos: List<AppInfo>?) {
        val appInfoDict = mutableMapOf<String, AppInfo>()
        infos?.forEach {
            appInfoDict[it.appId] = it
        }

        // Drops every id that is already present. For example, current [a, b] and new [a] leave
        // nothing, so a list that only removes apps, or a null one, is not published.
        _appInfos.value?.forEach {
            if (appInfoDict.contains(it.appId)) {
                appInfoDict.remove(it.appId)
            }
        }

        // Publish only when the new list has app ids not present before
        if (appInfoDict.isNotEmpty()) {
            _appInfos.value = infos ?: ArrayList()
        }
    }

    /**
     * A null device clears the favourites without saving, because setFavourite persists only when
     * a device is stored.
     */
    fun setDevice(device: Device2?) {
        this.device = device

        device?.let {
            val favourite =
                sharedPreferencesUtil.getStringList("favourite_${it.uuid}", ArrayList())
            setFavourite(favourite)
        } ?: kotlin.run {
            setFavourite(ArrayList())
        }
    }

    fun setFilter(filter: String) {
        val preFilter = _filter.value
        _filter.value = filter

        // Reports only the step from an empty or unset filter to a non-empty one, not every
        // keystroke.
        if (preFilter.isNullOrEmpty() && filter.isNotEmpty()) {
            AdImpressionReporter.clickSearchChannel()
        }
    }
}
