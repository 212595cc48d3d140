package com.alvotra.android.create_order.model;

/**
 * The rent check for a chosen time under the name create_order imports: net.json's DataCarFee.
 */
public class DataCarFee extends com.alvotra.android.net.json.DataCarFee {
}
