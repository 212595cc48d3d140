/*
 * Holds the text and URL for a left and a right button, as plain Serializable fields with getters
 * and setters.
 */
package com.alvotra.android.net.json;

import java.io.Serializable;

public class DataUserGuide implements Serializable {
    /**
     * A fixed UID keeps stored serialized copies readable after compatible field changes. Changing
     * it makes older copies fail to load.
     */
    private static final long serialVersionUID = 6513571991649082520L;
    private String leftButtonText;
    private String leftButtonUrl;
    private String rightButtonText;
    private String rightButtonUrl;


    public String getLeftButtonText() {
        return leftButtonText;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    public String getLeftButtonUrl() {
        return leftButtonUrl;
    }

    public void setLeftButtonUrl(String leftButtonUrl) {
        this.leftButtonUrl = leftButtonUrl;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public String getRightButtonUrl() {
        return rightButtonUrl;
    }

    public void setRightButtonUrl(String rightButtonUrl) {
        this.rightButtonUrl = rightButtonUrl;
    }

}
