/*
 * Refreshes cached data in the background each time the service is started: brand and genre data
 * is fetched on an IO thread, written to a file in app storage, then passed to SiftFactory on the
 * main thread. Resource items are fetched and rewritten into the resources table, and
 * ConfigFactory syncs its config. Both requests only subscribe and return at once, so
 * onStartCommand finishes before either result arrives, and the two may complete in any order.
 */
package com.alvotra.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.controller.SiftFactory;
import com.alvotra.common.db.dao.ResourcesDao;
import com.alvotra.common.model.DataBrandGenre;
import com.alvotra.common.model.DataResources;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.FileUtil;
import com.alvotra.common.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SyncResourceService extends Service {
    private static final String TAG = "SyncResourceService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        syncVehicle();
        syncResource();
        ConfigFactory.getInstance().syncConfig();
        // The base class's return value decides whether the system restarts the service if its
        // process is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    private void syncResource() {
        CommonRequest.getInstance().getResources()
                .map(new RequestUtil.CommonFilter<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestUtil.CommonObserver<DataResources>() {
                    @Override
                    public void success(DataResources dataResources) {
                        // The table is cleared before the loop, so after a successful response
                        // only keys in that response remain, and a key whose value is null is
                        // dropped rather than kept from a previous sync.
                        ResourcesDao.dropTable();
                        Map<String, Object> map = dataResources.getItems();
                        for (String key : map.keySet()) {
                            Object o = map.get(key);
                            if (o == null) {
                                continue;
                            }
                            String value = null;
                            // Anything other than a List or Map, such as a string, number or
                            // boolean, is stored through toString.
                            if (!(o instanceof List || o instanceof Map)) {
                                value = o.toString();
                            } else {
                                // lists and maps are stored as JSON
                                try {
                                    Gson gson = new Gson();
                                    value = gson.toJson(o);
                                } catch (Exception ignored) {

                                }
                            }
                            // If JSON serialization throws, value is still null here and the key
                            // is written with a null value.
                            ResourcesDao.updateResource(key, value);
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException exception) {

                    }
                });
    }

    private void syncVehicle() {
        CommonRequest.getInstance().getBrands()
                .map(new RequestUtil.CommonFilter<>())
                .subscribeOn(Schedulers.io())
                .doOnNext(car -> {
                    //log thread
                    Log.e("vehicle config", "do on next thread: " + Thread.currentThread().getName());
                    // This sleep blocks the IO thread for ten seconds before the file write, so
                    // the main-thread handoff comes at least that late.
                    Thread.sleep(10000);
                    //write to file
                    File file = getFilesDir();
                    // The whole DataBrandGenre is saved as JSON under a fixed file name in the
                    // app's internal files directory.
                    File target = new File(file.getAbsoluteFile() + File.separator + "sift_brand_genre_new");
                    FileUtil.write2File(GsonUtil.get().provideGson().toJson(car), target);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<DataBrandGenre>() {
                    // This runs on the main thread because of observeOn, after the file write in
                    // doOnNext has completed.
                    @Override
                    public void success(DataBrandGenre dataBrandGenre) {
                        //log thread
                        Log.e("vehicle config", "observer thread: " + Thread.currentThread().getName());
                        //store data
                        SiftFactory.getInstance().constructBrands(dataBrandGenre);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException exception) {

                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
