package com.alvotra.android.net.json;

/** One scan-code rule from the "scan" static resource. */
public class DataScanInfo {
}
