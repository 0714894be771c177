/*
 * Keeps two string-keyed maps used when creating a logbook and publishes each one through its own
 * LiveData. The set methods merge the incoming entries into the backing map with putAll and then
 * post the whole map. Observers therefore receive the same accumulated map instance, not just the
 * new entries. removeLogbookCreateLiveData also posts after it deletes a key, but the two clear
 * methods only empty their maps and notify no one.
 */
package com.cylevan.trolmasterapp.utils.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class LogbookDataViewModel extends ViewModel
{
    /**存放全部数据的HasMap集合*/
    private HashMap<String, Object> setLogbookDataMap = new HashMap<>();
    /**存放活动类型的HasMap集合*/
    private HashMap<String, Object> setLogbookCreateMap = new HashMap<>();
    /**公开全部数据的LiveData*/
    private MutableLiveData<HashMap<String, Object>> logbookDataLiveData = new MutableLiveData<>();
    /**公开活动类型的LiveData*/
    private MutableLiveData<HashMap<String, Object>> logbookCreateLiveData = new MutableLiveData<>();

    /**
     * 获取创建日志本的全部数据
     * @return 记录数据
     */
    public HashMap<String, Object> getSetLogbookDataMap()
    {
        return setLogbookDataMap;
    }

    /**
     * 获取需要活动数量数据
     * @return 记录数据
     */
    public HashMap<String, Object> getSetLogbookCreateMap()
    {
        return setLogbookCreateMap;
    }

    /**
     * 获取创建日志本的全部数据
     * @return 记录数据
     */
    public MutableLiveData<HashMap<String, Object>> getLogbookDataLiveData()
    {
        return logbookDataLiveData;
    }

    /**
     * 设置创建日志本的全部数据
     * @param dataMap 将被记录的数据
     */
    public void setLogbookDataLiveData(HashMap<String, Object> dataMap)
    {
        setLogbookDataMap.putAll(dataMap);
        // 向被观察者监听的LiveData提供数据
        logbookDataLiveData.postValue(setLogbookDataMap);
    }

    /**
     * 删除日志本的全部信息
     */
    public void clearLogbookDataMap()
    {
        // Nothing is posted here, so observers keep showing the old contents until the next set
        // call.
        setLogbookDataMap.clear();
    }

    /**
     * 获取创建日志所需活动数量的数据
     * @return 记录数据
     */
    public MutableLiveData<HashMap<String, Object>> getLogbookCreateLiveData()
    {
        return logbookCreateLiveData;
    }

    /**
     * 将创建日志所需数量写入
     * @param dataMap 将被记录的数据
     */
    public void setLogbookCreateLiveData(HashMap<String, Object> dataMap)
    {
        setLogbookCreateMap.putAll(dataMap);
        // 向被观察者监听的LiveData提供数据
        logbookCreateLiveData.postValue(setLogbookCreateMap);
    }

    /**
     * 删除日志所需数量的数据
     * @param key 删除元素的Key值
     */
    public void removeLogbookCreateLiveData(String key)
    {
        // A key that is absent leaves the map unchanged, but observers are still notified.
        setLogbookCreateMap.remove(key);
        // 向被观察者监听的LiveData提供数据
        logbookCreateLiveData.postValue(setLogbookCreateMap);
    }

    /**
     * 删除日志所需数量的全部数据
     */
    public void clearLogbookCreateMap()
    {
        // Like clearLogbookDataMap, this empties the map without posting, unlike
        // removeLogbookCreateLiveData.
        setLogbookCreateMap.clear();
    }
}
