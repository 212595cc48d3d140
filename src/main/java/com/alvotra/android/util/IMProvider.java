/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.alvotra.android.util;

import androidx.core.content.FileProvider;

public class IMProvider extends FileProvider {

}
