/*
 * Declares nothing beyond Data, so parsing into it keeps only what Data itself defines.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.net.impl.Data;

public class DataUserSendVerifyCode extends Data {
}
