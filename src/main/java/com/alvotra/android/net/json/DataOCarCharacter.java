package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.android.car.model.DataOCarCharacter: a car's configuration items.
 */
public class DataOCarCharacter extends com.alvotra.android.car.model.DataOCarCharacter {
}
