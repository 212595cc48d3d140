/*
 * Refreshes the locally stored resources from the server, then starts the config sync.
 * syncResource subscribes to the resources request on the IO scheduler; on success it calls
 * ResourcesDao.dropTable and writes each returned item again, so keys missing from the response
 * are gone afterwards. An error is ignored and leaves the stored data untouched. syncConfig runs
 * right after subscribing, without waiting for the resource request.
 */
package com.alvotra.android.manager;

import com.google.gson.Gson;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.db.dao.ResourcesDao;
import com.alvotra.common.model.DataResources;
import com.alvotra.common.net.RequestUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncResourceManager {

    private static final String TAG = SyncResourceManager.class.getSimpleName();

    public static void syncResource() {
        CommonRequest.getInstance().getResources()
                .map(new RequestUtil.CommonFilter<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestUtil.CommonObserver<DataResources>() {
                    @Override
                    public void success(DataResources data) {
                        ResourcesDao.dropTable();
                        Map<String, Object> items = data.getItems();
                        Iterator<String> it = items.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            Object o = items.get(key);
                            String value = null;
                            // Items with a null value are skipped.
                            if (o != null) {
                                // Lists and maps are stored as JSON text, e.g. a list of 1 and 2
                                // becomes "[1,2]", and other values via toString; if Gson throws,
                                // the key is still written with a null value.
                                if (o instanceof List || o instanceof Map) {
                                    try {
                                        value = new Gson().toJson(o);
                                    } catch (Exception e) {}
                                } else {
                                    value = o.toString();
                                }
                                ResourcesDao.updateResource(key, value);
                            }
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException httpRuntimeException) {

                    }
                });

        //config
        ConfigFactory.getInstance().syncConfig();
    }
}
