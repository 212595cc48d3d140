/*
 * Holds a liveness check's result flag, tip text, and the delta and images from a FaceIDDataStruct
 * in a Serializable object.
 */
package com.megvii.livenesslib;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FaceIDDataStructSerializable implements Serializable {
    public boolean result;
    public String resultTip;
    public String delta;
    public Map<String, byte[]> images = new HashMap<>();

    public FaceIDDataStructSerializable(boolean result, String resultTip, FaceIDDataStruct faceIDDataStruct) {
        this.result = result;
        this.resultTip = resultTip;
        // With a null struct, delta stays null and images keeps its empty map. Otherwise images
        // refers to the struct's own map rather than a copy.
        if (faceIDDataStruct != null) {
            this.delta = faceIDDataStruct.delta;
            this.images = faceIDDataStruct.images;
        }

    }
}
