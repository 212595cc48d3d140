// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Cached user info; a first miss asks the app's UserInfoProvider and caches what it returns. */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> mCache = new ConcurrentHashMap<>();
    /** Ids the provider was asked for: an asynchronous answer comes through setUserInfo, so each is asked once. */
    private final Set<String> mAsked = ConcurrentHashMap.newKeySet();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = mCache.get(userId);
        if (info == null && mAsked.add(userId)) {
            RongIM.UserInfoProvider provider = RongContext.getInstance().getUserInfoProvider();
            info = provider == null ? null : provider.getUserInfo(userId);
            if (info != null) {
                mCache.put(userId, info);
            }
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            mCache.put(info.getUserId(), info);
        }
    }
}
