package com.alvotra.common.net.impl;

/**
 * Older name of the app API envelope; it is the same as com.alvotra.common.net.AlvoTraResponse.
 */
public class AlvoTraResponse<D extends com.alvotra.common.net.Data> extends com.alvotra.common.net.AlvoTraResponse<D> {
}
