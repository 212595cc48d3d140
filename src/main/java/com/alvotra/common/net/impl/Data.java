package com.alvotra.common.net.impl;

/**
 * Older name of the envelope data base class; it is the same as com.alvotra.common.net.Data.
 */
public class Data extends com.alvotra.common.net.Data {
}
