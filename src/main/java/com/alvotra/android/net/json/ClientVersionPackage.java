package com.alvotra.android.net.json;

import com.alvotra.common.net.impl.Data;

/**
 * A client package the old update screen offers: version name, build number, download link,
 * release notes and whether the update is required.
 */
public class ClientVersionPackage extends Data {
    private String version;
    /**
     * When the server leaves them out, Gson keeps build at 0 and required at false.
     */
    private int build;
    private String link;
    private String description;
    private boolean required;

    public String getVersion() {
        return version;
    }

    public int getBuild() {
        return build;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }
}
