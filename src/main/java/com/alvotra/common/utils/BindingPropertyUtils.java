/*
 * Empty utility class that declares no fields or methods.
 */
package com.alvotra.common.utils;

public class BindingPropertyUtils {

}
